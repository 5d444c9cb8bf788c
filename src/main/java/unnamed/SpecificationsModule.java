package unnamed;

/**
 * Holds the specifications screen for its component, which provides it as the presenter's view.
 */
public class SpecificationsModule {
    /**
     * Set once at construction, and read by the component.
     */
    public final SpecificationsFragment2 fragment;

    public SpecificationsModule(SpecificationsFragment2 fragment) {
        this.fragment = fragment;
    }
}
