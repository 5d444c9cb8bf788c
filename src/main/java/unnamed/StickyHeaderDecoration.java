/*
 * RecyclerView decoration that reserves headerHeight pixels above each section start and draws the
 * section header there. getItemOffsets also captures the adapter, which onDrawOver needs; until
 * then no headers are drawn. A section starts at item 0, where the title differs
 * case-insensitively from the previous one, or where the adapter marks a sticky header. The
 * topmost visible child always gets a header, so the current section's header stays pinned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public HeaderAdapter adapter;
    public int headerHeight;

    public StickyHeaderDecoration(Context context, int dimen) {
        headerHeight = context.getResources().getDimensionPixelSize(dimen);
    }

    public final boolean isSectionStart(int position) {
        if (position == 0)
            return true;

        return !adapter.getSectionTitle(position)
                .equalsIgnoreCase(adapter.getSectionTitle(position - 1))
                || adapter.isStickyHeader(position);
    }

    @Override
    public void onDrawOver(
            Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        if (parent.getAdapter() == null || childCount <= 0) {
            return;
        }

        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }

        // Children are visited bottom-up, so previousHeaderTop holds the top of the header drawn
        // just below. MAX_VALUE lets the lowest header sit where it falls.
        int previousHeaderTop = Integer.MAX_VALUE;
        for (int i = childCount - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            final int manPos = parent.getChildAdapterPosition(child);
            if (manPos == RecyclerView.NO_POSITION) {
                continue;
            }

            View headerView = null;
            if (adapter != null) {
              if (i == 0 || isSectionStart(manPos)) {
                headerView = adapter.getHeaderView(parent, manPos);
              } else {
                continue;
              }
            } else {
              continue;
            }

            if (headerView == null) {
                continue;
            }

            Rect headerRect = new Rect();
            int left = parent.getLeft();
            // The header is clamped at 0 so it stays pinned: a child at top 20 with headerHeight
            // 48 gives top 0.
            int top = Math.max(child.getTop() - headerHeight, 0);
            headerRect.set(left, top,
                    left + headerView.getWidth(),
                    top + headerHeight);

            // An overlapping header is pushed up by the overlap. A bottom at 48 over a header at
            // top 30 moves up 18, so the incoming section shoves out the pinned one.
            if (headerRect.bottom > previousHeaderTop) {
                headerRect.offset(0, previousHeaderTop - headerRect.bottom);
            }

            canvas.save();
            canvas.translate(0, headerRect.top);
            headerView.draw(canvas);
            canvas.restore();
            parent.invalidate();
            previousHeaderTop = headerRect.top;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        outRect.set(0, 0, 0, 0);

        adapter = (HeaderAdapter) parent.getAdapter();

        int position = parent.getChildAdapterPosition(view);
        if (adapter == null || position == RecyclerView.NO_POSITION)
            return;

        if(isSectionStart(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
