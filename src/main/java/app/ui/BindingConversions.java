package app.ui;

import android.databinding.BindingConversion;
import android.view.View;

/** Conversions the generated bindings apply to layout expressions. */
public final class BindingConversions {

    private BindingConversions() {
    }

    /** A boolean bound to android:visibility: shown or gone. */
    @BindingConversion
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
