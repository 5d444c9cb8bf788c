package unnamed;

/** An encrypting and decrypting cipher made from one key. */
public interface CipherPair {
}
