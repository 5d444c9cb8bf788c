package unnamed;

/**
 * The provider type under the name its callers use; get() is javax.inject's.
 */
public interface Provider3<T> extends Provider<T> {
}
