/*
 * Checked IOException subtype whose only constructor takes a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class ReaderException extends IOException {
    public static final long serialVersionUID = 1L;

    public ReaderException(String message) {
        super(message);
    }
}
