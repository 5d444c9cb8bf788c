/*
 * Wraps a Gson object and eagerly wraps each member through JsonElement.of, so nested objects
 * become JsonObject at every depth.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: its members by name, in document order.
 */
public class JsonObject extends JsonElement {
    public final Map<String, JsonElement> members = new LinkedHashMap<>();

    public JsonObject(com.google.gson.JsonObject object) {
        super(object);
        for (Map.Entry<String, com.google.gson.JsonElement> entry : object.entrySet()) {
            members.put(entry.getKey(), JsonElement.of(entry.getValue()));
        }
    }

    public JsonElement get(String name) {
        // Looks up the map built once at construction, so later changes to the Gson object are not
        // seen here.
        return members.get(name);
    }
}
