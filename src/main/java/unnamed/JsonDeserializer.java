/*
 * Contract for turning a JsonElement into a value of type T.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
      	public T deserialize(JsonElement json, Type typeOfT, DeserializationContext context) throws DeserializationException;
}
