/*
 * Subclass of DataHolder.a that only passes its string array to the superclass constructor.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class ColumnDataHolder extends DataHolder.a {
    public ColumnDataHolder(String[] strings) {
        super(strings);
    }
}
