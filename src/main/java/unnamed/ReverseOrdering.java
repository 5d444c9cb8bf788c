/*
 * Orders values in the opposite direction of a wrapped ordering by swapping the arguments passed
 * to its compare. Reversing it returns the wrapped ordering itself rather than wrapping it a
 * second time. Equality, hash and string form are all derived from the wrapped ordering.
 */
package unnamed;

import java.io.Serializable;

/** An ordering that uses the reverse of a given order. */
@SuppressWarnings("unchecked")
public final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
  public final Ordering<? super T> forwardOrder;

  public ReverseOrdering(Ordering<? super T> forwardOrder) {
    if (forwardOrder == null) {
      throw new NullPointerException();
    }
    this.forwardOrder = forwardOrder;
  }

  @Override
  public int compare(T a, T b) {
    // Swapping the arguments flips the sign: if the forward ordering gives -1 for (1, 2), this
    // gives 1 for (1, 2).
    return forwardOrder.compare(b, a);
  }

  @Override
  public <S extends T> Ordering<S> reverse() {
    return (Ordering<S>) forwardOrder;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReverseOrdering) {
      ReverseOrdering<?> that = (ReverseOrdering<?>) object;
      return this.forwardOrder.equals(that.forwardOrder);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Negated so a reverse ordering hashes differently from its forward one; for example, a
    // forward hash of 5 gives -5.
    return -forwardOrder.hashCode();
  }

  @Override
  public String toString() {
    return forwardOrder + ".reverse()";
  }

  public static final long serialVersionUID = 0;
}
