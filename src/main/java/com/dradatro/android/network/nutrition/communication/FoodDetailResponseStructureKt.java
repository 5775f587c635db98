package com.dradatro.android.network.nutrition.communication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0 \n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\u0004\n\u0002\u0010\u001c\n\u0002\b\u0003\u001a(\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00032\u000e\u0010\u0004\u001a\n\u0012\u0006\u0012\u0004\u0018\u0001H\u00020\u0003H\u0002\u001a2\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u0002H\u0007\u0012\u0004\u0012\u0002H\b0\u0006\"\u0004\b\0\u0010\u0007\"\u0004\b\u0001\u0010\b*\u0010\u0012\u0004\u0012\u0002H\u0007\u0012\u0006\u0012\u0004\u0018\u0001H\b0\u0006H\u0002\u001a%\u0010\t\u001a\u0002H\n\"\u0004\b\0\u0010\n*\b\u0012\u0004\u0012\u0002H\n0\u000b2\u0006\u0010\f\u001a\u0002H\nH\u0002\u00a2\u0006\u0002\u0010\r\u00a8\u0006\u000e", d2 = {"addAll",
        "", "E", "Ljava/util/LinkedHashSet;", "elements", "filterNotNullValues", "", "K", "V", "firstOrDefault", "T",
        "", "default", "(Ljava/lang/Iterable;Ljava/lang/Object;)Ljava/lang/Object;", "network-nutrition_release"})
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
