package unnamed;

/**
 * Receives the results of CryptoConfig's work; a marker for its delegate field.
 */
public interface CryptoDelegate {
}
