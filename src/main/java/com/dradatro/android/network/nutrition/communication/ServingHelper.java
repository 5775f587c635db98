package com.dradatro.android.network.nutrition.communication;

import android.support.annotation.VisibleForTesting;

import com.dradatro.android.network.nutrition.communication.attributes.ServingAttributes;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.Map;

import app.ui.CommaSeparatedAttributes;
import kotlin.jvm.internal.Intrinsics;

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
