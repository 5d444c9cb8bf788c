package unnamed;

/** Gson's deserialization context, under the name the deserializers use. */
public interface DeserializationContext extends com.google.gson.JsonDeserializationContext {
}
