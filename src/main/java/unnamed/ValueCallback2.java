package unnamed;

/**
 * Single-method callback that receives one value of type T.
 */
public interface ValueCallback2<T> {
    /**
     * Consume a value.
     * @param object The value to consume.
     */
    void accept(T object);
}
