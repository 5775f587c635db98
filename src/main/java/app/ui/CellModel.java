package app.ui;

import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * What one profile cell shows: an icon, a title, a text, whether it carries the premium badge,
 * and what a tap does (nothing when the listener is null).
 */
public class CellModel {

    @DrawableRes
    public final int icon;
    public final String title;
    public final String text;
    public final boolean premium;
    public final View.OnClickListener onClick;

    public CellModel(@DrawableRes int icon, String title, String text, boolean premium, View.OnClickListener onClick) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.premium = premium;
        this.onClick = onClick;
    }
}
