/*
 * Decrypts Base64 text holding a 12-byte GCM IV followed by the AES/GCM cipher bytes and tag,
 * using the key it was given.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES/GCM string cipher: the text is Base64 of a 12-byte IV followed by the cipher bytes.
 */
public class DefaultStringCipher implements StringCipher {
    public static final int IV_SIZE = 12;
    public final SecretKey key;

    public DefaultStringCipher(SecretKey key) {
        this.key = key;
    }

    @Override
    public String decrypt(String cipherText) throws CipherException {
        try {
            byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV, and the authentication tag is 128 bits.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOfRange(data, 0, IV_SIZE)));
            // The bytes after the IV are decrypted and checked against the tag, then read as
            // UTF-8.
            return new String(cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, short input or a tag mismatch, comes out as
            // CipherException.
            throw new CipherException(e);
        }
    }
}
