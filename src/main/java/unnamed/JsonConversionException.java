package unnamed;

/**
 * JSON text that could not be converted to the requested type.
 */
public class JsonConversionException extends RuntimeException {
    /**
     * Both the message and the cause are kept for the stack trace.
     */
    public JsonConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
