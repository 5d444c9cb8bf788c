/*
 * Wraps a Gson tree node; of() turns a null node into null and gives object nodes the JsonObject
 * subtype so their members come pre-wrapped.
 */
package unnamed;

/**
 * A parsed JSON value, backed by Gson's tree.
 */
public class JsonElement {
    public final com.google.gson.JsonElement element;

    public JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    public static JsonElement of(com.google.gson.JsonElement element) {
        if (element == null) {
            return null;
        }
        return element.isJsonObject() ? new JsonObject(element.getAsJsonObject()) : new JsonElement(element);
    }

    public JsonObject asObject() {
        return (JsonObject) this;
    }

    public JsonElement asArray() {
        // The call is made only for its check: Gson throws IllegalStateException when the node is
        // not an array, otherwise the same wrapper is returned.
        element.getAsJsonArray();
        return this;
    }
}
