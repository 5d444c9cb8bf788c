package unnamed;

/**
 * Holds one TowLookupFragment reference, set once at construction.
 */
public class ConfigHolder2 {
    public final TowLookupFragment config;
    public ConfigHolder2(TowLookupFragment config) {
        this.config = config;
    }
}
