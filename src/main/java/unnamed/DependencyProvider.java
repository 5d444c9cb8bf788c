package unnamed;

/**
 * The provider type under the name some screens use.
 */
public interface DependencyProvider<T> extends Provider<T> {
}
