package unnamed;

import android.content.Context;

/** A specification table that lays itself out again on refresh, after its header and rows are set. */
public class SpecificationTable extends SpecificationTableView {

    public SpecificationTable(Context context) {
        super(context);
    }

    public void refresh() {
        // Old children go first so buildLayout does not add a second copy.
        removeAllViews();
        buildLayout();
    }
}
