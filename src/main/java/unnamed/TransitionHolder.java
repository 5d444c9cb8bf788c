package unnamed;

/** The transition values of one fragment in a FragmentTransitionGroup. */
public class TransitionHolder {
}
