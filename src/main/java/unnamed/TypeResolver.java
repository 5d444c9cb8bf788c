/*
 * Declares a generic callback that turns a reflection Type into a T.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver<T> {
    T resolve(Type type);
}
