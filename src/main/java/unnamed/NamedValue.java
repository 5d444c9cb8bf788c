/*
 * Pairs a name with a ValueSource; neither reference can be reassigned.
 */
package unnamed;

public class NamedValue {
    public final String name;
    public final ValueSource value;

    public NamedValue(String name, ValueSource value) {
        this.name = name;
        this.value = value;
    }
}
