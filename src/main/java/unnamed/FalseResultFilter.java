package unnamed;

/** An {@link RuleFilter} which evaluates events to {@code false}. */
public class FalseResultFilter implements RuleFilter {
    /**
     * {@inheritDoc}
     *
     * @return always {@code false}
     */
    @Override
    public boolean test(final PlaybackEvent event) {
        // The event is never read, so a null event also yields false.
        return false;
    }
}
