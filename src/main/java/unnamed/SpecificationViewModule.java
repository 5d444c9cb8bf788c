package unnamed;

/**
 * Module of the specifications screen: supplies the fragment as the presenter's view.
 */
public class SpecificationViewModule {
    /**
     * Set once at construction, and read by the view factory.
     */
    public final SpecificationFragment fragment;

    public SpecificationViewModule(SpecificationFragment fragment) {
        this.fragment = fragment;
    }
}
