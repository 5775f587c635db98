// Part of the backend stand-in (see BackendStandIn): small helpers to build JSON:API documents.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    static JsonObject parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = new JsonParser().parse(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static JsonObject ref(String type, String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("type", type);
        ref.addProperty("id", id);
        return ref;
    }

    static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject resource = ref(type, id);
        resource.add("attributes", attributes);
        return resource;
    }

    /** Adds a relationship; data is a ref object, an array of refs, or null. */
    static void relate(JsonObject resource, String name, JsonElement data, String selfLink) {
        JsonObject relationships = resource.has("relationships") ? resource.getAsJsonObject("relationships") : new JsonObject();
        JsonObject relationship = new JsonObject();
        relationship.add("data", data);
        if (selfLink != null) {
            JsonObject links = new JsonObject();
            links.addProperty("self", selfLink);
            relationship.add("links", links);
        }
        relationships.add(name, relationship);
        resource.add("relationships", relationships);
    }

    static JsonObject document(JsonArray data) {
        JsonObject document = new JsonObject();
        document.add("data", data);
        return document;
    }

    static String errors(String status, String code, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("code", code);
        error.addProperty("title", code);
        error.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject document = new JsonObject();
        document.add("errors", errors);
        return document.toString();
    }

    static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
