package unnamed;

import android.view.ViewTreeObserver;

/**
 * Once a compare section's container has been laid out for the collapse, stops listening and lays the row out again.
 */
public class CollapseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CompareAdapter adapter;
    public final CompareAdapter.SectionViewHolder holder;

    public CollapseLayoutListener(CompareAdapter adapter, CompareAdapter.SectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once; left attached, every later layout would request
        // another.
        holder.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Lays out the whole row again so its height follows the container.
        holder.itemView.requestLayout();
    }
}
