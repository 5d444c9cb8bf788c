package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the rows of a vertical list: the given pixels above the first row and below every row.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public LinearSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first row gets top space, so the gaps between rows are not doubled.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        // Every row, the last included, gets bottom spacing.
        outRect.bottom = spacing;
    }
}
