/*
 * Declares an iterator type that adds nothing to Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface ao1<E> extends Iterator<E> {

}
