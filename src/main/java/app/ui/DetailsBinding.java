/*
 * Abstract binding for a details screen inside a LinearLayout group. The screen has a header with
 * a profile icon, a labelled value pair, and four StyledButton rows separated by divider views. A
 * subclass maps the layout's views and hands them to the constructor; after that the fields never
 * change.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DetailsBinding extends ViewDataBinding {
    
    @NonNull
    public final StyledButton clubProfileRow;
    @NonNull
    public final TextView ekTitle;
    @NonNull
    public final TextView ekValue;
    @NonNull
    public final LinearLayout group;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final StyledButton moreSettingsRow;
    @NonNull
    public final StyledButton pairedDevicesRow;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final View profileRowDivider1;
    @NonNull
    public final View profileRowDivider2;
    @NonNull
    public final StyledButton settingsRow;
    @NonNull
    public final View settingsRowDivider1;
    @NonNull
    public final View settingsRowDivider2;
    @NonNull
    public final View settingsRowDivider3;

    /**
     * Fourteen view arguments follow component, view and i, and each is stored in the field of the
     * same name. A subclass must pass them in exactly this order: several share a type, so a
     * swapped pair of dividers or rows would still compile.
     */
    protected DetailsBinding(DataBindingComponent component, View view, int i, StyledButton clubProfileRow, TextView ekTitle, TextView ekValue, LinearLayout group, TextView headerTitle, StyledButton moreSettingsRow, StyledButton pairedDevicesRow, ImageView profileIcon, View profileRowDivider1, View profileRowDivider2, StyledButton settingsRow, View settingsRowDivider1, View settingsRowDivider2, View settingsRowDivider3) {
        super(component, view, i);
        this.clubProfileRow = clubProfileRow;
        this.ekTitle = ekTitle;
        this.ekValue = ekValue;
        this.group = group;
        this.headerTitle = headerTitle;
        this.moreSettingsRow = moreSettingsRow;
        this.pairedDevicesRow = pairedDevicesRow;
        this.profileIcon = profileIcon;
        this.profileRowDivider1 = profileRowDivider1;
        this.profileRowDivider2 = profileRowDivider2;
        this.settingsRow = settingsRow;
        this.settingsRowDivider1 = settingsRowDivider1;
        this.settingsRowDivider2 = settingsRowDivider2;
        this.settingsRowDivider3 = settingsRowDivider3;
    }
}
