/*
 * Defines a shared default buffer size from the rx2.buffer-size system property.
 */
package unnamed;

public abstract class AbstractFlowable<T> implements Publisher<T> {

    /**
     * Defaults to 128 when the property is unset and never goes below 16: a property of 8 yields
     * 16.
     */
    public static final int BUFFER_SIZE = Math.max(16, Integer.getInteger("rx2.buffer-size", 128).intValue());

}
