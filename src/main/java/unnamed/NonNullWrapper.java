package unnamed;

/**
 *
 * A Wrapper class around an object that can not be null.
 *
 * @param <T> The type of object that is wrapped.
 */
public class NonNullWrapper<T> {

  public final T value;

  /**
   * Rejects null at construction, so value is never null afterwards.
   */
  public NonNullWrapper(final T value) {
    if(value == null) {
      throw new IllegalArgumentException("Wrapped Object can not be null.");
    }

    this.value = value;
  }
}
