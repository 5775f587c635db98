package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

import java.util.List;

public final class DiaryData {
    private final LocalDate date;
    private final List<ConsumptionSample.Row> consumptions;
    private final NutritionPlan.Row nutritionPlan;
    private final double rda;
    private final SportActivitiesData sportActivitiesData;
    private final MacroNutrientDistribution macroNutrientDistribution;
    private final Nutrients aggregatedNutrients;

    public final LocalDate getDate() {
        return this.date;
    }

    public final List<ConsumptionSample.Row> getConsumptions() {
        return this.consumptions;
    }

    public final double getRda() {
        return this.rda;
    }

    public final SportActivitiesData getSportActivitiesData() {
        return this.sportActivitiesData;
    }

    public final double getRecommendedCarbohydrate() {
        return this.macroNutrientDistribution.calculateCarbohydrate(this.rda);
    }

    public final double getRecommendedFat() {
        return this.macroNutrientDistribution.calculateFat(this.rda);
    }

    public final double getRecommendedProtein() {
        return this.macroNutrientDistribution.calculateProtein(this.rda);
    }

    public final double getAggregatedCalories() {
        Double calories = this.aggregatedNutrients.getCalories();
        return calories != null ? calories.doubleValue() : 0.0d;
    }

    public final double getAggregatedFat() {
        Double fat = this.aggregatedNutrients.getFat();
        return fat != null ? fat.doubleValue() : 0.0d;
    }

    public final double getAggregatedCarbohydrate() {
        Double carbohydrate = this.aggregatedNutrients.getCarbohydrate();
        return carbohydrate != null ? carbohydrate.doubleValue() : 0.0d;
    }

    public final double getAggregatedProtein() {
        Double protein = this.aggregatedNutrients.getProtein();
        return protein != null ? protein.doubleValue() : 0.0d;
    }

    public DiaryData(LocalDate date, List<? extends ConsumptionSample.Row> consumptions, NutritionPlan.Row nutritionPlan, double rda, SportActivitiesData sportActivitiesData) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(consumptions, "consumptions");
        Intrinsics.checkParameterIsNotNull(nutritionPlan, "nutritionPlan");
        Intrinsics.checkParameterIsNotNull(sportActivitiesData, "sportActivitiesData");
        this.date = date;
        this.consumptions = (List<ConsumptionSample.Row>) consumptions;
        this.nutritionPlan = nutritionPlan;
        this.rda = rda;
        this.sportActivitiesData = sportActivitiesData;
        this.macroNutrientDistribution = new MacroNutrientDistribution(this.nutritionPlan.getCarbohydratePercentage(), this.nutritionPlan.getFatPercentage(), this.nutritionPlan.getProteinPercentage());
        // Sum up the nutrients of all consumptions of the day
        Nutrients nutrients = new NutrientsBuilder().createNutrients();
        for (ConsumptionSample.Row consumption : this.consumptions) {
            Nutrients consumptionNutrients = consumption.nutrients;
            Intrinsics.checkExpressionValueIsNotNull(consumptionNutrients, "consumption.nutrients");
            nutrients = nutrients.add(consumptionNutrients);
        }
        this.aggregatedNutrients = nutrients;
    }

    @Override
    public String toString() {
        return "DiaryData(date=" + this.date + ", consumptions=" + this.consumptions + ", nutritionPlan=" + this.nutritionPlan + ", rda=" + this.rda + ", sportActivitiesData=" + this.sportActivitiesData + ")";
    }

    @Override
    public int hashCode() {
        LocalDate localDate = this.date;
        int i = 0;
        int hashCode = (localDate != null ? localDate.hashCode() : 0) * 31;
        List<ConsumptionSample.Row> list = this.consumptions;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        NutritionPlan.Row row = this.nutritionPlan;
        hashCode2 = (hashCode2 + (row != null ? row.hashCode() : 0)) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.rda);
        int i2 = (hashCode2 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        SportActivitiesData sportActivitiesData = this.sportActivitiesData;
        if (sportActivitiesData != null) {
            i = sportActivitiesData.hashCode();
        }
        return i2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DiaryData)) {
                return false;
            }
            DiaryData diaryData = (DiaryData) obj;
            if (!Intrinsics.areEqual(this.date, diaryData.date) || !Intrinsics.areEqual(this.consumptions, diaryData.consumptions) || !Intrinsics.areEqual(this.nutritionPlan, diaryData.nutritionPlan) || Double.compare(this.rda, diaryData.rda) != 0 || !Intrinsics.areEqual(this.sportActivitiesData, diaryData.sportActivitiesData)) {
                return false;
            }
        }
        return true;
    }
}
