package unnamed;

/**
 * The provider type under the name some screens use.
 */
public interface ui2<T> extends Provider<T> {
}
