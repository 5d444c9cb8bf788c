/*
 * Declares a static setGain method for an AudioFormat, whose body is empty.
 */
package unnamed;

public final class Effects {
	public static void setGain(final AudioFormat source, final float gain) throws AudioException {
	}
}
