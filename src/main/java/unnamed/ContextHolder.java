/*
 * Holds one mutable Android Context reference for whoever reads it.
 */
package unnamed;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
