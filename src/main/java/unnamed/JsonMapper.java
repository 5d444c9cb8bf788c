/*
 * Converts between JSON and objects through one Gson instance, built in the constructor from a
 * GsonConfig with enabled set. Reader requests for this package's JsonElement types skip Gson
 * binding and return a wrapped parse tree.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Converts between JSON and objects, handing the work to Gson (configured by {@link GsonConfig}).
 */
public class JsonMapper {
    public final Gson gson;

    public JsonMapper() {
        GsonConfig config = new GsonConfig();
        config.enabled = true;
        gson = config.build();
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJson(Reader reader, Class<T> type) {
        // Any JsonElement subtype takes this path, but of() yields a JsonObject only for an object
        // root, so asking for JsonObject with an array root fails the cast in the caller.
        if (JsonElement.class.isAssignableFrom(type)) {
            return (T) JsonElement.of(JsonParser.parseReader(reader));
        }
        return gson.fromJson(reader, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json.element, type);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
