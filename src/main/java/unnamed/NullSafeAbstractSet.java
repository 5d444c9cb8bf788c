package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

/**
 * A base set class whose {@link #removeAll(Collection)} delegates to a shared helper and whose
 * {@link #retainAll(Collection)} rejects a null collection.
 */
public abstract class NullSafeAbstractSet<E> extends AbstractSet<E> {

	@Override
	public boolean removeAll(Collection<?> c) {
		// removeAll is delegated entirely to the helper, including how it treats a null
		// collection.
		return ActivityHelper.removeAllElements(this, c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		// Rejects null explicitly, so a null argument throws even when this set is empty.
		if (c == null) {
			throw new NullPointerException();
		} else {
			return super.retainAll(c);
		}
	}
}
