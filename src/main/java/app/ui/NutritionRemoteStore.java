/*
 * Serves food search, food detail, barcode lookup and meal suggestions from the shared
 * RtNetworkNutrition client as RxJava Singles of domain objects. Each public request method first
 * checks the device's active network and returns a failed Single carrying NoNetworkException when
 * offline. Otherwise it issues the call with the stored regions and maps the wire structure to a
 * domain type. Languages are kept on the shared client rather than in this object, so every
 * instance reads and writes the same header languages.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dradatro.android.network.nutrition.NoNetworkException;
import com.dradatro.android.network.nutrition.RtNetworkNutrition;
import com.dradatro.android.network.nutrition.communication.FoodDetailResponseStructure;
import com.dradatro.android.network.nutrition.communication.FoodSuggestionsResponseStructure;
import com.dradatro.android.network.nutrition.communication.SearchResponseStructure;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import java.util.Collection;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class NutritionRemoteStore implements RemoteStore {
    /**
     * Application context, used only for the connectivity lookup.
     */
    private final Context context;

    /**
     * Region list sent with every request except searchFoodByUrl; it must be non-null before those
     * calls, since toFilteredCommaString is invoked on it.
     */
    private CommaSeparatedAttributes regions;
    public static final Companion Companion = new Companion();

    @Override
    public CommaSeparatedAttributes getRegions() {
        return this.regions;
    }

    @Override
    public void setRegions(CommaSeparatedAttributes regions) {
        this.regions = regions;
    }

    @Override
    public CommaSeparatedAttributes getLanguages() {
        // Reads through to the shared client, so a change made by any holder of RtNetworkNutrition
        // shows up here.
        return RtNetworkNutrition.Companion.get().getHeaderLanguages();
    }

    @Override
    public void setLanguages(CommaSeparatedAttributes languages) {
        RtNetworkNutrition.Companion.get().setHeaderLanguages(languages);
    }

    @Override
    public Single<FoodSearchResponse> searchFood(String query) {
        // A missing service, a service that is not a ConnectivityManager, or no active network all
        // count as offline. The check runs when this method is called, not when the returned
        // Single is subscribed.
        Object systemService = this.context.getSystemService("connectivity");
        ConnectivityManager manager = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
        NetworkInfo activeNetworkInfo;
        boolean connectedOrConnecting;
        if (manager != null && (activeNetworkInfo = manager.getActiveNetworkInfo()) != null) {
            connectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        } else {
            connectedOrConnecting = false;
        }
        Single<FoodSearchResponse> result;
        if (!connectedOrConnecting) {
            // Offline returns an already-failed Single and sends no request.
            result = Single.error(new NoNetworkException());
        } else {
            // Sends the query with the filtered region string; the last argument is always 30 for
            // this search.
            result = mapSearchFoodResponse(RtNetworkNutrition.Companion.get()
                    .searchFoodV1(query, getRegions().toFilteredCommaString(), 30));
        }
        return result;
    }

    @Override
    public Single<FoodSearchResponse> searchFoodByUrl(String url) {
        Object systemService = this.context.getSystemService("connectivity");
        ConnectivityManager manager = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
        NetworkInfo activeNetworkInfo;
        boolean connectedOrConnecting;
        if (manager != null && (activeNetworkInfo = manager.getActiveNetworkInfo()) != null) {
            connectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        } else {
            connectedOrConnecting = false;
        }
        Single<FoodSearchResponse> result;
        if (!connectedOrConnecting) {
            result = Single.error(new NoNetworkException());
        } else {
            // The URL is passed to the client unchanged, with no region or language filter added
            // here.
            result = mapSearchFoodResponse(RtNetworkNutrition.Companion.get().searchFood(url));
        }
        return result;
    }

    @Override
    public Single<FoodDetail> getFood(String servingId, String foodLanguage, String servingLanguage) {
        Object systemService = this.context.getSystemService("connectivity");
        ConnectivityManager manager = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
        NetworkInfo activeNetworkInfo;
        boolean connectedOrConnecting;
        if (manager != null && (activeNetworkInfo = manager.getActiveNetworkInfo()) != null) {
            connectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        } else {
            connectedOrConnecting = false;
        }
        Single<FoodDetail> result;
        if (!connectedOrConnecting) {
            result = Single.error(new NoNetworkException());
        } else {
            // The food's own language goes first, followed by the header languages
            CommaSeparatedAttributes languages = new CommaSeparatedAttributes();
            // For foodLanguage "de" and header languages en, fr, the list holds de, en, fr in that
            // order before it is joined.
            languages.add(foodLanguage);
            languages.addAll((Collection) getLanguages());
            // The two languages also go to mapFood, which hands them on to toFoodDetail.
            result = mapFood(RtNetworkNutrition.Companion.get().getFoodV1(servingId,
                    getRegions().toFilteredCommaString(), languages.toFilteredCommaString()),
                    foodLanguage, servingLanguage);
        }
        return result;
    }

    @Override
    public Single<FoodDetail> getFoodByBarcode(String barcode) {
        Object systemService = this.context.getSystemService("connectivity");
        ConnectivityManager manager = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
        NetworkInfo activeNetworkInfo;
        boolean connectedOrConnecting;
        if (manager != null && (activeNetworkInfo = manager.getActiveNetworkInfo()) != null) {
            connectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        } else {
            connectedOrConnecting = false;
        }
        Single<FoodDetail> result;
        if (!connectedOrConnecting) {
            result = Single.error(new NoNetworkException());
        } else {
            // A barcode lookup has no known food or serving language, so empty strings go to
            // mapFood and only the header languages are sent.
            result = mapFood(RtNetworkNutrition.Companion.get().getFoodByBarcodeV1(barcode,
                    getRegions().toFilteredCommaString(), getLanguages().toFilteredCommaString()),
                    "", "");
        }
        return result;
    }

    @Override
    public Single<FoodSuggestionsResponse> getFoodSuggestions(long userId, String mealType) {
        Object systemService = this.context.getSystemService("connectivity");
        ConnectivityManager manager = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
        NetworkInfo activeNetworkInfo;
        boolean connectedOrConnecting;
        if (manager != null && (activeNetworkInfo = manager.getActiveNetworkInfo()) != null) {
            connectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        } else {
            connectedOrConnecting = false;
        }
        Single<FoodSuggestionsResponse> result;
        if (!connectedOrConnecting) {
            result = Single.error(new NoNetworkException());
        } else {
            // User id and meal type are passed unchanged along with the regions; no language is
            // sent for suggestions.
            result = mapFoodSuggestions(RtNetworkNutrition.Companion.get()
                    .getFoodSuggestionsV1(userId, mealType, getRegions().toFilteredCommaString()));
        }
        return result;
    }

    private final Single<FoodSearchResponse> mapSearchFoodResponse(Single<SearchResponseStructure> searchFoodResponse) {
        // The raw Function cast lets the shared untyped mapper work on this typed Single; only
        // successful results are mapped, and errors pass through unchanged.
        Single mapped = searchFoodResponse.map((Function) SearchResponseMapper.INSTANCE);
        return mapped;
    }

    private final Single<FoodSuggestionsResponse> mapFoodSuggestions(Single<FoodSuggestionsResponseStructure> foodSuggestionsResponse) {
        Single mapped = foodSuggestionsResponse.map((Function) FoodSuggestionsMapper.INSTANCE);
        return mapped;
    }

    private final Single<FoodDetail> mapFood(Single<FoodDetailResponseStructure> foodDetailResponse, String foodLanguage, String servingLanguage) {
        // The anonymous mapper captures this call's two languages but reads getLanguages() only
        // when the response is mapped, so a setLanguages call made in between changes the result.
        Single mapped = foodDetailResponse.map((Function) new Function() {
            @Override
            public Object apply(Object response) {
                return map((FoodDetailResponseStructure) response);
            }

            public final FoodDetail map(FoodDetailResponseStructure it) {
                return it.toFoodDetail(foodLanguage, servingLanguage, NutritionRemoteStore.this.getLanguages());
            }
        });
        return mapped;
    }

    public NutritionRemoteStore(Context context, CommaSeparatedAttributes regions, CommaSeparatedAttributes languages) {
        this.regions = regions;
        // Keeping the application context avoids holding on to a shorter-lived caller context.
        this.context = context.getApplicationContext();
        // Overwrites the header languages on the shared client for every other user of it, not
        // just for this store.
        RtNetworkNutrition.Companion.get().setHeaderLanguages(languages);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
