/*
 * Signals a failed versioned update, naming the entity and the version tried in its message.
 */
package unnamed;

public class StaleEntityException extends BaseException {
    public StaleEntityException(Object obj, Object obj2) {
        super("Couldn't update (" + obj + ") with version " + obj2 + " entity may have been modified or deleted");
    }
}
