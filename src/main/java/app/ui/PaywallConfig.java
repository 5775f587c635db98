/*
 * Describes one paywall layout for PaywallButtonsView. Subclasses must supply the three button ids
 * and skus. They may override the defaults, which show all three buttons, promote button 3, show
 * sublines and price units, and leave the annotation, title and bottom text empty.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.support.annotation.ColorRes;

public abstract class PaywallConfig {

    public enum ButtonId {
        BUTTON_1,
        BUTTON_2,
        BUTTON_3
    }

    public abstract int getButton1Id();

    public abstract String getButton1Sku();

    public abstract int getButton2Id();

    public abstract String getButton2Sku();

    public abstract int getButton3Id();

    public abstract String getButton3Sku();

    public String getAnnotationText() {
        return null;
    }

    @ColorRes
    public int getAnnotationColor() {
        return R.color.premium_gold;
    }

    /**
     * -1 means there is no annotation string resource; any other value is formatted with the
     * discount number.
     */
    public int getAnnotationTextResId() {
        return -1;
    }

    public String getBottomText() {
        return null;
    }

    public boolean isButton1Visible() {
        return true;
    }

    public boolean isButton2Visible() {
        return true;
    }

    public boolean isButton3Visible() {
        return true;
    }

    public PaywallConfig.ButtonId getSelectedButton() {
        return ButtonId.BUTTON_3;
    }

    public CharSequence getTitleText() {
        return null;
    }

    public boolean isSublineVisible() {
        return true;
    }

    public boolean shouldShowPriceUnit() {
        return true;
    }

    public boolean shouldDisableAllCaps() {
        return false;
    }

    /**
     * Multiplier applied to the reference price when computing the discount percentage.
     */
    public int getBaseUnitCount() {
        return 12;
    }

}
