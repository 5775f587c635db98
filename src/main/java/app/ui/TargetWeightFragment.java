/*
 * Shows the goal tour's target weight step on a value picker made of a ruler, a text field and a
 * unit list. The presenter, built over TargetWeightLimits, receives this view in attachPresenter
 * and then drives setupAmountPicker and showTargetWeight. Ruler changes and
 * requestTargetWeightUpdate send values back through setTargetWeight. The picker controller exists
 * from onCreateView until onDestroyView.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.weightgoal.goaltour.targetweight.TargetWeightContract;
import com.dradatro.android.balance.features.weightgoal.goaltour.targetweight.TargetWeightContract.TargetWeightPresenter;
import com.dradatro.android.balance.lite.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TargetWeightFragment extends BaseTourFragment implements TargetWeightContract.View {

    private WeightInputBindingBase binding;
    private ValuePickerController amountPicker;

    @Override
    public Object createPresenter() {
        return createTargetWeightPresenter();
    }

    @Override
    public void onPresenterReady(final Object presenter) {
        attachPresenter((TargetWeightPresenter) presenter);
    }

    public static TargetWeightFragment newInstance() {
        return new TargetWeightFragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_target_weight, container, false);
        // Built anew for each view; presenter callbacks that arrive before onCreateView would find
        // amountPicker still null.
        amountPicker = new ValuePickerController<>(getActivity(), binding.ruler, binding.valueInput, binding.unitsList, new ValuePickerController.ValueChangeCallback<String>() {
            @Override
            public void onItemSelected(final String item) {
            }

            @Override
            public void onValueChanged(final float newValue) {
                // Ruler changes made before a presenter is attached are dropped; newValue is in
                // whatever unit setupAmountPicker configured.
                if (presenter != null) {
                    ((TargetWeightPresenter) presenter).setTargetWeight(newValue);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller was built for the views being destroyed, so it gets the teardown too.
        amountPicker.onDestroyView();
    }

    public TargetWeightPresenter createTargetWeightPresenter() {
        return new app.ui.TargetWeightPresenter(new TargetWeightLimits(getDataProvider()));
    }

    public void attachPresenter(final TargetWeightPresenter targetWeightPresenter) {
        super.onPresenterAttached(targetWeightPresenter);
        targetWeightPresenter.onViewAttached(this);
    }

    @Override
    public void showTargetWeight(final float value) {
        amountPicker.setDisplayedValue(value);
    }

    @Override
    public void setupAmountPicker(final float minWeight, final float maxWeight, final float targetWeight, final int weightUnit) {
        float step;
        float min;
        float max;
        float target;
        String unitDisplayName;

        NumberFormat numberFormat = DecimalFormat.getNumberInstance();
        // Code 0 stays in kilograms at half-kilo steps with exactly two decimals, so 72.5 shows as
        // 72.50 where the decimal mark is a dot; any other code converts from kilograms (0) to
        // pounds (1), with whole numbers and step 1.
        if (weightUnit == 0) {
            step = 0.5f;
            min = minWeight;
            max = maxWeight;
            target = targetWeight;
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            unitDisplayName = getString(R.string.kg_short);
        } else {
            step = 1f;
            // Math.round gives a long that widens back to float, so a converted 154.32 becomes
            // 154.0.
            min = Math.round(WeightMath.convert(minWeight, 0, 1));
            max = Math.round(WeightMath.convert(maxWeight, 0, 1));
            target = Math.round(WeightMath.convert(targetWeight, 0, 1));
            unitDisplayName = getString(R.string.lb_short);
            numberFormat.setMaximumFractionDigits(0);
        }
        amountPicker.setNumberFormat(numberFormat);

        amountPicker.configureRuler(min, max, step, 5f, target);

        // Only the active unit is listed, so no unit switch can be picked here, which leaves
        // onItemSelected with nothing to do.
        List<String> unitItems = new ArrayList<>(1);
        unitItems.add(unitDisplayName);
        amountPicker.setAdapter(new UnitAdapter());
        amountPicker.updateItems(unitItems, unitDisplayName);
        showTargetWeight(target);
    }

    @Override
    public void requestTargetWeightUpdate() {
        if (presenter != null) {
            // Takes the trimmed typed text and lets the ruler snap it to one of its values, so
            // input not yet applied through the ruler still reaches the presenter.
            float current = binding.ruler.snapValueFromString(binding.valueInput.getText().toString().trim());
            ((TargetWeightPresenter) presenter).setTargetWeight(current);
        }
    }

    @Override
    protected String getScreenName() {
        return "set_weightgoal_target_weight";
    }
}
