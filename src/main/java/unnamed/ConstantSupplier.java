/*
 * Wraps one fixed value and hands it back on every get. Equality and hashing depend only on that
 * value, so two suppliers holding equal values compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class ConstantSupplier<T extends java.lang.Object> implements Supplier<T>, Serializable {
	public static final long serialVersionUID = 0L;

	public final T instance;

	public ConstantSupplier(T instance) {
		this.instance = instance;
	}

	@Override
	public boolean equals(Object other) {
		if ((other instanceof ConstantSupplier)) {
			Object obj = (ConstantSupplier) other;
			// The comparison goes through ParcelReader.equal rather than instance.equals, so that
			// helper's null rules apply here.
			return ParcelReader.equal(instance, ((ConstantSupplier) obj).instance);
		}
		return false;
	}

	@Override
	public T get() {
		return instance;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode of a one-element array gives 31 plus the element's hash. A null instance
		// therefore hashes to 31.
		Object[] values = new Object[1];
		values[0] = instance;
		return Arrays.hashCode(values);
	}

	@Override
	public String toString() {
		return ViewHelper.newStringBuilder("Suppliers.ofInstance(").append(instance).append(")").toString();
	}
}
