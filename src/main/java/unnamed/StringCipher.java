package unnamed;

/**
 * Turns a stored cipher text back into its string.
 */
public interface StringCipher {
    String decrypt(String cipherText) throws CipherException;

    /**
     * Checked wrapper; the cause holds the failure raised inside decrypt.
     */
    class CipherException extends Exception {
        public CipherException(Throwable cause) {
            super(cause);
        }
    }
}
