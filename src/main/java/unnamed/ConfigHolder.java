/*
 * Stateless holder; its constructor takes three arguments and keeps none.
 */
package unnamed;

public final class ConfigHolder {
    public ConfigHolder(final String app, final String[] app1, final int app2) {
    }
}
