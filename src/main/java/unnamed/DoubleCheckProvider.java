package unnamed;

/**
 * {@link DaggerHelper} under the name some components use.
 */
public final class DoubleCheckProvider extends DaggerHelper {
}
