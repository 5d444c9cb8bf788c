package unnamed;

/** A JSON read or write that failed. */
public class JsonException extends RuntimeException {

    public JsonException(Throwable cause) {
        // The message becomes the cause's toString, or null when there is no cause.
        super(cause);
    }
}
