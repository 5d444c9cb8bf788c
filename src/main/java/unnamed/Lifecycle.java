/*
 * Static start and stop hooks for a DrmEventListener; both bodies are empty.
 */
package unnamed;

public final class Lifecycle {

	public static void onStart(DrmEventListener listener) {
	}

	public static void onStop(DrmEventListener listener) {
	}
}
