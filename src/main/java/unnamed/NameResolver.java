/*
 * Single-method lookup that maps a name string to a Logger2.
 */
package unnamed;

public interface NameResolver {
    Logger2 resolve(String name);
}
