/*
 * Gson serializer that writes a CommunicationStructure back into a JSON object using the same
 * JSON_* keys. data is shaped by hasManyData. included, meta and jsonapi are added only when they
 * are non-null.
 */
package com.dradatro.android.network.base.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Resource;

import java.lang.reflect.Type;
import java.util.List;

/**
 * serializes a {@link com.dradatro.android.network.base.data.CommunicationStructure} into a JsonApi message
 */
public class CommunicationSerializer implements JsonSerializer<CommunicationStructure<?, ?, ?, ?>> {

    /**
     * Raw list type used for both the data and included arrays.
     */
    private final Type resourceListType = new TypeToken<List<Resource>>() {
    }.getType();

    @Override
    public JsonElement serialize(CommunicationStructure<?, ?, ?, ?> src, Type typeOfSrc,
            JsonSerializationContext context) {
        return serializeStructure(src, typeOfSrc, context);
    }

    /**
     * serializes a JsonAPi Data structure ({@link com.dradatro.android.network.base.data.CommunicationStructure}
     * into its JsonApi expression
     */
    public JsonElement serializeStructure(CommunicationStructure<?, ?, ?, ?> src, Type typeOfSrc,
            JsonSerializationContext context) {
        // A null source yields null rather than an empty object.
        if (src == null) {
            return null;
        }
        JsonObject object = new JsonObject();

        // serialize data into JsonObject
        if (src.hasManyData()) {
            // With hasManyData, data is always written as an array key; a null list is still
            // written, as JSON null through the context.
            object.add(CommunicationStructure.JSON_DATA, context.serialize(src.getData(), resourceListType));
        } else if (src.getData() != null && !src.getData().isEmpty()) {
            // Without hasManyData, only the first resource is written, as an object; a list of two
            // writes just the first, and an empty or null list omits the data key.
            object.add(CommunicationStructure.JSON_DATA, context.serialize(src.getData().get(0), Resource.class));
        }

        // serialize included into JsonObject
        if (src.getIncluded() != null) {
            object.add(CommunicationStructure.JSON_INCLUDED, context.serialize(src.getIncluded(),
                    resourceListType));
        }

        // serialize meta into JsonObject
        if (src.getMeta() != null) {
            // Meta is serialized by its runtime class, so subclass fields are included.
            object.add(CommunicationStructure.JSON_META, context.serialize(src.getMeta()));
        }

        if (src.getJsonApi() != null) {
            object.add(CommunicationStructure.JSON_JSON_API, context.serialize(src.getJsonApi()));
        }

        return object;
    }
}
