package unnamed;

import java.lang.reflect.Method;

/**
 * Do sneaky wrong things to create instances of concrete classes without invoking their
 * constructors.
 */
public final class ReflectionUnsafeAllocator extends UnsafeAllocator {
  public final Method allocateMethod;

  public ReflectionUnsafeAllocator(Method allocateMethod) {
    this.allocateMethod = allocateMethod;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T allocateInstance(Class<T> c) throws Exception {
    // Classes that cannot be instantiated are rejected before the reflective call.
    assertInstantiable(c);
    // The receiver is null, so allocateMethod must be static. No constructor of c runs.
    return (T) allocateMethod.invoke(null, c, Object.class);
  }
}
