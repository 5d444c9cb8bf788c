/*
 * Builds AES/CBC encrypt and decrypt ciphers keyed from a password. PBKDF2WithHmacSHA1 stretches
 * the password and salt into a 256-bit key over 1000 iterations, and the caller's IV initializes
 * both ciphers. The constructor creates template ciphers only to fix the transformation;
 * createCipherPair derives the key through deriveKey and returns fresh ciphers wrapped in
 * AesCipher. Every checked cryptography exception is wrapped in CryptoInitException.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoLibrary {
	/**
	 * Only the constructor reads this field, and pairs reuse the template ciphers' algorithm
	 * names, so changing it after construction has no effect.
	 */
	public String transformation = "AES/CBC/PKCS5Padding";
	public String keyAlgorithm = "PBKDF2WithHmacSHA1";
	public String cipherName = "AES";
	
	/**
	 * These are read on each deriveKey call, so changes apply to pairs created later; keySize is
	 * in bits, so 256 gives a 32-byte key.
	 */
	public int iterations = 1000;
	public int keySize = 256;
	public int ivSize = 32;
	
	public final SecureRandom random = new SecureRandom();
	
	/**
	 * Created once; each pair this object returns gets its own ciphers of the same transformation.
	 */
	public final Cipher encryptCipher;
	public final Cipher decryptCipher;
	
    public CryptoLibrary() throws CryptoInitException {
    	try {
    		this.encryptCipher = Cipher.getInstance(transformation);
    		this.decryptCipher = Cipher.getInstance(transformation);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoInitException(e);
		} catch (NoSuchPaddingException e) {
			throw new CryptoInitException(e);
		}
    }
    
    public CipherPair createCipherPair(String password, byte[] salt, byte[] iv) throws CryptoInitException {
    	try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance(keyAlgorithm);
			SecretKey key = deriveKey(password, salt, factory);

			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			// Fresh ciphers per pair, so pairs returned earlier keep their own key and IV.
			Cipher pairEncrypt = Cipher.getInstance(encryptCipher.getAlgorithm());
			Cipher pairDecrypt = Cipher.getInstance(decryptCipher.getAlgorithm());
			// Both ciphers share one key and one IV, so the decrypt cipher reverses what the
			// encrypt cipher produces; an IV of the wrong length for AES makes init throw, and
			// that surfaces as CryptoInitException.
			pairEncrypt.init(Cipher.ENCRYPT_MODE, key, ivSpec);
			pairDecrypt.init(Cipher.DECRYPT_MODE, key, ivSpec);

			return new AesCipher(pairEncrypt, pairDecrypt);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoInitException(e);
		} catch (InvalidKeySpecException e) {
			throw new CryptoInitException(e);
		} catch (InvalidKeyException e) {
			throw new CryptoInitException(e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new CryptoInitException(e);
		} catch (NoSuchPaddingException e) {
			throw new CryptoInitException(e);
		}
    }
    
    public final SecretKey deriveKey(String passwordString, byte[] salt, SecretKeyFactory factory) throws NoSuchAlgorithmException, InvalidKeySpecException {
    	char[] password = passwordString.toCharArray();
    	PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, keySize);
		SecretKey secretKey = factory.generateSecret(keySpec);
		byte[] keyBytes = secretKey.getEncoded();
		// The PBKDF2 secret is re-wrapped under cipherName so that the AES cipher accepts it as an
		// AES key.
		return new SecretKeySpec(keyBytes, cipherName);
    }
    
	public static final class CryptoInitException extends Exception {
		public static final long serialVersionUID = 8305468532296650922L;

		public CryptoInitException(Throwable cause) {
			super(cause);
		}
	}
}
