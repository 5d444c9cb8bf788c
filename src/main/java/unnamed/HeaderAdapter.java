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
}
