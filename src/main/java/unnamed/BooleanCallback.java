/*
 * A single-method callback that receives a new boolean value through onChanged.
 */
package unnamed;

public interface BooleanCallback {
    void onChanged(boolean value);
}
