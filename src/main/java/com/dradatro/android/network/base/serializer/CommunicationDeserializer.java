/*
 * Gson deserializer that builds a CommunicationStructure subclass from a JSON:API style object. It
 * creates T through its no-arg constructor, then reads the data, included, links, meta, errors and
 * jsonapi nodes in that order, setting each on the result. Subclasses choose typed classes by
 * overriding getMetaClass, getErrorClass and getLinkMetaClass. Their base versions return null,
 * which here means an empty Meta, plain CommunicationError objects and no link meta. Nested
 * resources, meta and errors are handed back to the Gson context.
 */
package com.dradatro.android.network.base.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.JsonApi;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.base.data.links.LinkObject;
import com.dradatro.android.network.base.data.links.Links;
import com.dradatro.android.network.base.data.links.SimpleLink;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * deserializer to transform a string (json-structure) into an object-tree
 */
public class CommunicationDeserializer<T extends CommunicationStructure> implements JsonDeserializer<T> {

    /**
     * Raw list type shared by the data and included arrays.
     */
    private final static Type resourceListType = new TypeToken<List<Resource>>() {
    }.getType();
    private final Class<T> type;

    /**
     * Rejects a null type at construction so deserializeStructure can rely on it.
     */
    public CommunicationDeserializer(Class<T> type) {
        super();
        if (type == null) {
            throw new IllegalArgumentException("type must not be null!");
        }
        this.type = type;
    }

    /**
     * returns the meta class of this transformer
     *
     * @return the class of the Meta or null if no meta should be parsed
     */
    protected Class<? extends Meta> getMetaClass() {
        return null;
    }

    /**
     * returns the error class of this transformer
     *
     * @return the class of the Errors or null if no errors should be parsed
     */
    protected Class<? extends CommunicationError> getErrorClass() {
        return null;
    }

    /**
     * returns the meta class of the link with the given name of this transformer
     *
     * @param linkName name of provided link Object
     * @return the class of the Link Meta or null if no Meta should be parsed
     */
    protected Class<? extends Meta> getLinkMetaClass(String linkName) {
        return null;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeStructure(json, typeOfT, context);
    }

    /**
     * @return the parsed <code>CommunicationStructure</code>
     */
    public T deserializeStructure(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A null element yields null; anything else is cast to JsonObject below, so the top level
        // must be a JSON object.
        if (json == null) {
            return null;
        }

        T jsonApiStructure = null;
        try {
            // T needs an accessible no-arg constructor; any failure is wrapped in a
            // RuntimeException.
            jsonApiStructure = type.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can not create instance (empty constructor) of type: " + type, e);
        }

        // data and included are always set: an absent node, or one that is neither array nor
        // object, leaves these immutable empty lists.
        List<Resource<? extends Attributes>> deserializedResources = Collections.emptyList();
        List<Resource<? extends Attributes>> included = Collections.emptyList();

        // --- deserialize data-node ---

        JsonElement dataJson = ((JsonObject) json).get(CommunicationStructure.JSON_DATA);
        if (dataJson != null && !json.isJsonNull()) {
            // An array maps to a list; a single object becomes a one-element list, so "data":
            // {...} and "data": [{...}] give the same shape. "data": null is neither, so it stays
            // empty.
            if (dataJson.isJsonArray()) {
                deserializedResources = context.deserialize(dataJson, resourceListType);
            } else if (dataJson.isJsonObject()) {
                Resource<? extends Attributes> simpleResource = context.deserialize(dataJson, Resource.class);
                deserializedResources = new LinkedList<>();
                deserializedResources.add(simpleResource);
            }
        }
        jsonApiStructure.setData(deserializedResources);

        // --- deserialize included-node ---

        JsonElement includedJson = ((JsonObject) json).get(CommunicationStructure.JSON_INCLUDED);
        if (includedJson != null && !json.isJsonNull()) {
            if (includedJson.isJsonArray()) {
                included = context.deserialize(includedJson, resourceListType);
            } else if (includedJson.isJsonObject()) {
                Resource<? extends Attributes> simpleResource = context.deserialize(includedJson, Resource.class);
                included = new LinkedList<>();
                included.add(simpleResource);
            }
        }
        jsonApiStructure.setIncluded(included);

        // --- deserialize links-node ---

        JsonElement linksJson = ((JsonObject) json).get(CommunicationStructure.JSON_LINKS);
        // Unlike the other nodes, links is left null when absent or JSON null; it must otherwise
        // be an object.
        if (linksJson != null && !linksJson.isJsonNull()) {
            Set<Entry<String, JsonElement>> entrySet = linksJson.getAsJsonObject().entrySet();

            Links links = new Links();
            if (entrySet != null) {
                Map json_links = new HashMap<>(entrySet.size());
                links.setLinks(json_links);

                for (Entry<String, JsonElement> entry : entrySet) {
                    String key = entry.getKey();
                    JsonElement jsonElement = entry.getValue();

                    // A string value becomes a SimpleLink holding that URL; an object becomes a
                    // LinkObject; arrays and null entries are dropped.
                    if (jsonElement.isJsonPrimitive()) {
                        SimpleLink simpleLink = new SimpleLink();
                        simpleLink.setUrl(jsonElement.getAsString());
                        json_links.put(key, simpleLink);
                    } else if (jsonElement.isJsonObject()) {
                        JsonObject jsonLinkObject = jsonElement.getAsJsonObject();
                        JsonElement jsonHref = jsonLinkObject.get("href");
                        String href = null;
                        // A missing href leaves the link's href null.
                        if (jsonHref != null) {
                            href = jsonHref.getAsString();
                        }

                        // Link meta is parsed only when the subclass names a class for this key;
                        // for example, a "self" link asks getLinkMetaClass("self").
                        Class<? extends Meta> metaClass = getLinkMetaClass(key);
                        Meta meta = null;
                        if (metaClass != null) {
                            meta = context.deserialize(jsonLinkObject.get("meta"),
                                    metaClass);
                        }
                        LinkObject linkObject = new LinkObject();
                        linkObject.setMeta(meta);
                        linkObject.setHref(href);

                        json_links.put(key, linkObject);
                    }
                }
            }
            jsonApiStructure.setLinks(links);
        }

        // --- deserialize meta-node ---

        JsonElement meta = ((JsonObject) json).get(CommunicationStructure.JSON_META);
        // Without a meta class, a present meta node is replaced by an empty Meta and its contents
        // are not read; an absent node leaves meta null.
        if (meta != null && !json.isJsonNull()) {
            Class<? extends Meta> metaClass = getMetaClass();
            jsonApiStructure.setMeta((metaClass == null) ? new Meta() : context.deserialize(meta, metaClass));
        }

        // --- deserialize errors-node ---

        JsonElement errorsJson = ((JsonObject) json).get(CommunicationStructure.JSON_ERRORS);
        // errors stays null when absent. An array gives one error per element, a single object
        // gives a one-element list, and a primitive gives an empty list.
        if (errorsJson != null && !errorsJson.isJsonNull()) {

            List<CommunicationError> errors;
            Class<? extends CommunicationError> errorClass = getErrorClass();
            if (errorClass == null) {
                errorClass = CommunicationError.class;
            }
            if (errorsJson.isJsonArray()) {

                JsonArray jsonArray = errorsJson.getAsJsonArray();
                errors = new ArrayList<>(jsonArray.size());

                for (JsonElement element : jsonArray) {
                    CommunicationError communicationError = context.deserialize(element, errorClass);
                    errors.add(communicationError);
                }
            } else if (errorsJson.isJsonObject()) {

                CommunicationError comError = context.deserialize(errorsJson, errorClass);
                errors = new ArrayList<>(1);
                errors.add(comError);
            } else {
                errors = Collections.emptyList();
            }
            jsonApiStructure.setErrors(errors);
        }

        // --- deserialize jsonapi-node ---

        JsonElement jsonapi = ((JsonObject) json).get(CommunicationStructure.JSON_JSON_API);
        // Read with JsonApi's own mapping through the context.
        if (jsonapi != null && !json.isJsonNull()) {
            jsonApiStructure.setJsonApi(context.<JsonApi>deserialize(jsonapi, JsonApi.class));
        }

        return jsonApiStructure;
    }
}
