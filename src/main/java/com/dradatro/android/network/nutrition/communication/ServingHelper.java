package com.dradatro.android.network.nutrition.communication;

import android.support.annotation.VisibleForTesting;

import com.dradatro.android.network.nutrition.communication.attributes.ServingAttributes;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.Map;

import app.ui.CommaSeparatedAttributes;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J(\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH\u0007\u00a8\u0006\f", d2 = {"Lcom/dradatro/android/network/nutrition/communication/ServingHelper;", "", "()V", "createServingFromAttributes", "Lcom/dradatro/android/network/nutrition/domain/Serving;", "servingId", "", "attributes", "Lcom/dradatro/android/network/nutrition/communication/attributes/ServingAttributes;", "servingLanguage", "preferredLanguages", "Lcom/dradatro/android/network/nutrition/CommaSeparatedAttributes;", "network-nutrition_release"})
public final class ServingHelper {
    public static final ServingHelper INSTANCE = new ServingHelper();

    private ServingHelper() {
    }

    @VisibleForTesting(otherwise = 3)
    public static final Serving createServingFromAttributes(String servingId, ServingAttributes attributes, String servingLanguage, CommaSeparatedAttributes preferredLanguages) {
        Intrinsics.checkParameterIsNotNull(servingId, "servingId");
        Intrinsics.checkParameterIsNotNull(attributes, "attributes");
        Intrinsics.checkParameterIsNotNull(servingLanguage, "servingLanguage");
        Intrinsics.checkParameterIsNotNull(preferredLanguages, "preferredLanguages");
        Map<String, Double> nutrients = attributes.getNutrients();
        String unit = LanguageHelper.INSTANCE.getStringFromLanguageMap(attributes.getUnit(), servingLanguage, preferredLanguages).getText();
        double unitAmount = attributes.getUnitAmount();
        Long deletedAt = attributes.getDeletedAt();
        long deletedAtTimestamp = deletedAt != null ? deletedAt.longValue() : -1L;
        Serving serving = new Serving(servingId, unit, unitAmount, new NutrientsBuilder().setNutrients(nutrients).createNutrients(), deletedAtTimestamp);
        return serving;
    }
}
