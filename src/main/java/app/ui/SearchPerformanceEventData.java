/*
 * Packs a food search into a string map under ui_ keys and passes it to PerformanceEvent with the
 * name dashboard.search_results. The map holds the query, the result count, a CSV of serving ids
 * from the results, the algorithm version and the tracking info and detail. The protected no-arg
 * constructor lets subclasses pass nothing to the parent and supply their name and parameters by
 * overriding getters.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSearchResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dashboard search events; this one reports the results shown for a query (its subclasses report
 * other dashboard interactions under the same type).
 */
public class SearchPerformanceEventData extends PerformanceEvent {
    protected SearchPerformanceEventData() {
        super();
    }

    public SearchPerformanceEventData(String query, int resultsCount, List<FoodSearchResult> results, String searchAlgorithmVersion, String trackingInfo, String trackingDetail) {
        // searchParameters is static because it runs inside the super(...) argument list, before
        // the instance exists.
        super("dashboard.search_results", "balance.dashboard", searchParameters(query, resultsCount, results, searchAlgorithmVersion, trackingInfo, trackingDetail));
    }

    private static Map<String, String> searchParameters(String query, int resultsCount, List<FoodSearchResult> results, String searchAlgorithmVersion, String trackingInfo, String trackingDetail) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("ui_query", query);
        // The count comes from its own argument, not from results.size(), and is stored as decimal
        // text, e.g. 3 becomes "3".
        parameters.put("ui_results_count", String.valueOf(resultsCount));
        parameters.put("ui_results", ServingIdsCsv.fromFoodList(results));
        parameters.put("ui_algorithm_version", searchAlgorithmVersion);
        parameters.put("ui_tracking_info", trackingInfo);
        parameters.put("ui_tracking_detail", trackingDetail);
        return parameters;
    }

    @Override
    public String getUsageInteractionType() {
        // Returns the same type string the full constructor passes to super, so subclasses built
        // with the no-arg constructor still report it.
        return "balance.dashboard";
    }
}
