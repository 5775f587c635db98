package com.dradatro.android.network.nutrition.communication;

import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.nutrition.communication.attributes.FoodAttributes;
import com.dradatro.android.network.nutrition.communication.attributes.ServingAttributes;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.Serving;
import com.dradatro.android.network.nutrition.exceptions.FoodNotFoundException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import app.ui.CommaSeparatedAttributes;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FoodDetailResponseStructure extends CommunicationStructure<FoodAttributes, ServingAttributes, Meta, CommunicationError> {
    public static final Companion Companion = new Companion(null);
    public static final String INCLUDED_SERVING_TYPE = "serving";
    public static final String RELATIONSHIP_DEFAULT_SERVING_TYPE = "default_serving";
    public static final String RELATIONSHIP_SERVINGS_TYPE = "servings";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final FoodDetail toFoodDetail(String foodLanguage, String servingLanguage, CommaSeparatedAttributes preferredLanguages) {
        Intrinsics.checkParameterIsNotNull(foodLanguage, "foodLanguage");
        Intrinsics.checkParameterIsNotNull(servingLanguage, "servingLanguage");
        Intrinsics.checkParameterIsNotNull(preferredLanguages, "preferredLanguages");
        if (getData().isEmpty()) {
            throw FoodDetailResponseStructure.<RuntimeException>sneakyThrow(new FoodNotFoundException());
        }
        Resource resource = (Resource) getData().get(0);
        LanguageHelper languageHelper = LanguageHelper.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(resource, "resource");
        LanguageEntry stringFromLanguageMap = languageHelper.getStringFromLanguageMap(((FoodAttributes) resource.getAttributes()).getName(), foodLanguage, preferredLanguages);
        List<Serving> servings = getServings(servingLanguage, preferredLanguages);
        Serving defaultServing = getDefaultServing(servings);
        String id = resource.getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "resource.id");
        String entryText = stringFromLanguageMap.getText();
        String brand = ((FoodAttributes) resource.getAttributes()).getBrand();
        String language = stringFromLanguageMap.getLanguage();
        List barcodes = ((FoodAttributes) resource.getAttributes()).getBarcodes();
        if (barcodes == null) {
            barcodes = CollectionsKt.emptyList();
        }
        Long deletedAt = ((FoodAttributes) resource.getAttributes()).getDeletedAt();
        long deletedAtValue = deletedAt != null ? deletedAt.longValue() : -1;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        return new FoodDetail(id, entryText, brand, language, barcodes, defaultServing, servings, deletedAtValue, instance.getTimeInMillis());
    }

    private final List<Serving> getServings(String servingLanguage, CommaSeparatedAttributes preferredLanguages) {
        Relationship relationship = (Relationship) ((Resource) getData().get(0)).getRelationships().getRelationship().get(RELATIONSHIP_SERVINGS_TYPE);
        if (relationship == null) {
            Intrinsics.throwNpe();
        }
        List<Data> data = relationship.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "data[0].relationships.re\u2026HIP_SERVINGS_TYPE]!!.data");
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) data, 10));
        for (Data entry : data) {
            Intrinsics.checkExpressionValueIsNotNull(entry, "data");
            arrayList.add(entry.getId());
        }
        List list = (List) arrayList;
        List list2 = null;
        List list3 = getIncluded();
        if (list3 != null) {
            Iterable<Resource> iterable = list3;
            Resource resource;
            Collection arrayList2 = new ArrayList();
            for (Resource resource2 : iterable) {
                resource = resource2;
                Intrinsics.checkExpressionValueIsNotNull(resource, "res");
                Object obj = (Intrinsics.areEqual((Object) "serving", (Object) resource.getType()) && list.contains(resource.getId())) ? 1 : null;
                if (obj != null) {
                    arrayList2.add(resource2);
                }
            }
            list2 = (List) arrayList2;
        }
        if (list2 == null) {
            list2 = CollectionsKt.emptyList();
        }
        Iterable<Resource> iterable2 = list2;
        Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) iterable2, 10));
        for (Resource it : iterable2) {
            Intrinsics.checkExpressionValueIsNotNull(it, "attrs");
            arrayList3.add(ServingHelper.createServingFromAttributes(it.getId(), (ServingAttributes) it.getAttributes(), servingLanguage, preferredLanguages));
        }
        return (List) arrayList3;
    }

    private final Serving getDefaultServing(List<Serving> list) {
        Relationship relationship = (Relationship) ((Resource) getData().get(0)).getRelationships().getRelationship().get(RELATIONSHIP_DEFAULT_SERVING_TYPE);
        if (relationship == null) {
            Intrinsics.throwNpe();
        }
        Data data = (Data) relationship.getData().get(0);
        Intrinsics.checkExpressionValueIsNotNull(data, "data[0].relationships.re\u2026T_SERVING_TYPE]!!.data[0]");
        Object id = data.getId();
        Iterable<Serving> iterable = list;
        Collection arrayList = new ArrayList();
        for (Serving it : iterable) {
            if (Intrinsics.areEqual((Object) ((Serving) it).getId(), id)) {
                arrayList.add(it);
            }
        }
        return (Serving) FoodDetailResponseStructureKt.firstOrDefault((List) arrayList, list.get(0));
    }

    // Throws any exception unchecked, as Kotlin does for FoodNotFoundException.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
