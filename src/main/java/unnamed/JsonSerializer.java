package unnamed;

import java.lang.reflect.Type;

/**
 * Converts values of type T into JSON elements.
 */
public interface JsonSerializer<T> {
    /**
     * typeOfSrc gives the declared type, which can carry generic details lost on src itself.
     */
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
