package com.dradatro.android.network.nutrition.communication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;


public final class FoodDetailResponseStructureKt {
    static final <T> T firstOrDefault(Iterable<? extends T> iterable, T defaultValue) {
        if (iterable instanceof List) {
            return ((List) iterable).isEmpty() ? defaultValue : (T) ((List) iterable).get(0);
        } else {
            Iterator<? extends T> it = iterable.iterator();
            return it.hasNext() ? it.next() : defaultValue;
        }
    }

    static final <E> void addAll(LinkedHashSet<E> set, LinkedHashSet<E> elements) {
        Iterable<E> iterable = elements;
        for (E e : iterable) {
            if (e != null) {
                set.add(e);
            }
        }
    }

    static final <K, V> Map<K, V> filterNotNullValues(Map<K, ? extends V> map) {
        Map linkedHashMap = new LinkedHashMap();
        Iterator<? extends Map.Entry<K, ? extends V>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, ? extends V> entry = it.next();
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap;
    }
}
