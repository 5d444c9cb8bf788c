package unnamed;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The support library's list divider under the name the dealer content lists use.
 */
public class DividerDecoration extends DividerItemDecoration {
    /**
     * orientation is DividerItemDecoration.HORIZONTAL or VERTICAL.
     */
    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
