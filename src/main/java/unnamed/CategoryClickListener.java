/*
 * Toggles a video category row between expanded and collapsed on each click. Expanding swaps the
 * icon to minus, attaches the child list adapter and the parent adapter's shared view pool on the
 * first expand, shows the list and, for custom or how-to categories, sends a category-tagged
 * analytics event. Collapsing restores the plus icon and hides the list.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class CategoryClickListener implements View.OnClickListener {
    public final VideoCategoryAdapter adapter;
    public final VideoCategoryAdapter.CategoryViewHolder holder;
    public final VideoListAdapter childAdapter;
    public final int position;

    public CategoryClickListener(VideoCategoryAdapter adapter,
                                 VideoCategoryAdapter.CategoryViewHolder holder,
                                 VideoListAdapter childAdapter,
                                 int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.childAdapter = childAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.childRecyclerView.getVisibility() != View.VISIBLE) {
            holder.expandIcon.setImageResource(DrawableResources.minus);
            // The adapter and shared pool are attached only on the first expand; later expands
            // reuse them.
            if (holder.childRecyclerView.getAdapter() == null) {
                holder.childRecyclerView.setAdapter(childAdapter);
                holder.childRecyclerView.setRecycledViewPool(adapter.recycledViewPool);
            }
            holder.childRecyclerView.setVisibility(View.VISIBLE);
            // Analytics fire only on expand and only for these two category types; position
            // indexes adapter.categories to pick the tag.
            if (adapter.categoryType == CategoryType.CUSTOM_VIDEOS) {
                adapter.analyticsHost.analytics.setCategoryTag(adapter.categories.get(position).categoryAnalyticTag);
                adapter.analyticsHost.analytics.trackAnalyticEvent(DSALogEntry.EventAction.CategoriesCustomVideos);
            } else if (adapter.categoryType == CategoryType.HOW_TO_VIDEOS) {
                adapter.analyticsHost.analytics.setCategoryTag(adapter.categories.get(position).categoryAnalyticTag);
                adapter.analyticsHost.analytics.trackAnalyticEvent(DSALogEntry.EventAction.CategoriesHowToVideos);
            }
        } else {
            holder.expandIcon.setImageResource(DrawableResources.plus);
            holder.childRecyclerView.setVisibility(View.GONE);
        }
    }
}
