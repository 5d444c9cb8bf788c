/*
 * Unchecked exception for business card failures, carrying only a message.
 */
package unnamed;

public class BusinessCardException extends RuntimeException {
    public BusinessCardException(final String message) {
        super(message);
    }
}
