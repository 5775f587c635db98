package com.dradatro.android.network.nutrition;

import android.support.annotation.VisibleForTesting;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.nutrition.communication.FoodDetailResponseStructure;
import com.dradatro.android.network.nutrition.communication.FoodSuggestionsResponseStructure;
import com.dradatro.android.network.nutrition.communication.SearchResponseStructure;

import app.ui.CommaSeparatedAttributes;
import app.ui.CommunicationProvider;
import app.ui.NetworkConfiguration;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public final class RtNetworkNutrition extends CommunicationProvider<NutritionCommunication> implements NutritionEndpoint {
    public static final Companion Companion = new Companion(null);
    private final NutritionEndpoint endpoint;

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
