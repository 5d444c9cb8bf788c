package unnamed;

/**
 * Module of the authorization result screen: supplies the fragment as the presenter's view.
 */
public class ProviderModuleTwo {
    public final AuthorizationResultFragment fragment;

    /**
     * Bound to one fragment instance, fixed when the module is built.
     */
    public ProviderModuleTwo(AuthorizationResultFragment fragment) {
        this.fragment = fragment;
    }
}
