/*
 * Serializable optional value whose or supplies a fallback; absent returns the shared Empty
 * instance.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    public static final long serialVersionUID = 0L;

    public abstract T or(T t);

    public static <T> Optional<T> absent() {
        return (Optional<T>) Empty.INSTANCE;
    }
}
