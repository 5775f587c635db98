/*
 * Abstract binding for a card with a title, a recommendation text, a calculation mode switch, a
 * value slider and a call-to-action button, all exposed as final fields.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

public abstract class SliderCardBinding extends ViewDataBinding {
    
    @NonNull
    public final SwitchCompat calculationModeSwitch;
    @NonNull
    public final StyledButton ctaButton;
    @NonNull
    public final TextView recommendationText;
    @NonNull
    public final ValueSliderView sliderView;
    @NonNull
    public final TextView titleText;

    /**
     * Views are stored in declaration order. The two TextView arguments are told apart only by
     * position: the first becomes recommendationText and the second titleText.
     */
    protected SliderCardBinding(DataBindingComponent component, View view, int i, SwitchCompat switchCompat, StyledButton styledButton, TextView textView, ValueSliderView valueSliderView, TextView textView2) {
        super(component, view, i);
        calculationModeSwitch = switchCompat;
        ctaButton = styledButton;
        recommendationText = textView;
        sliderView = valueSliderView;
        titleText = textView2;
    }
}
