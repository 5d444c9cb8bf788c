/*
 * Fills the parent's name-keyed map and positional value array from a map of property keys, in the
 * map's iteration order.
 */
package unnamed;

import java.util.Map;

public class KeyedArrayMap<T> extends NamedArguments {
	public KeyedArrayMap(Map<? extends PropertyMapping<T, ?>, ?> properties) {
		super(properties.size());
		// The check runs after super() has already sized storage for zero entries; an empty map
		// throws IllegalArgumentException.
		if (properties.isEmpty()) {
			throw new IllegalArgumentException();
		}

		int index = 0;
		for (Map.Entry<? extends PropertyMapping<T, ?>, ?> property : properties.entrySet()) {
			// Any key that is not a QueryParameter makes this cast throw ClassCastException.
			QueryParameter propertyMapping = (QueryParameter) property.getKey();
			Object value = property.getValue();

			valuesByName.put(normalizeName(propertyMapping), value);
			values[index++] = value;
		}
	}
}
