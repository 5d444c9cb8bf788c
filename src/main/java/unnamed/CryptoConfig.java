/*
 * Encrypts and decrypts strings with AES in CBC mode under a key that PBKDF2 derives from a
 * per-install random UUID kept in shared preferences. encrypt draws a fresh salt and IV, gets the
 * key through deriveKey and getOrCreateUuid, and joins the Base64 salt, IV and ciphertext with a
 * ']' separator. decrypt splits that string and repeats the same derivation to reverse it. A
 * string can be decrypted only while the stored UUID is unchanged, because a new UUID yields a
 * different key. Failures are logged and come back as a null result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoConfig {
    /**
     * Length in bits of the PBKDF2 output, which gives a 32-byte AES key.
     */
    private static final int KEY_SIZE = 256;
    /**
     * PBKDF2 iteration count; changing it or KEY_SIZE derives different keys, so strings stored
     * earlier could no longer be decrypted.
     */
    private static final int DERIVATION_COUNT = 1000;
    private static final String PREFERENCE_FILENAME = "encryption";
    private static final String UUID_KEY = "uuid";
    /**
     * Passed to String.split as a regex, where a lone ']' matches literally; it cannot occur
     * inside Base64 output, so it marks the segment boundaries unambiguously.
     */
    private static final String SEPARATOR = "]";

    /**
     * Shared source of the random salt and IV bytes for every encrypt call.
     */
    public static SecureRandom random = new SecureRandom();
    public CryptoDelegate delegate;
    public StringCipher cipher;
    public final Context context;

    public CryptoConfig(Context context) {
        this.context = context;
    }

    // Input format: Base64(salt) ] Base64(iv) ] Base64(ciphertext)
    public String decrypt(String b64UsernameKey) {
        String b64Username = null;
        // The UUID is read, or created on first use, even when the input is null.
        String key = getOrCreateUuid();
        if (b64UsernameKey != null) {
            String[] parts = b64UsernameKey.split(SEPARATOR);
            // Logging does not stop processing: with fewer than three parts the indexing below
            // throws and the catch returns null, while parts beyond the third are ignored.
            if (parts.length != 3) {
                Log.e("CryptoConfig", "Invalid encypted text format ");
            }

            try {
                byte[] salt = Base64.decode(parts[0], Base64.DEFAULT);
                byte[] iv = Base64.decode(parts[1], Base64.DEFAULT);
                byte[] usernameKeyBytes = Base64.decode(parts[2], Base64.DEFAULT);

                // The salt stored in the first segment reproduces the key that encrypt derived.
                SecretKey derivedKey = deriveKey(salt, key);

                // Transformation and provider must match encrypt, or doFinal fails on padding and
                // the result is null.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
                cipher.init(Cipher.DECRYPT_MODE, derivedKey, new IvParameterSpec(iv));
                byte[] usernameBytes = cipher.doFinal(usernameKeyBytes);
                b64Username = new String(usernameBytes, "UTF-8");
            } catch (Throwable t) {
                // Catching Throwable also covers a wrong key, bad Base64 or a null derived key,
                // all of which leave the result null.
                Log.e("CryptoConfig", "decrypt: ", t);
            }
        }
        return b64Username;
    }

    // Output format: Base64(salt) ] Base64(iv) ] Base64(ciphertext)
    public String encrypt(String key) {
        // A fresh 8-byte salt per call means encrypting the same text twice gives different
        // output.
        byte[] salt = new byte[8];
        random.nextBytes(salt);

        SecretKey derivedKey = deriveKey(salt, getOrCreateUuid());
        String result = null;
        if (key != null) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
                // The IV is one cipher block long, 16 bytes for AES.
                byte[] iv = new byte[cipher.getBlockSize()];
                random.nextBytes(iv);

                cipher.init(Cipher.ENCRYPT_MODE, derivedKey, new IvParameterSpec(iv));

                byte[] usernameKeyBytes = cipher.doFinal(key.getBytes("UTF-8"));

                // Base64.DEFAULT output ends with a line break, so each of the three segments
                // carries one.
                result = String.format("%s%s%s%s%s", new String(Base64.encode(salt, Base64.DEFAULT)), SEPARATOR, new String(Base64.encode(iv, Base64.DEFAULT)), SEPARATOR, new String(Base64.encode(usernameKeyBytes, Base64.DEFAULT)));
            } catch (Throwable t) {
                Log.e("CryptoConfig", "encrypt: ", t);
            }
        }

        return result;
    }


    /**
     * Runs PBKDF2 with HMAC-SHA1 over the key's characters with the given salt, DERIVATION_COUNT
     * iterations and KEY_SIZE bits, and wraps the bytes as an AES key; any failure, including a
     * null key, returns null.
     */
    public final SecretKey deriveKey(byte[] salt, String key) {
        SecretKey derivedKey;
        try {
            char[] chars = key.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(chars, salt, DERIVATION_COUNT, KEY_SIZE);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1", "BC");
            byte[] keyBytes = secretKeyFactory.generateSecret(keySpec).getEncoded();
            derivedKey = new SecretKeySpec(keyBytes, "AES");
        } catch (Throwable t) {
            derivedKey = null;
            Log.e("CryptoConfig", "getKey: ", t);
        }
        return derivedKey;
    }

    /**
     * The first call stores a random UUID under UUID_KEY, and later calls return that value, so
     * every derived key depends on it.
     */
    public final String getOrCreateUuid() {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        String uuid;
        if (!prefs.contains(UUID_KEY)) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so an immediate second call sees the same UUID.
            prefs.edit().putString(UUID_KEY, uuid).apply();
        } else {
            uuid = prefs.getString(UUID_KEY, null);
        }
        return uuid;
    }

}
