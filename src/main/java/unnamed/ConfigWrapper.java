/*
 * Holds one AboutAppFragment reference, fixed when constructed, in a public final field.
 */
package unnamed;

public class ConfigWrapper {
    public final AboutAppFragment config;

    public ConfigWrapper(AboutAppFragment config) {
        this.config = config;
    }

}
