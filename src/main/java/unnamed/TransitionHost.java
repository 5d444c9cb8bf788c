package unnamed;

/** The transition that a ViewEndListener belongs to. */
public interface TransitionHost {
}
