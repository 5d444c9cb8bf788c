package unnamed;

/** An unchecked error of the application, possibly wrapping another. */
public class ApplicationException extends RuntimeException {

    /**
     * This has no message and no cause, so getMessage() returns null.
     */
    public ApplicationException() {
    }

    public ApplicationException(Throwable cause) {
        super(cause);
    }
}
