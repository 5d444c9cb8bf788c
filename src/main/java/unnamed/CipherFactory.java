package unnamed;

import android.content.Context;

/**
 * Builds the cipher for the old encrypted preferences from the key store's key.
 */
public class CipherFactory {
    public final Context context;

    public CipherFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh cipher; a key store failure surfaces as KeyException.
     */
    public StringCipher create() throws SecureKeyStore.KeyException {
        return new DefaultStringCipher(new SecureKeyStore().getKey());
    }
}
