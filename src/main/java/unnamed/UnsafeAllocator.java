package unnamed;

import java.lang.reflect.Modifier;

/** Makes instances without calling a constructor (as Gson does for classes without one). */
public abstract class UnsafeAllocator {

    /**
     * May throw, so callers must handle a failed allocation.
     */
    public abstract <T> T allocateInstance(Class<T> c) throws Exception;

    /** Refuses interfaces and abstract classes, which can't be instantiated. */
    public static void assertInstantiable(Class<?> c) {
        int modifiers = c.getModifiers();
        // Check interfaces first: they also carry the abstract modifier, so this order gives the
        // more precise message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.getName());
        }
    }
}
