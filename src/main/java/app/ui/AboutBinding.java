/*
 * Abstract binding for an about screen. It exposes a logo image and five text views as final
 * fields, which a subclass constructor fills once.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AboutBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView aboutHelpUrl;
    @NonNull
    public final TextView aboutVisitWebsite;
    @NonNull
    public final TextView conceptDesignDevelopment;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final TextView rnaVersion;
    @NonNull
    public final TextView version;

    /**
     * The six view arguments are stored in declaration order, and i is passed unchanged to the
     * base binding. The subclass decides which mapped view goes into which argument.
     */
    protected AboutBinding(DataBindingComponent component, View view, int i, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, TextView textView5) {
        super(component, view, i);
        aboutHelpUrl = textView;
        aboutVisitWebsite = textView2;
        conceptDesignDevelopment = textView3;
        imageLogo = imageView;
        rnaVersion = textView4;
        version = textView5;
    }
}
