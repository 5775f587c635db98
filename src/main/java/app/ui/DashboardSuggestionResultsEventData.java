package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\b\u0018\u00002\u00020\u0001B#\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u000f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u00c2\u0003J\t\u0010\u0012\u001a\u00020\u0006H\u00c2\u0003J\t\u0010\u0013\u001a\u00020\bH\u00c2\u0003J-\u0010\u0014\u001a\u00020\u00002\u000e\b\u0002\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0002\u0010\u0005\u001a\u00020\u00062\b\b\u0002\u0010\u0007\u001a\u00020\bH\u00c6\u0001J\u0013\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u00d6\u0003J\t\u0010\u0019\u001a\u00020\u001aH\u00d6\u0001J\t\u0010\u001b\u001a\u00020\bH\u00d6\u0001R\u0014\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\n\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\b0\u000bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\u00020\bX\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001c", d2 = {"Lcom/dradatro/android/balance/features/dashboard/performancetracking/suggestions/DashboardSuggestionResultsEventData;", "Lcom/dradatro/android/balance/tracking/performance/SuggestionsPerformanceEventData;", "items", "", "Lcom/dradatro/android/network/nutrition/domain/FoodSuggestion;", "mealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "suggestionAlgorithmVersion", "", "(Ljava/util/List;Lcom/dradatro/android/balance/features/meal/data/MealType;Ljava/lang/String;)V", "parameters", "Ljava/util/HashMap;", "getParameters", "()Ljava/util/HashMap;", "usageInteractionName", "getUsageInteractionName", "()Ljava/lang/String;", "component1", "component2", "component3", "copy", "equals", "", "other", "", "hashCode", "", "toString", "app_productionRelease"})
public final class DashboardSuggestionResultsEventData extends SuggestionsPerformanceEventData {
    private final List<FoodSuggestion> items;
    private final MealType mealType;
    private final HashMap<String, String> parameters;
    private final String suggestionAlgorithmVersion;
    private final String usageInteractionName;

    @Override
    public String toString() {
        return "DashboardSuggestionResultsEventData(items=" + this.items + ", mealType=" + this.mealType + ", suggestionAlgorithmVersion=" + this.suggestionAlgorithmVersion + ")";
    }

    @Override
    public int hashCode() {
        List<FoodSuggestion> list = this.items;
        int i = 0;
        int hashCode2 = (list != null ? list.hashCode() : 0) * 31;
        MealType mealType2 = this.mealType;
        int hashCode3 = (hashCode2 + (mealType2 != null ? mealType2.hashCode() : 0)) * 31;
        String str = this.suggestionAlgorithmVersion;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DashboardSuggestionResultsEventData) {
                DashboardSuggestionResultsEventData dashboardSuggestionResultsEventData = (DashboardSuggestionResultsEventData) obj;
                if (Intrinsics.areEqual(this.items, dashboardSuggestionResultsEventData.items) && Intrinsics.areEqual(this.mealType, dashboardSuggestionResultsEventData.mealType) && Intrinsics.areEqual(this.suggestionAlgorithmVersion, dashboardSuggestionResultsEventData.suggestionAlgorithmVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public Map<String, String> getParameters() {
        return parametersMap();
    }

    public DashboardSuggestionResultsEventData(List<FoodSuggestion> items, MealType mealType, String suggestionAlgorithmVersion) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(mealType, "mealType");
        Intrinsics.checkParameterIsNotNull(suggestionAlgorithmVersion, "suggestionAlgorithmVersion");
        this.items = items;
        this.mealType = mealType;
        this.suggestionAlgorithmVersion = suggestionAlgorithmVersion;
        this.parameters = new HashMap<>();
        parametersMap().put("ui_results", ServingIdsCsv.fromFoodSuggestionList(this.items));
        parametersMap().put("ui_meal", this.mealType.getStringRepresentation());
        parametersMap().put("ui_algorithm_version", this.suggestionAlgorithmVersion);
        this.usageInteractionName = "dashboard.suggestion_results";
    }

    public HashMap<String, String> parametersMap() {
        return this.parameters;
    }

    @Override
    public String getUsageInteractionName() {
        return this.usageInteractionName;
    }
}
