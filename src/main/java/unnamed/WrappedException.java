/*
 * Application exception that may carry a wrapped cause.
 */
package unnamed;

public class WrappedException extends ApplicationException {

  public WrappedException() {
    super();
  }

  public WrappedException(Throwable theException) {
    super(theException);
  }
}
