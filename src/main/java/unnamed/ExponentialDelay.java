/*
 * Returns baseDelay times multiplier raised to attemptNumber, truncated to long; for example, base
 * 100, multiplier 2 and attempt 3 give 800.
 */
package unnamed;

public class ExponentialDelay implements DelayStrategy {

    public final long baseDelay;
    public final int multiplier;

    public ExponentialDelay(final long baseDelay, final int multiplier) {
        this.baseDelay = baseDelay;
        this.multiplier = multiplier;
    }

    @Override
    public long getDelay(final int attemptNumber) {
        return (long) (this.baseDelay * Math.pow(multiplier, attemptNumber));
    }
}
