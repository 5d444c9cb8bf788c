/*
 * The constructor takes a message and a number but stores neither.
 */
package unnamed;

public class StringIntHolder {

    public StringIntHolder(String message, int number) {
    }
}
