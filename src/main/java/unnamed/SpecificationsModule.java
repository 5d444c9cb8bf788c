/*
 * Keeps the fragment given at construction in a final field that is read directly, with no getter
 * and no null check.
 */
package unnamed;

/**
 * Holds the specifications screen for its component, which provides it as the presenter's view.
 */
public class SpecificationsModule {
    public final SpecificationsFragment fragment;

    public SpecificationsModule(SpecificationsFragment fragment) {
        this.fragment = fragment;
    }
}
