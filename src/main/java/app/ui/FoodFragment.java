/*
 * Shows a food for a serving, or for an existing consumption, and lets the user pick a serving
 * unit and an amount. The menu saves or deletes, and the back key leaves without saving. A
 * FoodPresenter drives the screen: the fragment passes user input to it, and the presenter calls
 * the view methods back. The amount can be typed into the field or picked on a ruler; the
 * showingAmount and scrollingRuler flags stop each input from echoing back into the other.
 * returnConsumption puts the result on the hosting activity and finishes it.
 */
package app.ui;

import android.app.Activity;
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatro.android.balance.features.food.FoodContract;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Reflection;

/**
 * Food detail: the food's name, its servings, the amount and the nutrients it gives; the menu saves
 * or deletes the consumption and hands it back to the dashboard.
 */
public final class FoodFragment extends Fragment implements FoodContract.View, BackPressHandler {
    public static final Companion Companion = new Companion();

    /**
     * Created in onCreate; it outlives the view and is destroyed with the fragment.
     */
    private FoodPresenter presenter;
    private NutrientsDetailBinding binding;
    private final ServingsAdapter servingsAdapter = new ServingsAdapter();
    /**
     * True only while showAmountInput writes the field, so the text watcher ignores that write.
     */
    private boolean showingAmount;
    /**
     * True while the user's finger moves the ruler; cleared on cancel or once the scroll settles
     * after release.
     */
    private boolean scrollingRuler;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens the screen for a new consumption of a serving; the language and unit amount go
         * into the arguments for the presenter.
         */
        public FoodFragment newInstance(String servingId, String language, Double unitAmount) {
            Bundle arguments = new Bundle();
            NutritionIntentExtrasKt.putServingIdExtra(arguments, servingId);
            NutritionIntentExtrasKt.putLanguageExtra(arguments, language);
            NutritionIntentExtrasKt.putUnitAmountExtra(arguments, unitAmount);
            FoodFragment fragment = new FoodFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Opens the screen on an existing consumption; its presence in the arguments also shows
         * the delete item.
         */
        public FoodFragment newInstanceFromConsumption(ConsumptionSample.Row consumption) {
            FoodFragment fragment = new FoodFragment();
            fragment.setArguments(NutritionIntentExtrasKt.putConsumptionExtra(new Bundle(), consumption));
            return fragment;
        }
    }

    /** The part's instance of the given type from the app's Koin modules. */
    @SuppressWarnings("unchecked")
    private static <T> T resolve(Class<T> type) {
        // Looks the type up in Koin's global context, with no name or parameters.
        return (T) StandAloneContext.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("",
            Reflection.getOrCreateKotlinClass(type), null, ParameterListKt.emptyParameterDefinition()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new FoodPresenter(resolve(FoodContract.Interactor.class), AndroidSchedulers.mainThread());
        Bundle arguments = getArguments();
        // An existing consumption takes precedence over the serving-id arguments.
        if (NutritionIntentExtrasKt.containsConsumption(arguments)) {
            presenter.init(NutritionIntentExtrasKt.getConsumptionExtra(arguments));
        } else {
            presenter.init(NutritionIntentExtrasKt.getServingIdExtra(arguments), NutritionIntentExtrasKt.getUnitAmountExtra(arguments),
                NutritionIntentExtrasKt.getLanguageExtra(arguments));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food, container, false);
        binding.setModel(new NumberFormatter(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(servingsAdapter);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text written by showAmountInput already matches the amount, so it is not fed
                // back to the presenter or the ruler.
                if (showingAmount) {
                    return;
                }
                try {
                    // A typed "2.5" sets the amount to 2.5 and then scrolls the ruler to it.
                    presenter.onServingAmountChanged(Double.parseDouble(s.toString()));
                    binding.headerView.scrollToValue(Float.parseFloat(s.toString()));
                } catch (NumberFormatException e) {
                    // not a number (yet): keep the last amount
                }
            }
        });
        // a user's drag of the ruler shows its value in the field and sets the amount where it settles; the
        // ruler's own scrolls (to the amount) do neither, nor a touch the page's vertical scroll takes over
        binding.headerView.getScrollView().setOnTouchListener((v, event) -> {
            // Any down or move event marks a user drag; ACTION_CANCEL, sent when the vertical
            // scroll takes over the gesture, clears the flag.
            scrollingRuler = event.getAction() != MotionEvent.ACTION_CANCEL;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The ruler may still fling after release; the settle check reports when it stops.
                binding.headerView.getScrollView().postScrollSettleCheck();
            }
            // The event is not consumed, so the ruler still scrolls under the finger.
            return false;
        });
        binding.headerView.setOnScrollChangedListener(new ObservableScrollView2.ScrollListener() {
            @Override
            public void onScrolled(ObservableScrollView2 sender, int l, int t) {
                if (scrollingRuler) {
                    // Only the field shows the clamped value during a drag; the presenter hears of
                    // it once the scroll settles.
                    showAmountInput(binding.headerView.clampCurrentValue());
                }
            }

            @Override
            public void onScrollSettled(int l, int t) {
                if (scrollingRuler) {
                    // Cleared first, so the snap scroll that follows is not taken for a user drag.
                    scrollingRuler = false;
                    // Snaps the ruler to its nearest step and passes the value this returns as the
                    // new amount.
                    presenter.onServingAmountChanged(binding.headerView.scrollToNearestStep());
                }
            }
        });
        binding.emptyStateView.setOnCtaButtonClickListener(() -> presenter.onRetryPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only once the binding exists, because the presenter's calls write into it.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go, so no later presenter call reaches a destroyed binding.
        presenter.onViewDetached();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter ends with the fragment, not with its view, so it survives the view being
        // recreated.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_food, menu);
        // The delete item is offered only when editing an existing consumption.
        menu.findItem(R.id.action_food_delete).setVisible(NutritionIntentExtrasKt.containsConsumption(getArguments()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_food_save) {
            presenter.onSaveOrEditFoodRequested();
            return true;
        } else if (item.getItemId() == R.id.action_food_delete) {
            presenter.onDeleteFoodRequested();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the activity's default back handling continue after the presenter
        // has been told.
        presenter.onCloseWithoutSavingRequested();
        return false;
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Any earlier error is hidden while loading.
        binding.emptyStateView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(BalanceError error) {
        error.showIn(binding.emptyStateView);
    }

    @Override
    public void showFoodName(String name) {
        binding.emptyStateView.setVisibility(View.GONE);
        binding.nutrientLabel6.setText(name);
    }

    @Override
    public void showServingUnits(List<ServingListElement> servings, Serving selected) {
        servingsAdapter.show(servings);
    }

    @Override
    public void setupAmountPicker(double unitAmount, double amount) {
        // up to ten servings (or the amount), a tick a quarter serving and a number each serving: quarters of
        // a whole unit amount are exact floats, so the ruler's numbers and values come out exact
        binding.headerView.setup(0, (float) Math.max(10 * unitAmount, amount), (float) unitAmount / 4, (float) unitAmount, (float) amount);
        // Fills the field without triggering the text watcher.
        showAmountInput(amount);
    }

    @Override
    public void showServingAmount(double amount, String unit) {
        showAmountInput(amount);
        // The label uses the same plain number form as the field.
        binding.nutrientLabel5.setText(getString(R.string.food_detail_amount, plain(amount), unit));
    }

    private void showAmountInput(double amount) {
        showingAmount = true;
        // setText runs the text watcher synchronously, which is why the flag is cleared only
        // afterwards.
        binding.searchInput.setText(plain(amount));
        showingAmount = false;
    }

    /** 100.0 as "100", 2.5 as "2.5", so the field reads back as the same number. */
    private static String plain(double amount) {
        // rint equals the amount only for whole numbers, and those are printed without ".0".
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    @Override
    public void showNutrients(Nutrients nutrients, boolean animate) {
        binding.setNutrients(nutrients);
        // Applies the new nutrients now, before the donut below is bound.
        binding.executePendingBindings();
        // the donut: the shares of the food's calories from carbohydrate, fat and protein
        MacroNutrientDistribution split = MacroNutrientDistribution.ofAmounts(orZero(nutrients.getCarbohydrate()),
                orZero(nutrients.getFat()), orZero(nutrients.getProtein()));
        // The donut is hidden when no split comes back.
        binding.progressOverlay.getRoot().setVisibility(split != null ? View.VISIBLE : View.GONE);
        if (split != null) {
            new MacroNutrientRatioItem(getString(R.string.food_detail_macro_ratio_caption), split, (float) orZero(nutrients.getCalories()))
                .bind(binding.progressOverlay, 0);
        }
    }

    private static double orZero(Double amount) {
        // Missing nutrient values count as zero in both the split and the calorie total.
        return amount == null ? 0 : amount;
    }

    @Override
    public void invalidatePremiumContent(boolean isPremium) {
        // the micronutrients are part of premium
        binding.contentContainer.setVisibility(isPremium ? View.VISIBLE : View.GONE);
        // their rows show the amounts when expanded
        binding.setLoading(isPremium);
    }

    @Override
    public void returnConsumption(ConsumptionSample.Row consumption, String foodId, EntityChangeType changeType) {
        // The result carries the consumption, the food id and the change type for the caller to
        // apply.
        Intent result = NutritionIntentExtrasKt.putEntityActionExtra(
            NutritionIntentExtrasKt.putFoodIdExtra(NutritionIntentExtrasKt.putConsumptionExtra(new Intent(), consumption), foodId),
            new ConsumptionEntityAction(changeType));
        // The result is set before finish so the caller receives it.
        requireActivity().setResult(Activity.RESULT_OK, result);
        requireActivity().finish();
    }

    /** The servings by their unit; a tap selects one. */
    private final class ServingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ServingListElement> servings = new ArrayList<>();

        void show(List<ServingListElement> newServings) {
            // Replaces the whole list and redraws every row.
            servings.clear();
            servings.addAll(newServings);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ServingListElement serving = servings.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(serving.getDisplayUnit());
            view.setSelected(serving.getSelected());
            // Rebinding replaces the listener, so a recycled row always selects the serving it
            // currently shows.
            view.setOnClickListener(v -> presenter.onServingSelected(serving));
        }

        @Override
        public int getItemCount() {
            return servings.size();
        }
    }
}
