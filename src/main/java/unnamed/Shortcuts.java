package unnamed;

/**
 * {@link ModuleProviders} under the name some components use.
 */
public final class Shortcuts extends ModuleProviders {
}
