package unnamed;

import com.google.gson.Gson;

import java.io.Reader;

/**
 * Reads the app's JSON configuration resources into their classes (with Gson).
 */
public class ConfigParser {
    public final Gson gson = new Gson();

    /**
     * Gson returns null for an empty reader, and malformed or mismatched JSON throws
     * JsonSyntaxException.
     */
    public <T> T parse(Reader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }

    /** Re-reads an already parsed value (e.g. a map from a generic field) as the given class; null stays null. */
    public <T> T convert(Object value, Class<T> type) {
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), type);
    }
}
