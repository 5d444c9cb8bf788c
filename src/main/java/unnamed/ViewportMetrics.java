package unnamed;

/** The viewport measures that ViewportController keeps. */
public interface ViewportMetrics {
}
