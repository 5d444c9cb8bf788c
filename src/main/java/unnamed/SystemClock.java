package unnamed;

/** The system's wall-clock time. */
public final class SystemClock {

    private SystemClock() {}

    public static long now() {
        // Wall-clock millis since the epoch; it can jump when the device time is changed.
        return System.currentTimeMillis();
    }
}
