package unnamed;

/** Base of the persistence layer's unchecked exceptions. */
public class BaseException extends RuntimeException {

    /**
     * This has no message, so getMessage() returns null.
     */
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }
}
