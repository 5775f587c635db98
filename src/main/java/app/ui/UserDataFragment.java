/*
 * Collects gender, birth date, height and weight for the goal tour and acts as the view of a
 * presenter built over UserDataValidator. Taps arrive through the layout's click handler and open
 * a date dialog or the height and weight picker dialogs. Their answers go to the presenter's
 * setters, and the presenter calls back the update and error methods to show values, errors and
 * divider colours. onCreateView must run before attachPresenter, which uses the binding. Weight
 * reaches the presenter in kilograms, while the weight dialog may work in pounds.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.dradatro.android.balance.features.weightgoal.goaltour.userdata.UserDataContract;
import com.dradatro.android.balance.features.weightgoal.goaltour.userdata.UserDataContract.UserDataPresenter;
import com.dradatro.android.balance.lite.R;

import java.util.Calendar;

public class UserDataFragment extends BaseTourFragment implements UserDataContract.View,
        DatePickerDialog.OnDateSetListener, WeightPickerDialog.WeightPickerListener, HeightPickerDialog.HeightPickerListener, UserDataClickHandler {

    private UserDataBinding binding;
    private DatePickerAlertDialog birthDatePicker;
    /**
     * Both colours are read once in onCreateView and shared by every error toggle below: the plain
     * divider colour and the error red.
     */
    private int dividerColor;
    private int errorColor;
    // the unit the weight picker shows and answers in (0 kg, 1 lb); the presenter speaks kilograms
    private int weightPickerUnit;

    @Override
    public Object createPresenter() {
        return createUserDataPresenter();
    }

    @Override
    public void onPresenterReady(final Object presenter) {
        attachPresenter((UserDataPresenter) presenter);
    }

    public static UserDataFragment newInstance() {
        return new UserDataFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data, container, false);

        dividerColor = ContextCompat.getColor(getContext(), R.color.winter_wonderland_dark);
        errorColor = ContextCompat.getColor(getContext(), R.color.red_red);

        // The dialog is built once per view, seeded with today, and reused on each tap; later only
        // its shown date changes.
        setupBirthDatePicker(Calendar.getInstance());
        // First start shows the gender picker and its help text; the in-app path hides both.
        if (isFirstStart()) {
            showFirstUseTexts();
        } else {
            showInAppTexts();
        }

        return binding.getRoot();
    }

    public UserDataPresenter createUserDataPresenter() {
        return new app.ui.UserDataPresenter(new UserDataValidator(getDataProvider()));
    }

    public void attachPresenter(final UserDataPresenter userDataPresenter) {
        super.onPresenterAttached(userDataPresenter);
        // The click handler is bound before the presenter gets the view, and the gender listener
        // only afterwards, so selections the presenter pushes while attaching happen before that
        // listener exists.
        binding.setClickHandler(this);
        userDataPresenter.onViewAttached(this);

        setupGenderListener();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ActivityUtils.trackInteraction(getActivity());
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // set() changes only year, month and day, so the value keeps the current time of day and
        // is then moved one minute earlier; at 00:00:30 that steps back to 23:59:30 on the
        // previous day.
        calendar.add(Calendar.MINUTE, -1);
        ((UserDataPresenter) presenter).setBirthDate(calendar);
    }

    @Override
    public void updateGender(final String newGender, final boolean showError) {
        binding.genderPicker.setSelectedValue(newGender);
        binding.genderPicker.setError(showError);
    }

    @Override
    public void updateBirthDate(final Calendar newDate, final boolean showError) {
        // With an error, the label colour and the shown date stay as they were; only the error
        // line and the divider change.
        if (!showError) {
            binding.birthDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary_light));
            binding.birthDateValue.setText(DateUtils.formatDateTime(getContext(), newDate.getTimeInMillis(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        }
        // The 16 fills the error text and matches the 16 years that setupBirthDatePicker subtracts
        // for the latest selectable date.
        binding.birthDateError.setText(getString(R.string.goal_tour_user_data_birthdate_error, 16));
        binding.birthDateError.setVisibility(showError ? View.VISIBLE : View.GONE);
        binding.birthDateDivider.setBackgroundColor(showError ? errorColor : dividerColor);
    }

    @Override
    public void updateWeight(final float newWeight, final boolean isPound) {
        // A new weight also clears the weight error state and resets the divider and label
        // colours, as setHeightText does for height.
        binding.weightValue.setText(WeightMath.formatWeight(getContext(), newWeight, isPound));
        binding.weightError.setVisibility(View.GONE);
        binding.weightDivider.setBackgroundColor(dividerColor);
        binding.weightLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary_light));
    }

    @Override
    public void updateHeight(final int newHeightFeet, final int remainingHeightInches) {
        final String formattedFeetAndInches = getString(R.string.formatted_feet, newHeightFeet, remainingHeightInches);
        setHeightText(formattedFeetAndInches);
    }

    @Override
    public void updateHeight(final int newHeight) {
        final String formattedHeight = getString(R.string.formatted_cm, newHeight);
        setHeightText(formattedHeight);
    }

    @Override
    public void showWeightPicker(final float weight, final boolean isPound) {
        // Remembered so onWeightSelected can convert the dialog's answer back; the presenter's
        // kilogram value is converted into this unit before the dialog opens.
        weightPickerUnit = isPound ? 1 : 0;
        final WeightPickerDialog weightPickerDialog = WeightPickerDialog.newInstance(UnitConverter.convert(weight, 0, weightPickerUnit), isPound, true, true, false);
        weightPickerDialog.setListener(this);
        weightPickerDialog.show(getFragmentManager(), "weightDialog");
    }

    @Override
    public void showHeightPicker(final float height, final boolean isCm) {
        final HeightPickerDialog heightPickerDialog = HeightPickerDialog.newInstance(height, isCm);
        heightPickerDialog.setListener(this);
        heightPickerDialog.show(getFragmentManager(), "heightDialog");
    }

    @Override
    public void onBirthDateContainerClicked(final View v) {
        final Calendar birthDate = ((UserDataPresenter) presenter).getUserData().getBirthDate();
        Calendar date;
        // Without a stored birth date, the dialog opens on today.
        date = birthDate != null ? birthDate : Calendar.getInstance();
        birthDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        birthDatePicker.show();
    }

    @Override
    public void onHeightSelected(final float newHeight) {
        ActivityUtils.trackInteraction(getActivity());
        ((UserDataPresenter) presenter).setHeight(newHeight);
    }

    @Override
    public void onHeightPickerDismissed() {
        // Dismissing the height dialog resets the presenter's height picker unit; the weight
        // picker unit is reset from onContinueClicked instead.
        ActivityUtils.trackInteraction(getActivity());
        ((UserDataPresenter) presenter).resetHeightPickerUnit();
    }

    @Override
    public void onWeightSelected(final float newWeight) {
        ActivityUtils.trackInteraction(getActivity());
        // With weightPickerUnit 1, the dialog's pound value is turned into kilograms here, before
        // clamping.
        final float weightKg = UnitConverter.convert(newWeight, weightPickerUnit, 0);
        // Anything above 349 kg is set to 349, the top of UserDataValidator's weight range; low
        // values pass through unchanged.
        float clampedWeightKg = weightKg > 349.0f ? 349.0f : weightKg;
        ((UserDataPresenter) presenter).setWeight(clampedWeightKg);
    }

    @Override
    public void onWeightPickerDismissed() {
        ActivityUtils.trackInteraction(getActivity());
    }

    @Override
    public void onContinueClicked() {
        ActivityUtils.trackInteraction(getActivity());
        ((UserDataPresenter) presenter).resetWeightPickerUnit();
    }

    @Override
    public void onWeightInputChanged(float weight) {
        ((UserDataPresenter) presenter).switchWeightPickerUnit();
    }

    @Override
    public void showHeightError(final boolean showError) {
        binding.heightError.setVisibility(showError ? View.VISIBLE : View.GONE);
        binding.heightDivider.setBackgroundColor(showError ? errorColor : dividerColor);
    }

    @Override
    public void showWeightError(final boolean showError) {
        binding.weightError.setVisibility(showError ? View.VISIBLE : View.GONE);
        binding.weightDivider.setBackgroundColor(showError ? errorColor : dividerColor);
    }

    @Override
    public void showGenderError(final boolean showError) {
        binding.genderPicker.setError(showError);
    }

    @Override
    public void showBirthDateError(final boolean showError) {
        binding.birthDateError.setText(getString(R.string.goal_tour_user_data_birthdate_error, 16));
        binding.birthDateError.setVisibility(showError ? View.VISIBLE : View.GONE);
        binding.birthDateDivider.setBackgroundColor(showError ? errorColor : dividerColor);
    }

    @Override
    public void onShowHeightClicked(final View view) {
        ((UserDataPresenter) presenter).onWeightClicked();
    }

    @Override
    public void onShowWeightClicked(final View view) {
        ((UserDataPresenter) presenter).onHeightClicked();
    }

    @Override
    protected String getScreenName() {
        return "set_weightgoal_update_information";
    }

    /**
     * Shared by both updateHeight overloads: it sets the formatted text (centimetres, or feet plus
     * remaining inches) and clears the height error state.
     */
    private void setHeightText(final String formattedHeight) {
        binding.heightValue.setText(formattedHeight);
        binding.heightError.setVisibility(View.GONE);
        binding.heightDivider.setBackgroundColor(dividerColor);
        binding.heightLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary_light));
    }

    private void showFirstUseTexts() {
        binding.headline.setText(R.string.goal_tour_user_data_headline_first);
        binding.subline.setText(R.string.goal_tour_user_data_subline_first);
        binding.genderPicker.setVisibility(View.VISIBLE);
        binding.genderHelp.setVisibility(View.VISIBLE);
    }

    private void showInAppTexts() {
        binding.headline.setText(R.string.goal_tour_user_data_headline_inapp);
        binding.subline.setText(R.string.goal_tour_user_data_subline_inapp);
        binding.genderPicker.setVisibility(View.GONE);
        binding.genderHelp.setVisibility(View.GONE);
    }

    private void setupBirthDatePicker(final Calendar currentDate) {
        Calendar maxDate = Calendar.getInstance();
        // The latest selectable birth date is today minus 16 years, so the dialog cannot pick a
        // date less than 16 years back.
        maxDate.add(Calendar.YEAR, -16);

        birthDatePicker = new DatePickerAlertDialog(getContext(), this, currentDate, R.string.profile_birthdate);
        birthDatePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        birthDatePicker.setOnCancelListener(new DatePickerCancelListener(this));
    }

    void onDatePickerCancelled(DialogInterface dialog) {
        ActivityUtils.trackInteraction(getActivity());
    }

    private void setupGenderListener() {
        binding.genderPicker.setOnGenderChangedListener(new GenderChangeListener(this));
    }

    final void onGenderSelected(String newGender, boolean checked) {
        // Only events with checked true reach the presenter, so an unchecked event never clears
        // the gender.
        if (checked) {
            ((UserDataPresenter) presenter).setGender(newGender);
        }
    }
}
