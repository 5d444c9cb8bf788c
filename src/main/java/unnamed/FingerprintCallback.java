package unnamed;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Receives lifecycle and result notifications of a fingerprint authentication.
 */
public interface FingerprintCallback {
    void onStart();

    void onStop();

    void onCancel();

    void onSucceeded(FingerprintManager.AuthenticationResult result);

    void onError(CharSequence error);

    void onHelp();

    void onFailed();
}
