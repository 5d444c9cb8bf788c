/*
 * Reads a secret key from the Android key store under a fixed alias. A missing key and any store
 * failure are both turned into the checked KeyException.
 */
package unnamed;

import java.security.KeyStore;

import javax.crypto.SecretKey;

/**
 * The app's AES key, kept in the platform key store under one alias.
 */
public class SecureKeyStore {
    public static final String PROVIDER = "AndroidKeyStore";
    public static final String ALIAS = "TurboPreferencesKey";

    public SecretKey getKey() throws KeyException {
        try {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER);
            // The platform key store must be loaded before use; it takes no stream or password,
            // hence null.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(ALIAS, null);
            if (key == null) {
                throw new KeyException(new IllegalStateException("no key under " + ALIAS));
            }
            return key;
        } catch (KeyException e) {
            // Rethrown as is, so the missing-key exception is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            throw new KeyException(e);
        }
    }

    public static class KeyException extends Exception {
        public KeyException(Throwable cause) {
            super(cause);
        }
    }
}
