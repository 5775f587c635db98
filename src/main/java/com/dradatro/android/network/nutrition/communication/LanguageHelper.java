package com.dradatro.android.network.nutrition.communication;

import android.support.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.ui.CommaSeparatedAttributes;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 11}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J.\u0010\u0005\u001a\u00020\u00062\u0014\u0010\u0007\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0006\u0012\u0004\u0018\u00010\u00040\b2\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u000bH\u0007J&\u0010\f\u001a\u0004\u0018\u00010\u00062\u0006\u0010\r\u001a\u00020\u00042\u0012\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\bH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/dradatro/android/network/nutrition/communication/LanguageHelper;", "", "()V", "DEFAULT_LANGUAGE", "", "getStringFromLanguageMap", "Lcom/dradatro/android/network/nutrition/communication/LanguageEntry;", "languageMap", "", "primaryLanguage", "preferredLanguages", "Lcom/dradatro/android/network/nutrition/CommaSeparatedAttributes;", "handleRegions", "langOnly", "network-nutrition_release"})
public final class LanguageHelper {
    public static final String DEFAULT_LANGUAGE = "en";
    public static final LanguageHelper INSTANCE = new LanguageHelper();

    private LanguageHelper() {
    }

    @VisibleForTesting(otherwise = 3)
    public final LanguageEntry getStringFromLanguageMap(Map<String, String> languageMap, String primaryLanguage, CommaSeparatedAttributes preferredLanguages) {
        Intrinsics.checkParameterIsNotNull(languageMap, "languageMap");
        Intrinsics.checkParameterIsNotNull(primaryLanguage, "primaryLanguage");
        Intrinsics.checkParameterIsNotNull(preferredLanguages, "preferredLanguages");
        Map nonNullMap = FoodDetailResponseStructureKt.filterNotNullValues(languageMap);
        LinkedHashSet languagesInOrderOfPreference = new LinkedHashSet();
        languagesInOrderOfPreference.add(primaryLanguage);
        FoodDetailResponseStructureKt.addAll(languagesInOrderOfPreference, (LinkedHashSet) preferredLanguages);
        languagesInOrderOfPreference.add(DEFAULT_LANGUAGE);
        Iterator it2 = languagesInOrderOfPreference.iterator();
        while (it2.hasNext()) {
            String lang = (String) it2.next();
            if (nonNullMap.containsKey(lang)) {
                Intrinsics.checkExpressionValueIsNotNull(lang, "lang");
                return new LanguageEntry(lang, (String) MapsKt.getValue(nonNullMap, lang));
            }
            Intrinsics.checkExpressionValueIsNotNull(lang, "lang");
            // a regional code such as "de-AT" falls back to its base language
            if (StringsKt.contains(lang, "-", false)) {
                LanguageEntry result = INSTANCE.handleRegions((String) StringsKt.split(lang, new String[]{"-"}, false, 0).get(0), nonNullMap);
                if (result != null) {
                    return result;
                }
            }
        }
        String str = (String) FoodDetailResponseStructureKt.firstOrDefault((Iterable) nonNullMap.keySet(), "");
        String str2 = (String) nonNullMap.get(str);
        String it;
        if (str2 == null) {
            it = "";
        } else {
            it = str2;
        }
        return new LanguageEntry(str, it);
    }

    private final LanguageEntry handleRegions(String langOnly, Map<String, String> languageMap) {
        LanguageEntry languageEntry;
        if (languageMap.containsKey(langOnly)) {
            languageEntry = new LanguageEntry(langOnly, MapsKt.getValue(languageMap, langOnly));
        } else {
            Iterable entries = languageMap.entrySet();
            Collection matching = new ArrayList();
            for (Object element : entries) {
                Object it = element;
                Map.Entry entry = (Map.Entry) it;
                if (StringsKt.startsWith((String) entry.getKey(), langOnly + "-", false)) {
                    matching.add(element);
                }
            }
            Map.Entry firstMatch = (Map.Entry) CollectionsKt.firstOrNull((List) matching);
            if (firstMatch != null) {
                languageEntry = new LanguageEntry((String) firstMatch.getKey(), (String) firstMatch.getValue());
            } else {
                languageEntry = null;
            }
        }
        return languageEntry;
    }
}
