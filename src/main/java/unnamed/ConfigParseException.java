package unnamed;

import java.io.IOException;

/** Thrown when media data or a codec configuration can't be parsed. */
public class ConfigParseException extends IOException {

    /**
     * An IOException, so it takes the same catch paths as read failures.
     */
    public ConfigParseException(String message) {
        super(message);
    }

    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
