package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Custom view for a GenderPicker.
 */
public class GenderPickerView extends RelativeLayout {

    /**
     * Holds maleValue, femaleValue, or null when nothing is selected.
     */
    private String selectedGender;

    private GenderPickerBindingBase binding;

    private OnGenderChangedListener genderChangedListener;

    private Drawable maleIconDrawable;
    private int colorBikiniBlue;

    private Drawable femaleIconDrawable;
    private int colorCheeringCherry;

    /** remember to reset state if male/female is deselected */
    private int defaultTextColor;

    public static final int bikiniBlueRes = R.color.bikini_blue;
    public static final int cheeringCherryRes = R.color.cheering_cherry;

    private boolean errorShown;

    /**
     * These strings are what the listener receives and what is saved in instance state.
     */
    private String maleValue = "M";
    private String femaleValue = "F";

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent state is nested inside the Bundle and unwrapped again on restore.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putString("selectedGender", selectedGender);
        bundle.putBoolean("errorShown", errorShown);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedGender = bundle.getString("selectedGender");
            errorShown = bundle.getBoolean("errorShown");
            // reselect current gender. this will reset UI state automatically.
            setSelectedValue(selectedGender);
            setError(bundle.getBoolean("errorShown"));

            // Unwrap the parent state. super expects the state it produced, not the wrapping
            // Bundle.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    public interface OnGenderChangedListener {
        /**
         * Notifies that the gender changed
         *
         * @param gender     The selected gender ("M" or "F")
         * @param fromUserAction True if the action was the result of a user click.
         *                       False if the action was a programmatic state change, e.g. due to a restore.
         */
        void onGenderChanged(String gender, boolean fromUserAction);

    }

    public void onMaleClicked(View v) {
        // Choosing a gender always hides the error.
        setError(false);

        selectedGender = maleValue;

        // color the icon.
        // keep a local (mutated) copy of the icon drawable and tint it.
        if (maleIconDrawable == null) {
            // mutate keeps the tint off other users of this drawable. The tinted copy is cached: a
            // reset swaps in the plain resource, and the next selection puts this copy back.
            maleIconDrawable = binding.maleIcon.getDrawable().mutate();
            maleIconDrawable.setColorFilter(colorBikiniBlue, PorterDuff.Mode.SRC_ATOP);
        }
        binding.maleIcon.setImageDrawable(maleIconDrawable);
        binding.maleCaption.setTextColor(colorBikiniBlue);

        // Only the other side is reset. Reselecting male just reapplies the same tint.
        resetFemaleState();

        // A null view marks a programmatic selection.
        notifyGenderChanged(v);
    }

    public void onFemaleClicked(View v) {
        setError(false);

        selectedGender = femaleValue;

        // color the icon.
        // keep a local (mutated) copy of the icon drawable and tint it.
        if (femaleIconDrawable == null) {
            // Same caching as the male icon: tinted once, then reused after each reset.
            femaleIconDrawable = binding.femaleIcon.getDrawable().mutate();
            femaleIconDrawable.setColorFilter(colorCheeringCherry, PorterDuff.Mode.SRC_ATOP);
        }
        binding.femaleIcon.setImageDrawable(femaleIconDrawable);
        binding.femaleCaption.setTextColor(colorCheeringCherry);

        resetMaleState();

        notifyGenderChanged(v);
    }


    public void setOnGenderChangedListener(OnGenderChangedListener listener) {
        genderChangedListener = listener;
    }

    private void notifyGenderChanged(View source) {
        // With no listener set, changes are not reported.
        if (genderChangedListener != null) {
            // if the click event was triggered then we inform about a user action as the source
            // will be nonNull. if null we are guaranteed that we are manually setting the gender.
            boolean fromUserAction = source != null;
            genderChangedListener.onGenderChanged(selectedGender, fromUserAction);
        }

    }


    /**
     * Sets the GenderPickerView in an error state or not.
     *
     * @param errorActive value whether an error is shown
     */
    public void setError(boolean errorActive) {
        errorShown = errorActive;
        // GONE collapses the error layout's space when it is hidden.
        binding.errorLayout.setVisibility(errorActive ? View.VISIBLE : View.GONE);
    }


    @Nullable
    public String getSelectedGender() {
        return selectedGender;
    }

    public void setSelectedValue(String value) {
        // Null clears the selection and resets both highlights. No listener call is made.
        if (value == null) {
            selectedGender = null;
            resetMaleState();
            resetFemaleState();
        } else if (value.equalsIgnoreCase("m")) {
            onMaleClicked(null);
        } else if (value.equalsIgnoreCase("f")) {
            onFemaleClicked(null);
        }
    }

    private void resetMaleState() {
        binding.maleIcon.setImageResource(R.drawable.ic_toggle_gender_male);
        binding.maleCaption.setTextColor(defaultTextColor);
    }

    private void resetFemaleState() {
        binding.femaleIcon
                .setImageResource(R.drawable.ic_toggle_gender_female);
        binding.femaleCaption.setTextColor(defaultTextColor);
    }

    public GenderPickerView(Context context) {
        super(context);
        init();
    }

    public GenderPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenderPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The layout is inflated straight into this view.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_gender_picker, this, true);
        // The binding routes both container clicks to this view's onMaleClicked and
        // onFemaleClicked.
        this.binding.setGenderPicker(this);

        colorBikiniBlue = ContextCompat.getColor(getContext(), bikiniBlueRes);
        colorCheeringCherry = ContextCompat.getColor(getContext(), cheeringCherryRes);

        // Captured before any selection tints the caption. Both reset methods restore this colour.
        defaultTextColor = binding.maleCaption.getCurrentTextColor();
    }
}
