/*
 * Abstract binding for the slider layout. Subclasses pass the five views, already mapped, to the
 * constructor, which stores them in final public fields. The static inflate and bind methods go
 * through DataBindingUtil with the slider layout id and return whatever binding class it maps to
 * that layout.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of view_value_slider: the slider, its annotation line and value, and the
 * value text with its description.
 */
public abstract class ViewValueSliderBinding extends ViewDataBinding {
    @NonNull
    public final com.dradatro.android.ui.components.slider.RtSlider slider;
    @NonNull
    public final View sliderAnnotationLine;
    @NonNull
    public final TextView sliderAnnotationValue;
    @NonNull
    public final TextView sliderValue;
    @NonNull
    public final TextView sliderValueDescription;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the concrete slider binding passes
     * zero.
     */
    protected ViewValueSliderBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, com.dradatro.android.ui.components.slider.RtSlider slider, View sliderAnnotationLine, TextView sliderAnnotationValue, TextView sliderValue, TextView sliderValueDescription) {
        super(bindingComponent, _root, localFieldCount);
        this.slider = slider;
        this.sliderAnnotationLine = sliderAnnotationLine;
        this.sliderAnnotationValue = sliderAnnotationValue;
        this.sliderValue = sliderValue;
        this.sliderValueDescription = sliderValueDescription;
    }

    @NonNull
    public static ViewValueSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.<ViewValueSliderBinding>inflate(inflater, R.layout.view_value_slider, root, attachToRoot);
    }

    @NonNull
    public static ViewValueSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<ViewValueSliderBinding>inflate(inflater, R.layout.view_value_slider, null, false);
    }

    /**
     * Binds a view already inflated from the slider layout instead of inflating a new one.
     */
    public static ViewValueSliderBinding bind(@NonNull View view) {
        return DataBindingUtil.<ViewValueSliderBinding>bind(view);
    }
}
