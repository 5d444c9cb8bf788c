package unnamed;

/**
 * {@link ModuleProviders} under the name some screens use.
 */
public class ApplicationProviders extends ModuleProviders {
}
