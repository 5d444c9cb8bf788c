/*
 * The constructor takes an int but keeps no state.
 */
package unnamed;

public class IntHolder {
    public IntHolder(int value) {
    }
}
