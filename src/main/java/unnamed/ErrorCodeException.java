package unnamed;

/**
 * Exception wrapping a cause; the error code is not kept.
 * 
 */

public final class ErrorCodeException extends Exception {

    /**
     * Creates a new instance.
     * 
     * @param aErrorCode
     *            the error code
     * @param aCause the cause
     */
    public ErrorCodeException(final int aErrorCode, final Exception aCause) {
        // Only the cause is passed on, so the message is the cause's toString, or null when there
        // is no cause.
        super(aCause);
    }
}
