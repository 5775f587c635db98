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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
