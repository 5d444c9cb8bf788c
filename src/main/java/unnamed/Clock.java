/*
 * Supplies the current time, defaulting to SystemClock.now() through SYSTEM_CLOCK.
 */
package unnamed;

public abstract class Clock {

	public static final Clock SYSTEM_CLOCK = new Clock() {
		@Override
		public long getTime() {
			return SystemClock.now();
		}
	};

	public abstract long getTime();
}
