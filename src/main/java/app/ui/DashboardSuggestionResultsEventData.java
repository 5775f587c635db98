/*
 * Analytics event for dashboard food suggestions. The constructor fills a string parameter map
 * from the suggested items, the meal type and the algorithm version, and the interaction name is
 * fixed to "dashboard.suggestion_results". getParameters hands out that same map. equals, hashCode
 * and toString use only the three inputs, since the map is derived from them.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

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
        // Fields combine as (items*31 + mealType)*31 + version, with a null field counting as 0;
        // field hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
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
        // The same reference is equal at once; otherwise the other object must be of this type
        // with equal items, meal type and version.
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
        // The map must exist before the puts below, which reach it through parametersMap.
        this.parameters = new HashMap<>();
        // ui_results holds the items turned into one string by ServingIdsCsv; the meal goes in by
        // its string representation.
        parametersMap().put("ui_results", ServingIdsCsv.fromFoodSuggestionList(this.items));
        parametersMap().put("ui_meal", this.mealType.getStringRepresentation());
        parametersMap().put("ui_algorithm_version", this.suggestionAlgorithmVersion);
        this.usageInteractionName = "dashboard.suggestion_results";
    }

    /**
     * Returns the live map rather than a copy, so anything put through it also shows in
     * getParameters.
     */
    public HashMap<String, String> parametersMap() {
        return this.parameters;
    }

    @Override
    public String getUsageInteractionName() {
        return this.usageInteractionName;
    }
}
