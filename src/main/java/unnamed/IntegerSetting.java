/*
 * A NamedValue2 carrying an Integer, passing name and value straight to its parent.
 */
package unnamed;

public final class IntegerSetting extends NamedValue2<Integer> {
    public IntegerSetting(String name, Integer value) {
        super(name, value);
    }
}
