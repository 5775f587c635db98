/*
 * Converts inbox Notification objects, org.json objects, React Native bridge maps and Android
 * Bundles into one another. notificationsToWritableArray turns each notification into a bridge map
 * through notificationToBundle, which converts the notification's root params with
 * jsonObjectToWritableMap. readableMapToBundle walks a ReadableMap recursively and hands arrays to
 * putArrayIntoBundle, which calls back into readableMapToBundle for arrays of maps.
 * toStringHashMap flattens a ReadableMap's top-level values to strings. The class keeps no state
 * beyond its single shared instance.
 */
package app.ui;

import android.os.Bundle;

import com.emarsys.mobileengage.inbox.model.Notification;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentTypeUtils {
    /**
     * Both static fields point to the same object, and the private constructor prevents any other
     * instance, so the methods are reached through either name.
     */
    public static final ContentTypeUtils instance = new ContentTypeUtils();
    public static final ContentTypeUtils INSTANCE = instance;

    private ContentTypeUtils() {
    }

    /**
     * A null list yields an empty array rather than null. A null element still adds an entry,
     * because notificationToBundle returns an empty map for null. Entries follow the list's
     * iteration order.
     */
    public final WritableArray notificationsToWritableArray(List<? extends Notification> notifications) {
        WritableArray array = Arguments.createArray();
        if (notifications != null) {
            Iterator iterator = notifications.iterator();

            while (iterator.hasNext()) {
                Notification item = (Notification) iterator.next();
                WritableMap bundle = instance.notificationToBundle(item);
                array.pushMap(bundle);
            }
        }

        Intrinsics.checkExpressionValueIsNotNull(array, "Arguments.createArray()\n…ficationToBundle(it)) } }");

        return (WritableArray) array;
    }

    /**
     * Returns an empty map, not null, when the notification is null, so callers can push the
     * result without checking it.
     */
    public final WritableNativeMap notificationToBundle(Notification notification) {
        WritableNativeMap result;
        final WritableNativeMap map = result = new WritableNativeMap();
        if (notification != null) {
            map.putString("id", notification.getId());
            map.putString("sid", notification.getSid());
            map.putString("title", notification.getTitle());
            map.putString("body", notification.getBody());
            // Expiration time is stored as an int and received time as a double, so the JavaScript
            // side reads both as numbers.
            map.putInt("expirationTime", notification.getExpirationTime());
            map.putDouble("receivedAt", notification.getReceivedAt());
            ContentTypeUtils utils = instance;
            JSONObject rootParams = notification.getRootParams();
            // A notification whose root params are null throws here, and no map is returned for
            // it.
            Intrinsics.checkExpressionValueIsNotNull(rootParams, "rootParams");
            WritableMap params = utils.jsonObjectToWritableMap(rootParams);
            map.putMap("rootParams", params);
        }

        return result;
    }

    /**
     * Values from toHashMap are turned into strings with toString, and null values stay null. A
     * Double 3.0 becomes "3.0", and a nested map becomes its toString text rather than a nested
     * structure.
     */
    public final HashMap<String, String> toStringHashMap(ReadableMap readableMap) {
        Intrinsics.checkParameterIsNotNull(readableMap, "readableMap");
        HashMap values = readableMap.toHashMap();
        if (values != null) {
            Map source = (Map) values;
            // The capacity from mapCapacity sizes the map for all entries up front; the result is
            // then copied into a plain HashMap, so the insertion order kept here is lost.
            Map destination = new LinkedHashMap(MapsKt.mapCapacity(source.size()));
            Iterator iterator = source.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                destination.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }

            return new HashMap(destination);
        } else {
            return new HashMap();
        }
    }

    /**
     * Keys are copied one level deep. A value such as 2.5, a Long, a nested object, an array or
     * JSON null matches none of the checks and is dropped without a log message.
     */
    public final WritableMap jsonObjectToWritableMap(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        WritableNativeMap map = new WritableNativeMap();
        Iterator<String> iterator = jsonObject.keys();

        // Only string, integer and boolean values are copied
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    map.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    map.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Boolean) {
                    map.putBoolean(key, ((Boolean) value).booleanValue());
                }
            } catch (JSONException e) {
                Object[] formatArgs = new Object[]{key};
                String message = String.format("jsonObjectToWritableMap: Failed to add %s to WritableMap",
                        Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                LogFacade.e("contentConverter", message);
            }
        }

        return (WritableMap) map;
    }

    /**
     * Builds a Bundle with the same keys, recursing into nested maps. A key whose type is Null, or
     * any type with no case, is left out of the Bundle entirely.
     */
    public final Bundle readableMapToBundle(ReadableMap readableMap) {
        Intrinsics.checkParameterIsNotNull(readableMap, "readableMap");
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            if (type != null) {
                switch (type) {
                    case Map:
                        ReadableMap nestedMap = readableMap.getMap(key);
                        Intrinsics.checkExpressionValueIsNotNull(nestedMap, "readableMap.getMap(key)");
                        // The recursion depth equals the nesting depth of the map, so each nested
                        // map becomes a nested Bundle.
                        bundle.putBundle(key, readableMapToBundle(nestedMap));
                        break;
                    case String:
                        bundle.putString(key, readableMap.getString(key));
                        break;
                    case Number:
                        // Every number is stored as a double, so an integer 5 arrives as 5.0 and
                        // readers must use getDouble for it.
                        bundle.putDouble(key, readableMap.getDouble(key));
                        break;
                    case Array:
                        Intrinsics.checkExpressionValueIsNotNull(key, "key");
                        ReadableArray nestedArray = readableMap.getArray(key);
                        Intrinsics.checkExpressionValueIsNotNull(nestedArray, "readableMap.getArray(key)");
                        // Arrays are delegated so their element type can be chosen from the first
                        // element.
                        this.putArrayIntoBundle(bundle, key, nestedArray);
                        break;
                    case Boolean:
                        bundle.putBoolean(key, readableMap.getBoolean(key));
                }
            }
        }

        return bundle;
    }

    // The element type of the whole array is taken from its first element
    private final void putArrayIntoBundle(Bundle bundle, String key, ReadableArray array) {
        // An empty array has no element to take a type from, so it is stored as an empty int array
        // under the key.
        if (array.size() == 0) {
            bundle.putIntArray(key, new int[0]);
        } else {
            // If the first element is Null or a nested array, no case matches and the key is
            // absent from the Bundle.
            ReadableType type = array.getType(0);
            if (type != null) {
                switch (type) {
                    case Map:
                        // Each element becomes a Bundle through readableMapToBundle, and the
                        // Object array holding them is stored with putSerializable because Java
                        // arrays are Serializable.
                        Object[] maps = new Object[array.size()];
                        int mapIndex = 0;

                        for (int mapCount = array.size(); mapIndex < mapCount; ++mapIndex) {
                            ReadableMap element = array.getMap(mapIndex);
                            Intrinsics.checkExpressionValueIsNotNull(element, "array.getMap(i)");
                            maps[mapIndex] = readableMapToBundle(element);
                        }

                        bundle.putSerializable(key, (Serializable) maps);
                        break;
                    case String:
                        String[] strings = new String[array.size()];
                        int stringIndex = 0;

                        // Every index is read as a string, in the same order as the source array.
                        for (int stringCount = array.size(); stringIndex < stringCount; ++stringIndex) {
                            strings[stringIndex] = array.getString(stringIndex);
                        }

                        bundle.putStringArray(key, strings);
                        break;
                    // Elements are read as double, as single numbers are, so 2.7 stays 2.7.
                    case Number:
                        double[] numbers = new double[array.size()];
                        int numberIndex = 0;

                        for (int numberCount = array.size(); numberIndex < numberCount; ++numberIndex) {
                            numbers[numberIndex] = array.getDouble(numberIndex);
                        }

                        bundle.putDoubleArray(key, numbers);
                        break;
                    case Boolean:
                        boolean[] booleans = new boolean[array.size()];
                        int booleanIndex = 0;

                        // Every index is read as a boolean; with three elements the loop fills
                        // indexes 0, 1 and 2.
                        for (int booleanCount = array.size(); booleanIndex < booleanCount; ++booleanIndex) {
                            booleans[booleanIndex] = array.getBoolean(booleanIndex);
                        }

                        bundle.putBooleanArray(key, booleans);
                }
            }

        }

    }
}
