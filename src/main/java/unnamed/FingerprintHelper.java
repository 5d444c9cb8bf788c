package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Runs one fingerprint authentication and reports it to a {@link FingerprintCallback}; encrypts and decrypts the
 * session that fingerprint login stores, with the install's {@link CryptoConfig} key.
 */
public class FingerprintHelper {
    public final Context context;
    public final FingerprintCallback callback;
    public CancellationSignal cancellationSignal;

    public FingerprintHelper(Context context, FingerprintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static boolean isAvailable(Context context) {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        // Needs both hardware and at least one enrolled finger; a missing service counts as
        // unavailable.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening for a finger. The mode (1 when enabling fingerprint login, 2 when logging in with it) does
     * not change the authentication itself.
     */
    public void startAuthentication(int mode) {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onHardwareUnavailable();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoEnrolledFingerprint();
            return;
        }
        // A new signal each start; cancelAuthentication only stops the latest one.
        cancellationSignal = new CancellationSignal();
        callback.onStarted();
        // Uses no crypto object and no handler. A finger that is not recognized reports onFailure
        // while listening goes on.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailure();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling through the signal ends here with FINGERPRINT_ERROR_CANCELED,
                // reported as onCancelled.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    callback.onCancelled();
                } else {
                    callback.onError(errString);
                }
            }
        }, null);
        // Reported only after authenticate has been called.
        callback.onListening();
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            // onStopped is reported only when a signal was active.
            callback.onStopped();
        }
    }

    /** Null when encryption fails. */
    public String encrypt(String text) {
        // A new CryptoConfig for each call.
        return new CryptoConfig(context).encrypt(text);
    }

    /** Null when the text cannot be decrypted. */
    public String decrypt(String text) {
        return new CryptoConfig(context).decrypt(text);
    }
}
