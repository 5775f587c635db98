package com.dradatro.android.network.nutrition.communication;

import android.support.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.ui.CommaSeparatedAttributes;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
