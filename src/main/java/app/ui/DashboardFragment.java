/*
 * Food tracking screen that turns user input into calls on a DashboardPresenter and turns the
 * presenter's view calls back into widget changes. The presenter is built in onCreate from the
 * fragment arguments, the saved state bundle and two Koin-resolved interactors. It lives until
 * onDestroy, is attached in onViewCreated and detached in onDestroyView, so it survives view
 * recreation. Search typing, focus, list scrolling, the header controls, the toolbar and back
 * presses feed the presenter, and results of the started screens come back through
 * onActivityResult. The toolbar subtitle is rebuilt from the last day, calorie total and allowance
 * the presenter reported.
 */
package app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.dashboard.DashboardContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.xwray.groupie.GroupAdapter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The food tracking dashboard: meal and day, the search field with its results and paging, the
 * suggestions and the rows added so far; back saves them.
 */
public final class DashboardFragment extends Fragment implements DashboardContract.View, BackPressHandler {
    /**
     * Factory holder; its private constructor leaves this instance as the only one.
     */
    public static final Companion companion = new Companion();

    /**
     * Key under which the presenter's state bundle is saved and read back in onCreate.
     */
    private static final String STATE_PRESENTER = "presenterState";

    private DashboardPresenter presenter;
    private FoodSearchBaseBinding binding;
    private final GroupAdapter adapter = new GroupAdapter();
    /**
     * Last values shown by the presenter; showSubtitle combines day, totalCalories and
     * adjustedRda, so each show call that changes one of them redraws the whole subtitle.
     */
    private MealType mealType;
    private LocalDate day;
    private double totalCalories;
    private float adjustedRda;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Meal type and date are stored only when non-null, so the presenter's getters find them
         * absent otherwise; the copy-meal flag is always stored.
         */
        public DashboardFragment newInstance(MealType mealType, LocalDate date, boolean isCopyMeal) {
            Bundle arguments = new Bundle();
            if (mealType != null) {
                NutritionIntentExtrasKt.putMealType(arguments, mealType);
            }
            if (date != null) {
                NutritionIntentExtrasKt.putDate(arguments, date);
            }
            NutritionIntentExtrasKt.putCopyMeal(arguments, isCopyMeal);
            DashboardFragment fragment = new DashboardFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /** The part's instance of the given type from the app's Koin modules. */
    @SuppressWarnings("unchecked")
    private static <T> T resolve(Class<T> type) {
        // Looks the type up by its Kotlin class in the global Koin context with an empty name and
        // no parameters; the cast is unchecked.
        return (T) StandAloneContext.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("",
            Reflection.getOrCreateKotlinClass(type), null, ParameterListKt.emptyParameterDefinition()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments; an empty bundle lets the extras
        // getters run anyway.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        // On first start the saved state is null; after recreation the presenter gets back the
        // bundle stored by onSaveInstanceState.
        presenter = new DashboardPresenter(resolve(DashboardContract.Interactor.class),
            resolve(FoodTrackingInteractor.class), AndroidSchedulers.mainThread(),
            NutritionIntentExtrasKt.getMealType(arguments), NutritionIntentExtrasKt.getDate(arguments),
            NutritionIntentExtrasKt.getCopyMeal(arguments),
            savedInstanceState != null ? savedInstanceState.getBundle(STATE_PRESENTER) : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.dradatro.android.balance.lite.R.layout.fragment_dashboard, container, false);
        RecyclerView list = binding.contentDashboard.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that show the last row ask for the next page, e.g. with 20
                // rows once position 19 is visible; every further downward scroll event at the end
                // calls again.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.onEndOfListReached();
                }
            }
        });
        // Only gaining focus is reported; losing it is ignored.
        binding.query.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                presenter.onSearchQueryEnteringStarted();
            }
        });
        binding.query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so "  egg " reaches the presenter as "egg"; the
                // empty text set by clearSearch also arrives here.
                presenter.onSearchQueryChanged(s.toString().trim());
            }
        });
        binding.clearSearchButton.setOnClickListener(view -> presenter.onClearSearchClicked());
        binding.toolbar.setOnClickListener(view -> presenter.onShowDatePickerClicked());
        // The header controls scroll horizontally.
        binding.listHeaderControls.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listHeaderControls.setAdapter(new HeaderControlsAdapter());
        return binding.getRoot();
    }

    /** The controls above the list: scan a barcode, add calories without a food. */
    private final class HeaderControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The index in this array is the adapter position, which fixes both the title and, in
         * onBindViewHolder, the action.
         */
        private final int[] titles = {com.dradatro.android.balance.lite.R.string.dashboard_control_scan_barcode,
            com.dradatro.android.balance.lite.R.string.dashboard_control_add_calories};

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AbstractImageTextBinding control = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                com.dradatro.android.balance.lite.R.layout.item_dashboard_header_control, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass; the binding stays
            // attached to the root view, where getBinding finds it.
            return new RecyclerView.ViewHolder(control.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AbstractImageTextBinding control = DataBindingUtil.getBinding(holder.itemView);
            control.titleText.setText(titles[position]);
            // Position 0 starts the barcode scan and any other position adds calories; the
            // position used is the one at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (position == 0) {
                    presenter.onScanBarcodeRequested();
                } else {
                    presenter.onAddCaloriesClicked();
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after onCreateView has filled binding, which every view method uses.
        presenter.onViewAttached(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getState is cast to Bundle, which putBundle requires.
        outState.putBundle(STATE_PRESENTER, (Bundle) presenter.getState());
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go away; the presenter itself stays until onDestroy.
        presenter.onViewDetached();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Tells the presenter whether the search field is empty and returns its answer as the back
        // handling result.
        return presenter.onBackPressed(binding.query.getText().length() == 0);
    }

    /** The presenter, for the screens that start this one (barcode scan, detail) to hand results to. */
    public DashboardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for 1057 is reported as a discard before the generic check below
        // returns.
        if (requestCode == 1057 && resultCode != Activity.RESULT_OK) {
            presenter.onCalorieConsumptionDiscard();
        }
        // From here on only OK results that carry data are handled.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1056) {
            // For 1056 the data carry a serving id.
            presenter.onBarcodeScanned(NutritionIntentExtrasKt.getServingIdExtra(data));
        } else if (requestCode == 1054) {
            // For 1054 the change type comes from the entity action extra and the food id from its
            // own extra.
            onConsumptionResult(NutritionIntentExtrasKt.getConsumptionExtra(data),
                NutritionIntentExtrasKt.getEntityActionExtra(data).getChangeType(), NutritionIntentExtrasKt.getFoodIdExtra(data));
        } else if (requestCode == 1057) {
            // For 1057 the change type is read by name from the "entityChangeType" string extra,
            // so a missing or unknown name makes valueOf throw; no food id is passed.
            onConsumptionResult(NutritionIntentExtrasKt.getConsumptionExtra(data),
                EntityChangeType.valueOf(data.getStringExtra("entityChangeType")), "");
        }
    }

    private void onConsumptionResult(ConsumptionSample.Row consumption, EntityChangeType changeType, String foodId) {
        // Any change type other than the three below does nothing.
        switch (changeType) {
            case CREATED:
                // A null food id is passed on as an empty string.
                presenter.onConsumptionAdded(consumption, foodId != null ? foodId : "");
                break;
            case UPDATED:
                presenter.onConsumptionUpdated(consumption);
                break;
            case DELETED:
                presenter.onConsumptionRemoved(consumption);
                break;
        }
    }

    @Override
    public void showProgress() {
        binding.progressSearchFood.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressSearchFood.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMoreProgress() {
        // Uses the same progress view as showProgress.
        binding.progressSearchFood.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingMoreError() {
        binding.progressSearchFood.setVisibility(View.GONE);
        BalanceError.SEARCH_NO_NETWORK_ERROR.showIn(binding.contentDashboard.header);
        // The retry button hides the error and asks for the next page again.
        binding.contentDashboard.header.setOnCtaButtonClickListener(() -> {
            binding.contentDashboard.header.setVisibility(View.GONE);
            presenter.onEndOfListReached();
        });
    }

    @Override
    public void hideLoadingMoreAndError() {
        binding.progressSearchFood.setVisibility(View.GONE);
        binding.contentDashboard.header.setVisibility(View.GONE);
    }

    @Override
    public void showDashboardItems(List<? extends DashboardItem<?>> primaryItems, List<? extends DashboardItem<?>> secondaryItems) {
        binding.contentDashboard.header.setVisibility(View.GONE);
        // Primary items come first, then secondary ones, in one adapter update.
        List<DashboardItem<?>> items = new ArrayList<>(primaryItems);
        items.addAll(secondaryItems);
        adapter.update(items);
    }

    @Override
    public void showTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
        showSubtitle();
    }

    @Override
    public void showNewSearchItems(List<? extends DashboardItem<?>> items) {
        binding.contentDashboard.header.setVisibility(View.GONE);
        adapter.update(items);
        // A new result set starts at the top; showMoreSearchItems leaves the scroll position
        // alone.
        binding.contentDashboard.recyclerView.scrollToPosition(0);
    }

    @Override
    public void showMoreSearchItems(List<? extends DashboardItem<?>> items) {
        adapter.update(items);
    }

    @Override
    public void showError(BalanceError error, Function0<Unit> response) {
        adapter.clear();
        error.showIn(binding.contentDashboard.header);
        // The button runs the presenter's callback; its Unit result is dropped.
        binding.contentDashboard.header.setOnCtaButtonClickListener(response::invoke);
    }

    @Override
    public void showSearchState() {
        adapter.clear();
        // Search hides the header controls; showHeaderControls brings them back.
        binding.listHeaderControls.setVisibility(View.GONE);
    }

    @Override
    public void showDatePicker(LocalDate current, LocalDate minDate, LocalDate maxDate) {
        // DatePickerDialog counts months from 0, hence the shifts: March is month 3 in LocalDate
        // and 2 in the picker, and a picked 2 becomes 3 again.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
            (picker, year, month, dayOfMonth) -> presenter.onDateSelected(LocalDate.of(year, month + 1, dayOfMonth)),
            current.getYear(), current.getMonthValue() - 1, current.getDayOfMonth());
        // Bounds are the start of each day in the device's time zone, in epoch milliseconds.
        dialog.getDatePicker().setMinDate(minDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        dialog.getDatePicker().setMaxDate(maxDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        dialog.show();
    }

    @Override
    public void clearSearch() {
        // Setting text on an already empty field would still run afterTextChanged and send another
        // empty query.
        if (binding.query.getText().length() > 0) {
            binding.query.setText("");
        }
        binding.query.clearFocus();
    }

    @Override
    public void showClearSearchButton() {
        binding.clearSearchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearSearchButton() {
        binding.clearSearchButton.setVisibility(View.GONE);
    }

    @Override
    public void startBarcodeScannerActivity() {
        BarcodeScannerActivity.Companion.startActivityForResult(this);
    }

    @Override
    public void openCalorieConsumption(String searchQuery) {
        CalorieConsumptionActivity.Companion.startActivityForConsumptionTitleResult(this, searchQuery);
    }

    @Override
    public void openDetailWithActionAdd(String servingId, String language, Double amount) {
        FoodActivity.Companion.startActivityToAdd(this, servingId, language, amount);
    }

    @Override
    public void openDetailToEdit(ConsumptionSample.Row consumptionRow) {
        FoodActivity.Companion.startActivityToUpdate(this, consumptionRow);
    }

    @Override
    public void showMealType(MealType mealType) {
        this.mealType = mealType;
        binding.toolbar.setTitle(mealType.getConfig().getTitleRes());
    }

    @Override
    public void showDate(LocalDate day) {
        this.day = day;
        showSubtitle();
    }

    @Override
    public void showAdjustedRda(float adjustedRda) {
        this.adjustedRda = adjustedRda;
        showSubtitle();
    }

    /** Day, then the calories added against the day's allowance, e.g. "2026-03-01 · 370 / 1850 kcal". */
    private void showSubtitle() {
        // %.0f rounds, so a total of 369.6 shows as 370; digits follow the default locale.
        binding.toolbar.setSubtitle(String.format(Locale.getDefault(), "%s · %.0f / %.0f kcal", day, totalCalories, adjustedRda));
    }

    @Override
    public void quickAdd() {
        // Clearing focus is all this does; losing focus is not sent to the presenter.
        binding.query.clearFocus();
    }

    /**
     * The host must be a DashboardActivity, otherwise the cast throws.
     */
    @Override
    public void finishActivityWithDay(LocalDate day, MealType mealType) {
        ((DashboardActivity) requireActivity()).finishAndReturnDate(day, mealType);
    }

    @Override
    public void openCalorieConsumption(ConsumptionSample.Row consumptionRow) {
        CalorieConsumptionActivity.Companion.startActivityForConsumptionResult(this, consumptionRow);
    }

    @Override
    public void hideHeaderControls() {
        binding.listHeaderControls.setVisibility(View.GONE);
    }

    @Override
    public void showHeaderControls() {
        binding.listHeaderControls.setVisibility(View.VISIBLE);
    }
}
