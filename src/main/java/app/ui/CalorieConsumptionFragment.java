/*
 * Hosts the quick calories form and relays it to a presenter. onCreate builds the presenter from
 * the arguments (the title and, when editing, a consumption row) and from an interactor whose
 * ConsumptionContentProviderManager is fetched from Koin. onCreateView inflates the form, forwards
 * every edit of the calorie field and adds the save menu item, and the presenter is attached once
 * the view exists and detached before it goes. The presenter answers through the View methods,
 * which fill the fields, toggle the error and the save item, and finish the activity with or
 * without a result.
 */
package app.ui;

import android.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.calorieconsumption.CalorieConsumptionContract;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

/**
 * The quick calories form: an optional name and the calories. The entered row goes back to the
 * caller as the activity's result.
 */
public final class CalorieConsumptionFragment extends Fragment implements CalorieConsumptionContract.View {

    /**
     * Entry point for building the fragment with its arguments, as Companion.createForConsumption
     * or Companion.createForTitle.
     */
    public static final Companion Companion = new Companion();
    private static final String ARG_TITLE = "consumptionTitle";

    private CalorieConsumptionPresenter presenter;
    private AddFoodBinding binding;
    private MenuItem addItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null only when a Companion factory made the fragment; a bare constructor leaves it
        // null and the next line throws.
        Bundle arguments = getArguments();
        // Fetches ConsumptionContentProviderManager from Koin by type, with no name and no
        // parameters; only createForConsumption puts a consumption extra into the arguments.
        presenter = new CalorieConsumptionPresenter(new CalorieConsumptionInteractor(getContext(), (ConsumptionContentProviderManager) org.koin.standalone.StandAloneContext.getKoinContext().getInstanceRegistry()
                        .resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConsumptionContentProviderManager.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))),
                arguments.getString(ARG_TITLE), NutritionIntentExtrasKt.getConsumptionExtra(arguments));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, com.dradatro.android.balance.lite.R.layout.fragment_calorie_consumption, container, false);
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the setText in showCalories, so a value the presenter pushes
                // comes back to it.
                presenter.onCaloriesTextChanged(s.toString());
            }
        });
        // Created here, so enableAddButton and disableAddButton work only after onCreateView;
        // attaching the presenter in onViewCreated keeps that order.
        addItem = binding.contentBinding.toolbar.getMenu().add(R.string.calorie_consumption_add);
        addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onSaveClicked();
                // Returning true marks the click as handled.
                return true;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        // Called before super so the presenter stops calling into the form while its views still
        // exist; the presenter itself lives until onDestroy.
        presenter.onViewDetached();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /** The save action of the form. */
    public void onSaveClicked() {
        // The name goes first and the calories second: secondInput holds the name and firstInput
        // the calories.
        presenter.onSaveConsumption(binding.secondInput.getText().toString(), binding.firstInput.getText().toString());
    }

    @Override
    public void showFoodName(String name) {
        binding.secondInput.setText(name);
    }

    @Override
    public void showCalories(int calories) {
        binding.firstInput.setText(String.valueOf(calories));
    }

    @Override
    public void focusOnCalories() {
        binding.firstInput.requestFocus();
    }

    @Override
    public void showError() {
        // The error shows on the layout around the calorie field, and hideError passes null to
        // remove it.
        binding.firstInputLayout.setError(getString(R.string.calorie_consumption_error_invalid));
    }

    @Override
    public void hideError() {
        binding.firstInputLayout.setError(null);
    }

    @Override
    public void enableAddButton() {
        addItem.setEnabled(true);
    }

    @Override
    public void disableAddButton() {
        addItem.setEnabled(false);
    }

    @Override
    public void returnConsumption(ConsumptionSample.Row consumption, EntityChangeType changeType) {
        // The row travels in the consumption extra and the change type goes as its enum name under
        // entityChangeType.
        Intent result = NutritionIntentExtrasKt.putConsumptionExtra(new Intent(), consumption).putExtra("entityChangeType", changeType.name());
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    @Override
    public void exit() {
        // No result is set, so the caller gets RESULT_CANCELED.
        getActivity().finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public CalorieConsumptionFragment createForConsumption(ConsumptionSample.Row consumption) {
            Bundle arguments = NutritionIntentExtrasKt.putConsumptionExtra(new Bundle(), consumption);
            // The row's foodName becomes the title argument.
            arguments.putString(ARG_TITLE, consumption.foodName);
            CalorieConsumptionFragment fragment = new CalorieConsumptionFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public CalorieConsumptionFragment createForTitle(String consumptionTitle) {
            // Only the title is stored, with no row.
            Bundle arguments = new Bundle();
            arguments.putString(ARG_TITLE, consumptionTitle);
            CalorieConsumptionFragment fragment = new CalorieConsumptionFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
