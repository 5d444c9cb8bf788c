/*
 * Static null guards that return their argument unchanged or throw NullPointerException with the
 * given message; requireNonNull just delegates to checkNotNull.
 */
package unnamed;

/** Null checks with a message. */
public final class NullChecks {

    private NullChecks() {}

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static <T> T requireNonNull(T object, String message) {
        return checkNotNull(object, message);
    }
}
