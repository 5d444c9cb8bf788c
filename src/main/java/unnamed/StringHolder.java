/*
 * Immutable holder for one String, set once by the constructor.
 */
package unnamed;

public final class StringHolder {

    public final String value;
    

    public StringHolder(String value) {
        this.value = value;
    }

}
