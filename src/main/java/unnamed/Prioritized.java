package unnamed;

/** Something with a Priority. */
public interface Prioritized {

    /**
     * The priority this object reports; implementations decide how it is set.
     */
    Priority getPriority();
}
