/*
 * Fingerprint authentication events; implementers must handle no-enrolled, success, failure and
 * error, while the other five hooks default to no-ops.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerprintCallback {
    default void onStarted() {}

    default void onHardwareUnavailable() {}

    void onNoEnrolledFingerprint();

    void onSuccess(FingerprintManager.AuthenticationResult result);

    void onFailure();

    void onError(CharSequence error);

    default void onCancelled() {}

    default void onStopped() {}

    default void onListening() {}
}
