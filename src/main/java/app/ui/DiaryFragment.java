/*
 * Shows one diary day as a single list built from one Groupie adapter: a calories header, a
 * section of meal rows, a group of sport activities and a weight section. A DiaryPresenter decides
 * what to show and calls back through the DiaryContract.View methods. Clicks on rows come in
 * through DiaryMealItem.Callback and are forwarded to the presenter. The presenter and the list
 * items are made once in onCreate and survive view recreation. Only the view is attached in
 * onViewCreated and detached in onDestroyView, and the presenter is destroyed in onDestroy.
 */
package app.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dradatro.android.balance.features.diary.diaryview.DiaryContract;
import com.dradatro.android.balance.features.sportactivities.SportActivitiesContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * One diary page: the day's calories, its four meals, its sport activities and, for today, the
 * weight goal.
 */
public final class DiaryFragment extends Fragment implements DiaryContract.View, DiaryMealItem.Callback {

    public static final Companion companion = new Companion();

    /**
     * Created in onCreate, so it lives as long as the fragment. It sees the view only between
     * onViewCreated and onDestroyView.
     */
    private DiaryPresenter presenter;
    /**
     * The day of this page: the date from the arguments or, when none is given, the day onCreate
     * ran.
     */
    private LocalDate date;
    /**
     * Null until onCreateView runs; scrollToSportActivities checks for this before it scrolls.
     */
    private ListBinding binding;
    /**
     * Built once per fragment and set on each new RecyclerView, so items and their state outlive a
     * recreated view.
     */
    private final SwipeToDeleteGroupAdapter adapter = new SwipeToDeleteGroupAdapter();
    /**
     * Holds one DiaryMealItem per MealType at all times, first as placeholders and later filled by
     * showDiaryDay.
     */
    private final Section mealSection = new Section();
    /**
     * Empty until the presenter calls showWeightGoal.
     */
    private final Section weightSection = new Section();
    private DiaryCaloriesItem caloriesItem;
    private SportActivitiesGroup sportActivitiesGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle may lack a date, in which case getDate returns null and the fallback below
        // applies.
        date = getArguments() != null ? NutritionIntentExtrasKt.getDate(getArguments()) : null;
        if (date == null) {
            date = LocalDate.now();
        }
        // The interactors come from Koin through resolve. Results are delivered on the Android
        // main thread, since the presenter touches views.
        presenter = new DiaryPresenter(date, resolve(DiaryContract.DiaryInteractor.class),
                resolve(SportActivitiesContract.Interactor.class), AndroidSchedulers.mainThread());
        // The first callback lets the presenter react to the notification being closed; the second
        // lets it trigger the scroll to the sport activities.
        caloriesItem = new DiaryCaloriesItem(date, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenter.onNotificationClose();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenter.onScrollToSportActivities();
                return Unit.INSTANCE;
            }
        });
        // Its only callback asks the presenter to start adding a sport activity.
        sportActivitiesGroup = new SportActivitiesGroup(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenter.onAddSportActivity();
                return Unit.INSTANCE;
            }
        });
        // Placeholder rows with no description and 0 calories, so all meals show before data
        // arrives. Because their ids equal the meal ordinal, later updates replace them in place.
        List<DiaryMealItem> meals = new ArrayList<>();
        for (MealType mealType : MealType.values()) {
            meals.add(new DiaryMealItem(mealType, null, 0, this));
        }
        mealSection.update(meals);
        // The order of these calls fixes the list order: calories, meals, sport activities,
        // weight.
        adapter.add(caloriesItem);
        adapter.add(mealSection);
        adapter.add(sportActivitiesGroup);
        adapter.add(weightSection);
        // only sport activities can be swiped away; the deletion waits for an undo first
        adapter.setOnItemDeletionAttempt(item -> {
            presenter.onSportActivityDeletionAttempt(((SportActivityItem) item).getSportActivity());
            return Unit.INSTANCE;
        });
        // A swipe passes through three stages, and each one hands the swiped item's sport activity
        // to the presenter: the attempt, an undo, or the final deletion. The casts hold only while
        // sport activity items are the only swipeable rows.
        adapter.setOnUndoDeleteItem(item -> {
            presenter.onUndoDeleteSportActivity(((SportActivityItem) item).getSportActivity());
            return Unit.INSTANCE;
        });
        adapter.setOnItemDeleted(item -> {
            presenter.onDeleteSportActivity(((SportActivityItem) item).getSportActivity());
            return Unit.INSTANCE;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T resolve(Class<T> type) {
        return (T) StandAloneContext.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(type), null, ParameterListKt.emptyParameterDefinition()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, com.dradatro.android.balance.lite.R.layout.fragment_diary, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Adds the swipe gesture that drives the deletion callbacks set in onCreate.
        new SwipeToDeleteHelper(getContext()).attachToRecyclerView(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only once the binding exists, so the presenter's first show calls can reach the
        // views.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks into a dying view. Clearing the adapter stops
        // the old RecyclerView from holding the adapter, which this fragment keeps.
        presenter.onViewDetached();
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the presenter's creation in onCreate, so it runs only once per fragment.
        presenter.destroy();
        super.onDestroy();
    }

    public LocalDate getDate() {
        return date;
    }

    /** The pager shows the page of this day. */
    public void onVisibleDayChanged(LocalDate visibleDay) {
        // Called by the pager for every page it holds, not only the visible one, so each presenter
        // learns which day is in view.
        presenter.onVisibleDayChanged(visibleDay);
    }

    @Override
    public void showDiaryDay(DiaryData diaryData, boolean animate) {
        // For each meal type, only consumption rows whose meal type string equals the meal's
        // representation count. Their food names are joined with ", " and their calories summed,
        // and rows without nutrients or calories add no calories. For example, breakfast rows
        // "Oats" with 150 and "Milk" with 60 give "Oats, Milk" and 210. Rows whose meal type
        // matches none are left out.
        caloriesItem.setDiaryData(diaryData, animate);
        List<DiaryMealItem> meals = new ArrayList<>();
        for (MealType mealType : MealType.values()) {
            StringBuilder names = new StringBuilder();
            double calories = 0;
            for (ConsumptionSample.Row row : diaryData.getConsumptions()) {
                if (!mealType.getStringRepresentation().equals(row.mealType)) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(row.foodName);
                if (row.nutrients != null && row.nutrients.getCalories() != null) {
                    calories += row.nutrients.getCalories();
                }
            }
            meals.add(new DiaryMealItem(mealType, names.toString(), calories, this));
        }
        // Section.update diffs by id and equals, so meals whose name, description and calories are
        // unchanged keep their views.
        mealSection.update(meals);
        sportActivitiesGroup.setSportActivitiesData(diaryData.getSportActivitiesData());
    }

    @Override
    public void showWeightGoal(NutritionWeightGoalContract.Row weightGoal) {
        // Rebuilt in full on every call: the header first, then the weight info if there is a goal
        // id, then the update row, which is always present.
        List<Group> items = new ArrayList<>();
        // the goal's header, whose menu opens the tour to change the goal; without a goal (no id) no weights
        items.add(new WeightGoalHeaderItem(weightGoal.getWeightGoalType(),
                () -> startActivity(GoalTourActivity.createIntent(getContext(), false))));
        if (weightGoal.getId() != null) {
            items.add(new WeightInfoItem(weightGoal));
        }
        items.add(new WeightUpdateItem(new WeightUpdateItem.WeightUpdateListener() {
            @Override
            public void onUpdateClick() {
                presenter.onShowWeightPickerPressed();
            }
        }));
        // Replaces the whole weight section at its fixed place at the end of the list.
        weightSection.update(items);
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable itself is not shown; the user only gets a short generic message.
        Toast.makeText(getContext(), com.dradatro.android.balance.lite.R.string.diary_load_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void invalidateIsUserPremiumState(boolean isUserPremium) {
        // The diary page shows the same items to premium and free users.
    }

    @Override
    public void openMeal(LocalDate date, MealType mealType, View sharedElement) {
        // The shared element passed in is not used; the intent carries only the meal type and the
        // date.
        Intent intent = new Intent(getActivity(), MealActivity.class);
        NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(intent, mealType), date);
        startActivity(intent);
    }

    @Override
    public void openTrackingDashboard(LocalDate date, MealType mealType, int x, int y) {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(intent, mealType), date);
        // x and y are the screen coordinates of the centre of the meal's action button, as
        // computed in DiaryMealItem.
        NutritionIntentExtrasKt.putStartRevealPointY(NutritionIntentExtrasKt.putStartRevealPointX(intent, x), y);
        startActivity(intent);
    }

    @Override
    public void showWeightPicker(float weight, boolean isWeightUnitInKg) {
        // the presenter speaks kilograms; the picker shows and returns the user's unit (0 kg, 1 lb)
        final int unit = isWeightUnitInKg ? 0 : 1;
        // The weight is converted from kilograms (unit 0) into the picker's unit, and the second
        // argument is true when that unit is pounds.
        WeightPickerDialog dialog = WeightPickerDialog.newInstance(UnitConverter.convert(weight, 0, unit), !isWeightUnitInKg, true, false, false);
        dialog.setListener(new WeightPickerDialog.WeightPickerListener() {
            @Override
            public void onWeightSelected(float weight) {
                // Converted back to kilograms before it reaches the presenter.
                presenter.onWeightSelected(UnitConverter.convert(weight, unit, 0));
            }

            @Override
            public void onWeightPickerDismissed() {
            }

            @Override
            public void onWeightInputChanged(float weight) {
                // the unit switch: the picker comes again in the other unit
                presenter.onWeightUnitChanged(UnitConverter.convert(weight, unit, 0));
            }

            @Override
            public void onContinueClicked() {
            }
        });
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        dialog.show(getChildFragmentManager(), "weightPicker");
    }

    @Override
    public void openManualSportActivity(LocalDate date) {
        startActivity(ManualSportActivityActivity.newIntent(getActivity(), date));
    }

    @Override
    public void showNewSportActivitiesNotification() {
        caloriesItem.setShowNewSportActivitiesNotification(true);
    }

    @Override
    public void hideNewSportActivitiesNotification() {
        caloriesItem.setShowNewSportActivitiesNotification(false);
    }

    @Override
    public void scrollToSportActivities() {
        // getAdapterPosition gives the first flat position of the group, or a negative value when
        // the group is not in the adapter. Scrolling runs only when a view exists and the group
        // was found. With the calories item and N meal rows before it, the group starts at 1 + N.
        int position = adapter.getAdapterPosition((Group) sportActivitiesGroup);
        if (binding != null && position >= 0) {
            binding.recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onMealClicked(MealType mealType, View sharedElement) {
        // Row clicks go through the presenter, which then calls openMeal.
        presenter.onItemClicked(mealType, sharedElement);
    }

    @Override
    public void onMealActionClicked(MealType mealType, int x, int y) {
        // The action button's centre goes to the presenter, which passes it to
        // openTrackingDashboard as the reveal point.
        presenter.onActionClicked(mealType, x, y);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The date is stored in the arguments so it survives fragment recreation; onCreate reads
         * it back.
         */
        public DiaryFragment newInstance(LocalDate date) {
            Bundle arguments = new Bundle();
            NutritionIntentExtrasKt.putDate(arguments, date);
            DiaryFragment fragment = new DiaryFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
