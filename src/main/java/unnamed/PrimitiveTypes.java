/*
 * Maps each of the nine primitive classes, void included, to its wrapper class and uses that map
 * to turn a primitive class into its boxed form.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveTypes {
    /**
     * Read-only view built in the static block; calling put on it throws
     * UnsupportedOperationException.
     */
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;

    static {
        Map<Class<?>, Class<?>> primToWrap = new HashMap<Class<?>, Class<?>>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new HashMap<Class<?>, Class<?>>(16);

        add(primToWrap, wrapToPrim, boolean.class, Boolean.class);
        add(primToWrap, wrapToPrim, byte.class, Byte.class);
        add(primToWrap, wrapToPrim, char.class, Character.class);
        add(primToWrap, wrapToPrim, double.class, Double.class);
        add(primToWrap, wrapToPrim, float.class, Float.class);
        add(primToWrap, wrapToPrim, int.class, Integer.class);
        add(primToWrap, wrapToPrim, long.class, Long.class);
        add(primToWrap, wrapToPrim, short.class, Short.class);
        add(primToWrap, wrapToPrim, void.class, Void.class);

        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        Collections.unmodifiableMap(wrapToPrim);
    }

    /**
     * Records the pair in both directions: key to value in forward, and value to key in backward.
     */
    private static void add(Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward, Class<?> key, Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> c) {
        if (c == null) {
            throw new NullPointerException();
        }
        Class<T> wrapped = (Class<T>) primitiveToWrapper.get(c);
        return (wrapped == null) ? c : wrapped;
    }

}
