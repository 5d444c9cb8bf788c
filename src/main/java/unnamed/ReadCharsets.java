package unnamed;

import java.nio.charset.Charset;

/** The charset that the line reader supports (US-ASCII). */
public final class ReadCharsets {

    /**
     * US-ASCII is a standard charset, so this lookup cannot fail.
     */
    public static final Charset SUPPORTED_CHARSET = Charset.forName("US-ASCII");

    private ReadCharsets() {}
}
