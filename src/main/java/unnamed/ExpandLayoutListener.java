package unnamed;

import android.view.ViewTreeObserver;

/**
 * Once a compare section's container has been laid out for the expand, stops listening and lays the row out again.
 */
public class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CompareAdapter adapter;
    public final CompareAdapter.SectionViewHolder holder;

    public ExpandLayoutListener(CompareAdapter adapter, CompareAdapter.SectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the layout requested below does not call this listener again.
        holder.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.itemView.requestLayout();
    }
}
