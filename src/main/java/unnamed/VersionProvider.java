package unnamed;

/** Gives a version string, or null when there is none. */
public interface VersionProvider {
    /**
     * Callers must handle null, since a version may be absent.
     */
    String getVersion();
}
