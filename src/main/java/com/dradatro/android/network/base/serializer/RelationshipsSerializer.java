/*
 * Converts the map of named relationships inside a resource between Gson JSON trees and
 * Relationships objects, in both directions. Deserialization walks each member of the JSON object
 * and hands it to parseRelationship, which reads the optional data, links and meta members.
 * Serialization walks the map values and builds one JSON object per relationship from
 * serializeRelationship, then adds any links. Typed meta for relationships and their links is read
 * only when a subclass overrides the two hooks at the end; by default they return null and meta is
 * skipped.
 */
package com.dradatro.android.network.base.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.links.LinkObject;
import com.dradatro.android.network.base.data.links.Links;
import com.dradatro.android.network.base.data.links.SimpleLink;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationshipsSerializer implements JsonSerializer, JsonDeserializer {

    /**
     * Built once so that Data lists keep their element type when passed through the context, both
     * for array input and for to-many output.
     */
    private static final Type listDataType = new TypeToken<List<Data>>() {
    }.getType();

    @Override
    public Object deserialize(JsonElement src, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeRelationships(src, type, context);
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return serializeRelationships((Relationships) src, type, context);
    }

    /**
     * The map is attached to the result before it is filled, so an empty JSON object still yields
     * a Relationships with an empty map rather than a null one. The input must be a JSON object,
     * since getAsJsonObject throws otherwise.
     */
    public final Relationships deserializeRelationships(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        Relationships relationships = new Relationships();
        Map<String, Relationship> relationshipHashMap = new HashMap<>();
        relationships.setRelationship(relationshipHashMap);

        Set<Map.Entry<String, JsonElement>> relationships_set = json.getAsJsonObject().entrySet();
        if (relationships_set != null && relationships_set.isEmpty() == false) {
            for (Map.Entry<String, JsonElement> entry : relationships_set) {
                String entryKey = entry.getKey();
                // parseRelationship may return null, and that null is still stored under the key,
                // so the name stays in the map with no value.
                Relationship relationship = parseRelationship(entryKey, entry.getValue(), context);
                relationshipHashMap.put(entryKey, relationship);
            }
        }

        return relationships;
    }

    /**
     * Builds one Relationship from its JSON member. It returns null for a null element, or when
     * none of data, links or meta produced anything.
     */
    protected Relationship parseRelationship(String relationshipName, JsonElement relationshipElement,
                                             JsonDeserializationContext context) {
        if (relationshipElement == null) {
            return null;
        }
        Relationship relationship = new Relationship(relationshipName);
        JsonElement dataElement = relationshipElement.getAsJsonObject().get("data");
        // data is allowed to be explicitly null
        if (dataElement != null && dataElement.isJsonNull() == false) {
            List<Data> data;
            // A to-one relationship such as {"data": {"type": "people", "id": "9"}} is wrapped
            // into a one-element list, so data is held as a list whatever the cardinality.
            if (dataElement.isJsonArray()) {
                data = context.deserialize(dataElement, listDataType);
            } else {
                Data dataElem = context.deserialize(dataElement, Data.class);
                data = new LinkedList<>();
                data.add(dataElem);
            }
            relationship.setData(data);
        }
        JsonElement linksElement = relationshipElement.getAsJsonObject().get("links");
        // links is allowed to be explicitly null
        if (linksElement != null && linksElement.isJsonNull() == false) {
            Set<Map.Entry<String, JsonElement>> links_set = linksElement.getAsJsonObject().entrySet();
            if (links_set != null) {
                Links links = new Links();
                Map linkHashMap = new HashMap<>(links_set.size());
                links.setLinks(linkHashMap);
                relationship.setLinks(links);
                for (Map.Entry<String, JsonElement> link_in : links_set) {
                    String link_key = link_in.getKey();
                    JsonElement link_value = link_in.getValue();
                    // A string link such as "self": "/articles/1/relationships/author" becomes a
                    // SimpleLink holding that URL.
                    if (link_value.isJsonPrimitive() == true) {
                        SimpleLink link = new SimpleLink();
                        link.setUrl(link_value.getAsString());
                        linkHashMap.put(link_key, link);
                    } else if (link_value.isJsonObject() == true) {
                        JsonObject link_object = link_value.getAsJsonObject();
                        JsonElement href = link_object.get("href");
                        String hrefString = null;
                        if (href != null) {
                            hrefString = href.getAsString();
                        }
                        Class<? extends Meta> linkMetaClass = getLinkMetaClass(relationshipName, link_key);
                        Meta meta = null;
                        if (linkMetaClass != null) {
                            JsonElement meta_element = link_object.get("meta");
                            // If the link object has no meta member, meta_element is null here and
                            // is passed to the context as null.
                            meta = (Meta) context.deserialize(meta_element, linkMetaClass);
                        }

                        LinkObject object = new LinkObject();
                        object.setMeta(meta);
                        object.setHref(hrefString);
                        linkHashMap.put(link_key, object);
                    }
                }
            }
        }
        JsonElement meta = relationshipElement.getAsJsonObject().get("meta");
        // meta is allowed to be explicitly null
        if (meta != null && meta.isJsonNull() == false) {
            // Unless a subclass overrides getRelationshipMetaClass, meta present in the JSON is
            // dropped.
            Class<? extends Meta> metaClass = getRelationshipMetaClass(relationshipName);
            if (metaClass != null) {
                relationship.setMeta((Meta) context.deserialize(meta, metaClass));
            }
        }
        // if meta, data and links are all null, return null
        if (relationship.getData() != null || relationship.getMeta() != null || relationship.getLinks() != null) {
            return relationship;
        }
        return null;
    }

    /**
     * Emits each relationship under relationship.getType(), not under its map key. Null entries
     * and entries without a type are left out, and a later entry with the same type replaces an
     * earlier one because JsonObject.add overwrites.
     */
    public final JsonElement serializeRelationships(Relationships src, Type type, JsonSerializationContext context) {
        JsonObject relationships = new JsonObject();
        for (Relationship relationship : src.getRelationship().values()) {
            if (relationship == null || relationship.getType() == null) {
                continue;
            }

            // serializeRelationship returns null when there is no data to write. In that case a
            // relationship with non-empty links still gets an object, created below only to carry
            // them.
            JsonElement serializedRelationship = serializeRelationship(relationship, relationship.hasMany(), context);
            if (serializedRelationship != null) {
                relationships.add(relationship.getType(), serializedRelationship);
            }
            if (relationship.getLinks() != null) {
                Map links = relationship.getLinks().getLinks();
                if (links != null) {
                    if (links.isEmpty() == false) {
                        // Links go into the relationship's own object under the key "links".
                        if (serializedRelationship == null) {
                            serializedRelationship = new JsonObject();
                            relationships.add(relationship.getType(), serializedRelationship);
                        }
                        // Links are serialized through the context, so their JSON shape depends on
                        // the adapter registered for Links.
                        serializedRelationship.getAsJsonObject().add("links", (context.serialize(relationship.getLinks())));
                    }
                }
            }
        }
        return relationships;
    }

    /**
     * Builds {"data": ...}. For to-many, a null list gives null, an empty list gives [] and
     * anything else gives the whole list. For to-one, a null or empty list gives null, and
     * otherwise only the first element is written.
     */
    public JsonElement serializeRelationship(Relationship relationship, boolean isMultipleRelationship,
            JsonSerializationContext context) {
        if (relationship == null) {
            return null;
        }
        JsonObject relationshipObject = new JsonObject();
        JsonElement data;
        if (isMultipleRelationship == true) {
            if (relationship.getData() == null) {
                return null;
            }
            if (relationship.getData().isEmpty()) {
                data = new JsonArray();
            } else {
                data = context.serialize(relationship.getData(), listDataType);
            }
        } else {
            if (relationship.getData() == null || relationship.getData().isEmpty()) {
                return null;
            }
            data = context.serialize(relationship.getData().get(0), Data.class);
        }
        relationshipObject.add("data", data);
        return relationshipObject;
    }

    /**
     * Hook for subclasses; the default null means link meta is never parsed.
     */
    protected Class<? extends Meta> getLinkMetaClass(String relationShip, String key) {
        return null;
    }

    protected Class<? extends Meta> getRelationshipMetaClass(String key) {
        return null;
    }
}
