/*
 * Converts a single resource object, with its id, type, attributes, relationships and meta,
 * between Gson JSON and Resource. The resource type string drives every choice of type. Subclasses
 * supply the attributes class through the one abstract method, and may override hooks for custom
 * attribute parsing or writing and for meta. Relationships are handed to whatever adapter the
 * context holds for Relationships.
 */
package com.dradatro.android.network.base.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;

import java.lang.reflect.Type;

public abstract class ResourceSerializer implements JsonDeserializer, JsonSerializer {

    @Override
    public Object deserialize(JsonElement src, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeResource(src, type, context);
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return serializeResource((Resource) src, type, context);
    }

    public final Resource deserializeResource(JsonElement src, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject objectEntry = src.getAsJsonObject();

        // id and type are required: if either member is missing, get returns null and getAsString
        // throws a NullPointerException.
        String id = objectEntry.get("id").getAsString();
        String resourceType = objectEntry.get("type").getAsString();

        Resource resource = new Resource();
        resource.setId(id);
        resource.setType(resourceType);
        if (objectEntry.has("attributes")) {
            JsonElement attributesElement = objectEntry.get("attributes");
            // The parseAttributes hook gets the first try. Only when it returns null is the
            // element read into the class from getAttributesClass, and if that is null too the
            // resource keeps null attributes.
            Attributes attributes = parseAttributes(resourceType, attributesElement, context);
            if (attributes == null) {
                Class<? extends Attributes> clazz = getAttributesClass(resourceType);
                if (clazz != null) {
                    attributes = context.deserialize(attributesElement, clazz);
                }
            }
            resource.setAttributes(attributes);
        }
        // Only a present member is handed to the context; when relationships is absent the field
        // is set to null.
        resource.setRelationships(objectEntry.has("relationships") ?
                (Relationships) context.deserialize(objectEntry.get("relationships"),
                        Relationships.class) : null);
        if (objectEntry.has("meta")) {
            JsonElement meta_element = objectEntry.get("meta");
            // Meta is kept only when getResourceMetaClass names a class, which the default does
            // not.
            Class<? extends Meta> classes = getResourceMetaClass(resourceType);
            if (classes != null) {
                resource.setMeta((Meta) context.deserialize(meta_element, classes));
            }
        }
        return resource;
    }

    /**
     * Writes id, type, attributes and relationships but never meta; a null resource yields null.
     */
    public final JsonElement serializeResource(Resource src, Type type, JsonSerializationContext context) {
        if (src == null) {
            return null;
        }
        JsonObject resourceObject = new JsonObject();
        resourceObject.addProperty("id", src.getId());
        resourceObject.addProperty("type", src.getType());
        JsonElement serializedAttributes = serializeAttributes(src.getType(), src.getAttributes(), context);
        if (serializedAttributes == null) {
            Class<? extends Attributes> clazz = getAttributesClass(src.getType());
            if (clazz != null) {
                serializedAttributes = context.serialize(src.getAttributes(), clazz);
            }
        }
        // A null result here is stored by JsonObject.add as JSON null, so "attributes" always
        // appears in the output.
        resourceObject.add("attributes", serializedAttributes);
        resourceObject.add("relationships", context.serialize(src.getRelationships(), Relationships.class));
        return resourceObject;
    }

    protected Attributes parseAttributes(String type, JsonElement jsonElement, JsonDeserializationContext context){
        return null;
    }

    protected JsonElement serializeAttributes(String type, Attributes attributes, JsonSerializationContext context){
        return null;
    }

    protected Class<? extends Meta> getResourceMetaClass(String type){
        return null;
    }

    /**
     * Must return the attributes class for a resource type string, or null for a type it does not
     * know.
     */
    protected abstract Class<? extends Attributes> getAttributesClass(String type);
}
