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
import com.dradatro.android.network.nutrition.communication.attributes.FoodSearchResultAttributes;
import com.dradatro.android.network.nutrition.communication.attributes.SearchResultMeta;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResponseStructure extends CommunicationStructure<FoodSearchResultAttributes, Attributes, SearchResultMeta, CommunicationError> {
    public static final String FOOD_DATA_TYPE = "food";
    public static final String FOOD_RELATIONSHIP_TYPE = "food";
    public static final String LINK_NEXT = "next";
    public static final String LINK_TYPE = "self";
    public static final String SERVING_RELATIONSHIP_TYPE = "serving";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final List<FoodSearchResult> getFoodSearchResults() {
        List<FoodSearchResult> all = new ArrayList<>();
        for (Resource<FoodSearchResultAttributes> resource : getData()) {
            Intrinsics.checkExpressionValueIsNotNull(resource, "resource");
            Relationships relationships = resource.getRelationships();
            Map relationshipMap = relationships != null ? relationships.getRelationship() : null;
            Relationship relationship = relationshipMap != null ? (Relationship) relationshipMap.get(FOOD_RELATIONSHIP_TYPE) : null;
            Links links;
            Map linkMap;
            // the food's self link is looked up but not used
            if (relationship != null) {
                links = relationship.getLinks();
                if (links != null) {
                    linkMap = links.getLinks();
                    if (linkMap != null) {
                        Link selfLink = (Link) linkMap.get(LINK_TYPE);
                        if (selfLink != null) {
                            String selfUrl = selfLink.getUrl();
                        }
                    }
                }
            }
            if (relationship == null) {
                Intrinsics.throwNpe();
            }
            Object foodData = relationship.getData().get(0);
            Intrinsics.checkExpressionValueIsNotNull(foodData, "foodRelationship!!.data[0]");
            String foodId = ((Data) foodData).getId();
            relationship = relationshipMap != null ? (Relationship) relationshipMap.get(SERVING_RELATIONSHIP_TYPE) : null;
            if (relationship == null) {
                Intrinsics.throwNpe();
            }
            Object servingData = relationship.getData().get(0);
            Intrinsics.checkExpressionValueIsNotNull(servingData, "relationshipMap?.get(Sea\u2026ATIONSHIP_TYPE)!!.data[0]");
            String servingId = ((Data) servingData).getId();
            String id3 = resource.getId();
            Intrinsics.checkExpressionValueIsNotNull(id3, "resource.id");
            Intrinsics.checkExpressionValueIsNotNull(foodId, foodId);
            Intrinsics.checkExpressionValueIsNotNull(servingId, "servingId");
            String name = resource.getAttributes().getName();
            String brand = resource.getAttributes().getBrand();
            String language = resource.getAttributes().getLanguage();
            all.add(new FoodSearchResult(id3, foodId, servingId, name, brand, 0.0d, "", 0.0d, language));
        }
        return all;
    }

    public final FoodSearchResponse toFoodSearchResponse() {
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
        return new FoodSearchResponse(getFoodSearchResults(), getMeta().getOverallCount(), getMeta().getSearchAlgorithmVersion(), nextUrl);
    }
}
