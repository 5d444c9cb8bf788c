package unnamed;

/** Raw configuration resource ids. */
public final class ConfigResources {
    /**
     * Holds the same id as R.raw.legal_config.
     */
    public static final int legal_config = R.raw.legal_config;
}
