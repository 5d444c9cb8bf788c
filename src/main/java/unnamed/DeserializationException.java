package unnamed;

/** JSON that can't be turned into the wanted type. */
public class DeserializationException extends com.google.gson.JsonParseException {

    public DeserializationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying parse failure as the cause.
     */
    public DeserializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
