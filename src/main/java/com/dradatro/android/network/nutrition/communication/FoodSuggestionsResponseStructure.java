package com.dradatro.android.network.nutrition.communication;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.base.data.links.Link;
import com.dradatro.android.network.base.data.links.Links;
import com.dradatro.android.network.nutrition.communication.attributes.FoodSuggestionAttributes;
import com.dradatro.android.network.nutrition.communication.attributes.FoodSuggestionsMeta;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000e2\u001a\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0001:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\f\u001a\u00020\rR\u001a\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u000f", d2 = {"Lcom/dradatro/android/network/nutrition/communication/FoodSuggestionsResponseStructure;", "Lcom/dradatro/android/network/base/data/CommunicationStructure;", "Lcom/dradatro/android/network/nutrition/communication/attributes/FoodSuggestionAttributes;", "Lcom/dradatro/android/network/base/data/Attributes;", "Lcom/dradatro/android/network/nutrition/communication/attributes/FoodSuggestionsMeta;", "Lcom/dradatro/android/network/base/data/CommunicationError;", "()V", "foodSuggestions", "", "Lcom/dradatro/android/network/nutrition/domain/FoodSuggestion;", "getFoodSuggestions", "()Ljava/util/List;", "toFoodSuggestionsResponse", "Lcom/dradatro/android/network/nutrition/domain/response/FoodSuggestionsResponse;", "Companion", "network-nutrition_release"})
public final class FoodSuggestionsResponseStructure extends CommunicationStructure<FoodSuggestionAttributes, Attributes, FoodSuggestionsMeta, CommunicationError> {
    public static final String FOOD_DATA_TYPE = "food";
    public static final String FOOD_RELATIONSHIP_TYPE = "food";
    public static final String LINK_NEXT = "next";
    public static final String LINK_TYPE = "self";
    public static final String RECEIVER_RELATIONSHIP_TYPE = "receiver";
    public static final String SERVING_DATA_TYPE = "serving";
    public static final String SUGGESTED_ENTITY_RELATIONSHIP_TYPE = "suggested_entity";
    public static final String USER_DATA_TYPE = "user";
    public static final Companion Companion = new Companion(null);

    @Metadata(mv = {1, 1, 11}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/dradatro/android/network/nutrition/communication/FoodSuggestionsResponseStructure$Companion;", "", "()V", "FOOD_DATA_TYPE", "", "FOOD_RELATIONSHIP_TYPE", "LINK_NEXT", "LINK_TYPE", "RECEIVER_RELATIONSHIP_TYPE", "SERVING_DATA_TYPE", "SUGGESTED_ENTITY_RELATIONSHIP_TYPE", "USER_DATA_TYPE", "network-nutrition_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final List<FoodSuggestion> getFoodSuggestions() {
        List<FoodSuggestion> all = new ArrayList<>();
        for (Resource<FoodSuggestionAttributes> resource : getData()) {
            Intrinsics.checkExpressionValueIsNotNull(resource, "resource");
            Relationships relationships = resource.getRelationships();
            Map relationshipMap = relationships != null ? relationships.getRelationship() : null;
            Relationship relationship = relationshipMap != null ? (Relationship) relationshipMap.get(SUGGESTED_ENTITY_RELATIONSHIP_TYPE) : null;
            if (relationship == null) {
                Intrinsics.throwNpe();
            }
            Object servingData = relationship.getData().get(0);
            Intrinsics.checkExpressionValueIsNotNull(servingData, "relationshipMap?.get(Foo\u2026ATIONSHIP_TYPE)!!.data[0]");
            String servingId = ((Data) servingData).getId();
            relationship = relationshipMap != null ? (Relationship) relationshipMap.get(FOOD_RELATIONSHIP_TYPE) : null;
            if (relationship == null) {
                Intrinsics.throwNpe();
            }
            Object foodData = relationship.getData().get(0);
            Intrinsics.checkExpressionValueIsNotNull(foodData, "relationshipMap?.get(Foo\u2026ATIONSHIP_TYPE)!!.data[0]");
            String foodId = ((Data) foodData).getId();
            String id3 = resource.getId();
            Intrinsics.checkExpressionValueIsNotNull(id3, "resource.id");
            Intrinsics.checkExpressionValueIsNotNull(foodId, foodId);
            Intrinsics.checkExpressionValueIsNotNull(servingId, "servingId");
            String name = resource.getAttributes().getName();
            String brand = resource.getAttributes().getBrand();
            double unitAmount = resource.getAttributes().getUnitAmount();
            String unit = resource.getAttributes().getUnit();
            double calories = resource.getAttributes().getCalories();
            String language = resource.getAttributes().getLanguage();
            all.add(new FoodSuggestion(id3, foodId, servingId, name, brand, unitAmount, unit, calories, language));
        }
        return all;
    }

    public final FoodSuggestionsResponse toFoodSuggestionsResponse() {
        Links links = getLinks();
        Map linkMap = links != null ? links.getLinks() : null;
        String nextUrl = "";
        Link nextLink = linkMap != null ? (Link) linkMap.get(LINK_NEXT) : null;
        if (nextLink != null) {
            String url = nextLink.getUrl();
            if (url != null) {
                nextUrl = url;
            }
        }
        return new FoodSuggestionsResponse(getFoodSuggestions(), getMeta().getOverallCount(), getMeta().getSuggestionAlgorithmVersion(), nextUrl);
    }
}
