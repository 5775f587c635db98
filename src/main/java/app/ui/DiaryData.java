package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

import java.util.List;

@Metadata(mv = {1, 1, 13}, d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0012\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\b\u0086\b\u0018\u00002\u00020\u0001B3\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ\t\u0010*\u001a\u00020\u0003H\u00c6\u0003J\u000f\u0010+\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H\u00c6\u0003J\t\u0010,\u001a\u00020\bH\u00c6\u0003J\t\u0010-\u001a\u00020\nH\u00c6\u0003J\t\u0010.\u001a\u00020\fH\u00c6\u0003JA\u0010/\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u00032\u000e\b\u0002\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\b\b\u0002\u0010\u0007\u001a\u00020\b2\b\b\u0002\u0010\t\u001a\u00020\n2\b\b\u0002\u0010\u000b\u001a\u00020\fH\u00c6\u0001J\u0013\u00100\u001a\u0002012\b\u00102\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u00103\u001a\u000204H\u00d6\u0001J\t\u00105\u001a\u000206H\u00d6\u0001R\u0011\u0010\u000e\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u0011\u0010\u0011\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0010R\u0011\u0010\u0013\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u0014\u0010\u0010R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0017\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u0018\u0010\u0010R\u0017\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001aR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR\u000e\u0010\u001d\u001a\u00020\u001eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010 R\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\u0010R\u0011\u0010\"\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b#\u0010\u0010R\u0011\u0010$\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b%\u0010\u0010R\u0011\u0010&\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b'\u0010\u0010R\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010)\u00a8\u00067"}, d2 = {"Lcom/dradatro/android/balance/features/diary/diaryview/model/DiaryData;", "", "date", "Lorg/threeten/bp/LocalDate;", "consumptions", "", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "nutritionPlan", "Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "rda", "", "sportActivitiesData", "Lcom/dradatro/android/balance/features/sportactivities/data/SportActivitiesData;", "(Lorg/threeten/bp/LocalDate;Ljava/util/List;Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;DLcom/dradatro/android/balance/features/sportactivities/data/SportActivitiesData;)V", "aggregatedCalories", "getAggregatedCalories", "()D", "aggregatedCarbohydrate", "getAggregatedCarbohydrate", "aggregatedFat", "getAggregatedFat", "aggregatedNutrients", "Lcom/dradatro/android/network/nutrition/domain/Nutrients;", "aggregatedProtein", "getAggregatedProtein", "getConsumptions", "()Ljava/util/List;", "getDate", "()Lorg/threeten/bp/LocalDate;", "macroNutrientDistribution", "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/MacroNutrientDistribution;", "getNutritionPlan", "()Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "getRda", "recommendedCarbohydrate", "getRecommendedCarbohydrate", "recommendedFat", "getRecommendedFat", "recommendedProtein", "getRecommendedProtein", "getSportActivitiesData", "()Lcom/dradatro/android/balance/features/sportactivities/data/SportActivitiesData;", "component1", "component2", "component3", "component4", "component5", "copy", "equals", "", "other", "hashCode", "", "toString", "", "app_productionRelease"})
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
