package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds a detached header view for a section.
 */
public interface ViewCustomizer {
    /**
     * The returned view belongs to the caller, which places it for the section at position.
     */
    View createStickyHeaderView(RecyclerView parent, int position);
}
