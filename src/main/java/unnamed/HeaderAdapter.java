package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An adapter that gives sticky section headers.
 */
public interface HeaderAdapter {
    boolean isStickyHeader(int position);

    View getStickyHeaderView(int position);

    String getSectionTitle(int position);

    /** The header drawn above a section's first row (see {@link StickyHeaderDecoration}). */
    default View getHeaderView(RecyclerView parent, int position) {
        return getStickyHeaderView(position);
    }
}
