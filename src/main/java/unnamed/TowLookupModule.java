/*
 * Carries the tow lookup fragment for a factory to read; nothing here checks it for null.
 */
package unnamed;

/**
 * Holds one TowLookupFragment reference, set once at construction.
 */
public class TowLookupModule {
    public final TowLookupFragment config;
    public TowLookupModule(TowLookupFragment config) {
        this.config = config;
    }
}
