package unnamed;

/** Delay before a retry, by attempt number. */
public interface DelayStrategy {

    /**
     * The attempt number alone picks the delay; implementations define units.
     */
    long getDelay(int attemptNumber);
}
