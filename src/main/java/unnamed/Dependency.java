package unnamed;

/** Marker of a dependency. */
public interface Dependency {
}
