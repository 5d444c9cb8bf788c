/*
 * ClassCastException subclass that only passes its message to the superclass.
 */
package unnamed;

public class InvalidCastFailure extends ClassCastException {
    public InvalidCastFailure(String exceptionMessage) {
        super(exceptionMessage);
    }
}
