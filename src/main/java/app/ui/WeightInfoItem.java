/*
 * Data-bound list item that shows the current and goal weight, the absolute gap between them, and
 * the unit label. While bound, it follows the stored weight and unit-system preferences and
 * redraws on the main thread whenever either changes. Values are converted and rounded to the
 * chosen unit before they are compared, so the goal check works on the numbers shown.
 */
package app.ui;

import android.content.Context;

import com.xwray.groupie.databinding.BindableItem;
import com.xwray.groupie.databinding.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.Observables;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class WeightInfoItem extends BindableItem<ItemWeightInfoBinding> {

    /**
     * Set on each bind and disposed in unbind, so preference updates reach only a bound view.
     */
    private Disposable subscription;
    /**
     * Created lazily on the first update and then reused, keeping the context of that first
     * binding.
     */
    private NumberFormatter formatter;

    public WeightInfoItem(NutritionWeightGoalContract.Row weightGoal) {
        // The item id comes from the row's hash, so rows that are equal give the same id.
        super(weightGoal.hashCode());
        this.weightGoal = weightGoal;
    }

    @Override
    public void unbind(ViewHolder<ItemWeightInfoBinding> holder) {
        super.unbind(holder);
        if (subscription != null) subscription.dispose();
    }

    @Override
    public int getLayout() {
        return com.dradatro.android.balance.lite.R.layout.item_weight_info;
    }

    private final NutritionWeightGoalContract.Row weightGoal;

    @Override
    public void bind(ItemWeightInfoBinding binding, int index) {

        // combineLatest emits only after both preferences have produced a value, then again
        // whenever either one changes, pairing the newest weight with the newest unit system.
        subscription =
                Observables.INSTANCE.combineLatest(
                        UserPreferences.getInstance().weight.observe(),
                        UserPreferences.getInstance().unitSystemWeight.observe())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Pair<Float, Integer>>() {
                            @Override
                            public void accept(Pair<Float, Integer> floatIntegerPair) {
                                onValues(floatIntegerPair);
                            }

                            public final void onValues(Pair<Float, Integer> it) {
                                updateUi(binding, it.getFirst(), it.getSecond());
                            }

                        });
    }


    private final void updateUi(ItemWeightInfoBinding binding, float weight, int unitSystem) {
        Context context = binding.getRoot().getContext();

        // Only the first update builds a formatter; later updates reuse it.
        if (formatter == null) formatter = new NumberFormatter(context);

        binding.textUnitInfo.setText(context.getString(com.dradatro.android.balance.lite.R.string.weight_info_weight_in_unit, formatter.getWeightUnit(unitSystem)));

        // mask 1: the second argument takes its default value
        float currentWeight = WeightGoalUtilsKt.convertAndRound(weight, 0, unitSystem);
        float goalWeight = WeightGoalUtilsKt.convertAndRound(weightGoal.getGoalWeight(), 0, unitSystem);

        binding.textCurrentValue.setText(formatter.formatOneDecimal(currentWeight));
        binding.textGoalValue.setText(formatter.formatOneDecimal(goalWeight));
        // The gap is direction-free: a current weight of 82.4 and a goal of 80.0 both give 2.4 to
        // go.
        float weightToGo = Math.abs(currentWeight - goalWeight);
        binding.textWeightToGo.setText(context.getString(com.dradatro.android.balance.lite.R.string.weight_info_kg_to_go, formatter.formatWithUnit(weightToGo, unitSystem)));


        // The goal type and a goal-met test are passed together to updateGoalUi, which decides how
        // they change the binding.
        WeightGoalUtilsKt.updateGoalUi(weightGoal.getGoalType(), binding, new Function1<GoalType, Boolean>() {
            @Override
            public Boolean invoke(GoalType goalType) {
                return isGoalMet(goalType);
            }

            public final boolean isGoalMet(GoalType goal) {
                boolean isGoalMet;
                // Losing weight counts as met at or below the goal, so 79.5 against 80.0 is met.
                // Gaining counts as met at or above it. Any other goal type is always treated as
                // met.
                switch (goal) {
                    case LOSE_WEIGHT:
                        isGoalMet = currentWeight <= goalWeight;
                        break;
                    case GAIN_WEIGHT:
                        isGoalMet = currentWeight >= goalWeight;
                        break;
                    default:
                        isGoalMet = true;
                }
                return isGoalMet;
            }
        });

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality and hash depend only on the weight goal row, so two items holding equal rows
        // count as equal.
        if (!(other instanceof WeightInfoItem)) return false;
        NutritionWeightGoalContract.Row otherGoal = ((WeightInfoItem) other).weightGoal;
        return weightGoal != null ? weightGoal.equals(otherGoal) : otherGoal == null;
    }

    @Override
    public int hashCode() {
        return weightGoal != null ? weightGoal.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WeightInfoItem(weightGoal=" + weightGoal + ")";
    }

}
