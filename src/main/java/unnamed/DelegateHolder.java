/*
 * Holds one Delegate reference in a final public field set at construction.
 */
package unnamed;

/**
 * Holds the delegate.
 */
public class DelegateHolder {

  public final Delegate delegate;

  public DelegateHolder(final Delegate delegate) {
    this.delegate = delegate;
  }
}
