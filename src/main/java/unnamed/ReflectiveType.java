package unnamed;

import java.lang.reflect.GenericDeclaration;

/**
 * Abstract base type with two type parameters that is also a {@link GenericDeclaration}.
 *
 * @param <T> the first type parameter
 * @param <R> the second type parameter
 */
public abstract class ReflectiveType<T, R> extends ClassBase implements GenericDeclaration
{

    /**
    * Subtype that uses {@code Object} as the second type argument.
    *
    * @param <T> the first type parameter
    */
    public static class Default<T> extends ReflectiveType<T, Object>
    {
    }
}
