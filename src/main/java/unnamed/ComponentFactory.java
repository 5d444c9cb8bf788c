/*
 * Declares a shared default factory instance, created once when the interface initializes.
 */
package unnamed;

public interface ComponentFactory {

    /**
     * Default factory instance
     */
    ComponentFactory DEFAULT = new DefaultComponentFactory();

}
