package unnamed;

/**
 * The checks of {@link ComponentBinder} under the name some components use.
 */
public final class RequirementChecks extends ComponentBinder {
}
