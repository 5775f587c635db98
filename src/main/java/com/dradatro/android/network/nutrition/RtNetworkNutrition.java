package com.dradatro.android.network.nutrition;

import android.support.annotation.VisibleForTesting;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.nutrition.communication.FoodDetailResponseStructure;
import com.dradatro.android.network.nutrition.communication.FoodSuggestionsResponseStructure;
import com.dradatro.android.network.nutrition.communication.SearchResponseStructure;

import app.ui.CommaSeparatedAttributes;
import app.ui.CommunicationProvider;
import app.ui.NetworkConfiguration;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

@Metadata(mv = {1, 1, 11}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 )2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001)B\u000f\b\u0016\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0016\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J&\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00140\u00132\u0006\u0010\u0018\u001a\u00020\u00162\u0006\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u0016H\u0016J&\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00132\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u0016H\u0016J&\u0010 \u001a\b\u0012\u0004\u0012\u00020\u00140\u00132\u0006\u0010!\u001a\u00020\u00162\u0006\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u0016H\u0016J\u0016\u0010\"\u001a\b\u0012\u0004\u0012\u00020#0\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J&\u0010$\u001a\b\u0012\u0004\u0012\u00020#0\u00132\u0006\u0010%\u001a\u00020\u00162\u0006\u0010&\u001a\u00020\u00162\u0006\u0010'\u001a\u00020(H\u0016R\u000e\u0010\u0007\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\b\u001a\u00020\t8G\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR$\u0010\f\u001a\u00020\r2\u0006\u0010\f\u001a\u00020\r8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011\u00a8\u0006*", d2 = {"Lcom/dradatro/android/network/nutrition/RtNetworkNutrition;",
        "Lcom/dradatro/android/network/base/RtNetworkWrapper;",
        "Lcom/dradatro/android/network/nutrition/NutritionCommunication;",
        "Lcom/dradatro/android/network/nutrition/NutritionEndpoint;", "configuration",
        "Lcom/dradatro/android/network/base/RtNetworkConfiguration;",
        "(Lcom/dradatro/android/network/base/RtNetworkConfiguration;)V", "endpoint", "gsonBuilder",
        "Lcom/google/gson/GsonBuilder;", "getGsonBuilder", "()Lcom/google/gson/GsonBuilder;", "headerLanguages",
        "Lcom/dradatro/android/network/nutrition/CommaSeparatedAttributes;", "getHeaderLanguages",
        "()Lcom/dradatro/android/network/nutrition/CommaSeparatedAttributes;", "setHeaderLanguages",
        "(Lcom/dradatro/android/network/nutrition/CommaSeparatedAttributes;)V", "getFood", "Lio/reactivex/Single;",
        "Lcom/dradatro/android/network/nutrition/communication/FoodDetailResponseStructure;", "url", "",
        "getFoodByBarcodeV1", "barcode", "regions", "languages", "getFoodSuggestionsV1",
        "Lcom/dradatro/android/network/nutrition/communication/FoodSuggestionsResponseStructure;", "userId", "",
        "mealType", "getFoodV1", "servingId", "searchFood",
        "Lcom/dradatro/android/network/nutrition/communication/SearchResponseStructure;", "searchFoodV1", "query",
        "region", "pageSize", "", "Companion", "network-nutrition_release"})
public final class RtNetworkNutrition extends CommunicationProvider<NutritionCommunication> implements NutritionEndpoint {
    public static final Companion Companion = new Companion(null);
    private final NutritionEndpoint endpoint;

    @Metadata(mv = {1, 1, 11}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0007\u00a8\u0006\u0005", d2 = {"Lcom/dradatro/android/network/nutrition/RtNetworkNutrition$Companion;",
            "", "()V", "get", "Lcom/dradatro/android/network/nutrition/RtNetworkNutrition;",
            "network-nutrition_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RtNetworkNutrition get() {
            CommunicationProvider commonNetworkWrapper = CommunicationProvider.get(RtNetworkNutrition.class);

            Intrinsics.checkExpressionValueIsNotNull(commonNetworkWrapper, "RtNetworkWrapper.get(RtN\u2026orkNutrition::class.java)");
            return (RtNetworkNutrition) commonNetworkWrapper;
        }
    }

    public RtNetworkNutrition(NetworkConfiguration configuration) {
        super(NutritionCommunication.class, configuration);
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        NutritionCommunication communication = getCommunication();
        Intrinsics.checkExpressionValueIsNotNull(communication, "communication");
        NutritionEndpoint communicationInterface = communication.getCommunicationInterface();
        Intrinsics.checkExpressionValueIsNotNull(communicationInterface, "communication.communicationInterface");
        endpoint = communicationInterface;
    }

    public final CommaSeparatedAttributes getHeaderLanguages() {
        NutritionCommunication communication = getCommunication();
        Intrinsics.checkExpressionValueIsNotNull(communication, "communication");
        CommaSeparatedAttributes headerLanguages = communication.getHeaderLanguages();
        Intrinsics.checkExpressionValueIsNotNull(headerLanguages, "communication.headerLanguages");
        return headerLanguages;
    }

    public final void setHeaderLanguages(CommaSeparatedAttributes headerLanguages) {
        Intrinsics.checkParameterIsNotNull(headerLanguages, "headerLanguages");
        NutritionCommunication communication = getCommunication();
        Intrinsics.checkExpressionValueIsNotNull(communication, "communication");
        communication.setHeaderLanguages(headerLanguages);
    }

    @VisibleForTesting
    public final GsonBuilder getGsonBuilder() {
        NutritionCommunication communication = getCommunication();
        Intrinsics.checkExpressionValueIsNotNull(communication, "communication");
        GsonBuilder gsonBuilder = communication.getGsonBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gsonBuilder, "communication.gsonBuilder");
        return gsonBuilder;
    }

    @Override
    public Single<SearchResponseStructure> searchFoodV1(String query, String region, int pageSize) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(region, "region");
        return this.endpoint.searchFoodV1(query, region, pageSize);
    }

    @Override
    public Single<SearchResponseStructure> searchFood(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.endpoint.searchFood(url);
    }

    @Override
    public Single<FoodDetailResponseStructure> getFoodV1(String servingId, String regions, String languages) {
        Intrinsics.checkParameterIsNotNull(servingId, "servingId");
        Intrinsics.checkParameterIsNotNull(regions, "regions");
        Intrinsics.checkParameterIsNotNull(languages, "languages");
        return this.endpoint.getFoodV1(servingId, regions, languages);
    }

    @Override
    public Single<FoodDetailResponseStructure> getFood(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.endpoint.getFood(url);
    }

    @Override
    public Single<FoodDetailResponseStructure> getFoodByBarcodeV1(String barcode, String regions, String languages) {
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        Intrinsics.checkParameterIsNotNull(regions, "regions");
        Intrinsics.checkParameterIsNotNull(languages, "languages");
        return this.endpoint.getFoodByBarcodeV1(barcode, regions, languages);
    }

    @Override
    public Single<FoodSuggestionsResponseStructure> getFoodSuggestionsV1(long userId, String mealType, String languages) {
        Intrinsics.checkParameterIsNotNull(mealType, "mealType");
        Intrinsics.checkParameterIsNotNull(languages, "languages");
        return this.endpoint.getFoodSuggestionsV1(userId, mealType, languages);
    }

    public static final RtNetworkNutrition get() {
        return Companion.get();
    }
}
