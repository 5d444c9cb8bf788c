/*
 * Iterable that also exposes the Comparator ordering its elements.
 */
package unnamed;

import java.util.Comparator;

public interface SortedIterable<T> extends Iterable<T> {
	public Comparator<? super T> comparator();
}
