/*
 * Generic type whose constructor takes a name and a value of T.
 */
package unnamed;

public class NamedValue2<T> {

    public NamedValue2(String name, T value) {
    }
}
