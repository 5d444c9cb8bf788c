/*
 * Extends the specification table so that each result row, on both its scrolling and its fixed
 * side, reports its row index to a callback when tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The tow lookup table: a tap on a result row hands that row's index to the callback. */
public class TowGridAdapter extends SpecificationTable {
    public final GridItemClickListener callback;

    public TowGridAdapter(Context context, GridItemClickListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void refresh() {
        // The base refresh must run first so that both tables hold their rebuilt row views before
        // listeners are attached.
        super.refresh();
        for (int i = 0; i < rows.size(); i++) {
            // The index is passed as a string: with three rows, taps report "0", "1" and "2".
            final String index = String.valueOf(i);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onGridItemClick(index);
                }
            };
            // Both tables are assumed to hold at least rows.size() children. One shared listener
            // means a tap on either half of a row reports the same index.
            scrollTable.getChildAt(i).setOnClickListener(listener);
            dataTable.getChildAt(i).setOnClickListener(listener);
        }
    }
}
