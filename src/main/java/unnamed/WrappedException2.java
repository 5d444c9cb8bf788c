/*
 * WrappedException subtype that only passes the cause through to its superclass constructor.
 */
package unnamed;

public class WrappedException2 extends WrappedException {
    public WrappedException2(Throwable e) {
        super(e);
    }
}
