/*
 * A NamedValue2 whose value type is String, built from a key and a value.
 */
package unnamed;

public final class StringPair extends NamedValue2<String> {

	public StringPair(String key, String value) {
		super(key, value);
	}
}
