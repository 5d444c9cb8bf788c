/*
 * Concrete subclass of AbstractSettings that declares no members of its own.
 */
package unnamed;

public class BaseSettings extends AbstractSettings {
}
