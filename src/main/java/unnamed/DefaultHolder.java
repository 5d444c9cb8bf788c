/*
 * Exposes a single shared default instance, created when the interface is initialized.
 */
package unnamed;

public interface DefaultHolder {
    DefaultHolder DEFAULT = new DefaultHolderImpl();
}
