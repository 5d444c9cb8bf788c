package unnamed;

/**
 * Interface to filter stack trace elements.
 * 
 */
public interface StackTraceFilter {

    /**
     * Filters the stack trace elements.
     * 
     * @param aFrames
     *            The stack trace elements that need to be filtered.
     * @return The filtered elements.
     */
    StackTraceElement[] filterFrames(StackTraceElement[] aFrames);

}
