/*
 * Hosts one meal's screen for the meal type and date in its arguments. onCreate builds a
 * MealPresenter from an interactor resolved through Koin and the main-thread scheduler.
 * onCreateView builds a MealGroup inside a GroupAdapter list and routes its add-food and copy
 * actions, plus the delete menu item, to the presenter. The presenter drives the screen back
 * through the View methods, showing the meal or starting other activities. Calls must come in
 * lifecycle order: the presenter exists before the view, is attached in onViewCreated, detached in
 * onDestroyView and destroyed in onDestroy.
 */
package app.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.meal.MealContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.xwray.groupie.GroupAdapter;

import org.koin.standalone.StandAloneContext;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.threeten.bp.LocalDate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * The meal screen's content: the meal's header and rows, with copy and add actions.
 */
public final class MealFragment extends Fragment implements MealContract.View {

    public static final Companion Companion = new Companion();

    private MealPresenter presenter;
    private MealGroup mealGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interactor is looked up by its class, with an empty name and no parameters, from the
        // global Koin context.
        MealContract.Interactor interactor = (MealContract.Interactor) StandAloneContext.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(MealContract.Interactor.class), null, ParameterListKt.emptyParameterDefinition()));
        // Meal type and date come from the arguments that Companion.newInstance writes, so a
        // fragment built any other way lacks them.
        presenter = new MealPresenter(NutritionIntentExtrasKt.getMealType(getArguments()), NutritionIntentExtrasKt.getDate(getArguments()),
                interactor, AndroidSchedulers.mainThread());
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The delete item is added in code rather than inflated, and its id is the one
        // onOptionsItemSelected checks.
        menu.add(Menu.NONE, com.dradatro.android.balance.lite.R.id.meal_delete, Menu.NONE, com.dradatro.android.balance.lite.R.string.meal_delete);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.dradatro.android.balance.lite.R.id.meal_delete) {
            presenter.onDeleteMealRequested();
            return true;
        }
        // Any other item goes to super, so handlers elsewhere still get it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        MealDetailBinding binding = DataBindingUtil.inflate(inflater, com.dradatro.android.balance.lite.R.layout.fragment_meal, container, false);
        // mealGroup must exist before onViewCreated attaches the presenter, since showMeal writes
        // straight into it.
        mealGroup = new MealGroup(getContext(), NutritionIntentExtrasKt.getMealType(getArguments()), new EmptyStateItem.CtaListener() {
            @Override
            public void onCtaClick() {
                presenter.onAddFoodRequested();
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenter.onCopyMealRequested();
                return Unit.INSTANCE;
            }
        });
        GroupAdapter adapter = new GroupAdapter();
        adapter.add(mealGroup);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached only once mealGroup and the list are built, so the presenter's
        // first showMeal has a target.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        // The view is detached before super tears the views down, so the presenter stops calling
        // into them.
        presenter.onViewDetached();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter outlives view recreation and is released only when the fragment itself
        // goes.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showMeal(Meal meal) {
        mealGroup.showMeal(meal);
    }

    @Override
    public void openAddFood(MealType mealType, LocalDate date, boolean openSearch) {
        openDashboard(mealType, date, false);
    }

    @Override
    public void openDashboard(MealType mealType, LocalDate date, boolean isCopyMeal) {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        // Each put call returns the intent, so mealType, date and the copy flag all land on the
        // same intent.
        NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(intent, mealType), date);
        startActivity(NutritionIntentExtrasKt.putCopyMeal(intent, isCopyMeal));
    }

    @Override
    public void openCalorieConsumptionEdit(ConsumptionSample.Row consumption) {
        // Started for a result, so the edited consumption comes back to this fragment.
        CalorieConsumptionActivity.Companion.startActivityForConsumptionResult(this, consumption);
    }

    @Override
    public void openFoodDetail(ConsumptionSample.Row consumption) {
        startActivity(NutritionIntentExtrasKt.putConsumptionExtra(new Intent(getActivity(), FoodActivity.class), consumption));
    }

    public static final class Companion {
        private Companion() {
        }

        public MealFragment newInstance(MealType mealType, LocalDate date) {
            Bundle arguments = new Bundle();
            // The same put helpers that fill intents fill this bundle, so onCreate can read both
            // values back.
            NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(arguments, mealType), date);
            MealFragment fragment = new MealFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
