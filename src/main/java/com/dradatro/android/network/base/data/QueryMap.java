/*
 * Turns a subclass's fields into query parameters by reflection. Each non-static, non-final,
 * non-null field declared on the concrete class becomes an entry named getKey()[name], where name
 * is the FieldAlias value or the field name run through NetworkUtils.toSnakeCase. Subclasses
 * supply the key and may narrow the field list through getFieldsForMap.
 */
package com.dradatro.android.network.base.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.FieldAlias;
import app.ui.NetworkUtils;

public abstract class QueryMap {

    /**
     * Example: key "filter" and a list field holding "a" and "b" give filter[<snake-cased name>] =
     * "a,b"; a field holding 5 gives "5"; null fields add nothing.
     */
    public Map<String, String> toMap() {
        Map<String, String> fields = new HashMap<>();
        try {
            Field[] fieldArray = getFieldsForMap();

            // A null field array yields an empty map.
            if (fieldArray == null) {
                return Collections.emptyMap();
            }

            for (Field field : fieldArray) {

                // Skips constants such as a subclass's KEY field.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }

                // Needed because the fields are private to the subclass.
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    String valueString;
                    if (value instanceof List) {
                        // An empty list adds no parameter at all, not an empty value.
                        if (((List<?>) value).isEmpty()) {
                            continue;
                        }
                        // lists are joined into one comma separated value
                        StringBuilder builder = new StringBuilder();
                        boolean isFirst = true;
                        for (Object obj : (List<?>) value) {
                            if (isFirst) {
                                isFirst = false;
                            } else {
                                builder.append(",");
                            }
                            builder.append(obj.toString());
                        }
                        valueString = builder.toString();
                    } else {
                        valueString = value.toString();
                    }
                    String fieldName = NetworkUtils.toSnakeCase(getFieldName(field));
                    fields.put(getKey() + "[" + fieldName + "]", valueString);
                }
            }
        } catch (Exception e) {
        }
        // Returns the immutable empty map rather than the empty HashMap when nothing was gathered.
        if (fields.isEmpty()) {
            return Collections.emptyMap();
        }
        return fields;
    }

    /**
     * Gets the correct name of the field as it should appear in the get-query
     * <p/>
     * The order of search is:
     * 1. FieldAlias
     * 2. variable name
     *
     * @return field name
     */
    private final String getFieldName(Field field) {
        String name = null;
        FieldAlias fieldAlias = field.getAnnotation(FieldAlias.class);
        if (fieldAlias != null) {
            name = fieldAlias.value();

            // if we were unable to get a field alias name, fallback to variable name
            if (name == null || name.isEmpty()) {
                name = field.getName();
            }
        }

        // by default return the variable name
        if (name == null) {
            name = field.getName();
        }
        return name;
    }

    /**
     * getDeclaredFields returns only the concrete class's own fields, not inherited ones.
     */
    protected Field[] getFieldsForMap() {
        return getClass().getDeclaredFields();
    }

    /**
     * Prefix placed before the bracketed field name in every key.
     */
    protected abstract String getKey();
}
