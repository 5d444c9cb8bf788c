package unnamed;

/** Gson's serialization context, under the name the serializers use. */
public interface JsonSerializationContext extends com.google.gson.JsonSerializationContext {
}
