/*
 * Holds an encrypting and a decrypting Cipher, both final fields set once by the constructor.
 */
package unnamed;

import javax.crypto.Cipher;

/** The AES cipher pair that CryptoLibrary makes. */
public final class AesCipher implements CipherPair {
    public final Cipher encryptCipher;
    public final Cipher decryptCipher;

    public AesCipher(Cipher encryptCipher, Cipher decryptCipher) {
        this.encryptCipher = encryptCipher;
        this.decryptCipher = decryptCipher;
    }
}
