/*
 * Lists media categories in a RecyclerView, one row per key of the category map, kept in the map's
 * insertion order. Each row shows the name and a new-item badge, plus an image grid and a file
 * list that start hidden. Tapping a row toggles those lists and the divider, and reports the
 * change to the listener. On bind, categories named in expandedCategories are clicked
 * programmatically so their open state is restored.
 */
package unnamed;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.models.DealerContentCategory;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Holds the map's keys in iteration order so that an adapter position can be turned into a map
     * key.
     */
    public ArrayList<String> categoryNames;
    /**
     * Holds the caller's map itself, not a copy; a null or empty argument is replaced by a new
     * empty map.
     */
    public LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categoryContents;
    public ArrayList<String> expandedCategories;
    public boolean wideLayout;
    public int columns;
    public OnCategoryClickListener listener;

    public CategoryAdapter(final LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categoryContent,
                           final OnCategoryClickListener listener, boolean isTablet, ArrayList<String> expanded) {
        // Starting image-grid column count; a view holder raises it to 7 on wide layouts.
        this.columns = 5;
        if (categoryContent != null && !categoryContent.isEmpty()) {
            this.categoryContents = categoryContent;
        } else {
            this.categoryContents = new LinkedHashMap<>();
        }
        if (expanded != null && !expanded.isEmpty()) {
            this.expandedCategories = expanded;
        } else {
            this.expandedCategories = new ArrayList<>();
        }
        this.categoryNames = new ArrayList<>();
        // The names come from the argument map, so with null or empty input the list stays empty
        // and getItemCount returns 0.
        if (categoryContent != null && !categoryContent.isEmpty()) {
            for (Map.Entry<String, ArrayList<ArrayList<MediaFileDAO>>> entry : categoryContent.entrySet()) {
                this.categoryNames.add(entry.getKey());
            }
        }
        this.wideLayout = isTablet;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.categoryNames.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        // A new DealerContentCategory is built on every bind, so its isExpanded flag does not
        // survive rebinding; only expandedCategories carries that state across binds.
        final DealerContentCategory category = new DealerContentCategory(categoryNames.get(position), position,
                categoryContents.get(categoryNames.get(position)));

        final TextView categoryText = categoryViewHolder.titleView;
        final TextView badgeText = categoryViewHolder.badgeView;
        final ImageView imageView = categoryViewHolder.toggleIcon;
        categoryText.setText(category.categoryName);
        // The badge text is always set, but the badge is shown only when the new count is above
        // zero.
        badgeText.setText(categoryViewHolder.itemView.getResources().getString
                (StringResources.turbo_dealerContent_newCount, category.newBadgeCount));

        if (category.newBadgeCount > 0) {
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }

        // Each category starts out collapsed
        imageView.setImageResource(DrawableIds.plus);
        // Holders are recycled, so the divider and both lists must be reset here; otherwise a row
        // could keep the expanded look of whatever category it showed before.
        categoryViewHolder.divider.setVisibility(View.GONE);
        categoryViewHolder.imageList.setVisibility(View.GONE);
        categoryViewHolder.fileList.setVisibility(View.GONE);
        final ShareAdapter imageAdapter = new ShareAdapter(categoryViewHolder.itemView.getContext(), category.imageContents, listener);
        final MediaListAdapter fileAdapter = new MediaListAdapter(categoryViewHolder.itemView.getContext(), category.fileContents, listener);
        categoryViewHolder.imageList.setAdapter(imageAdapter);
        categoryViewHolder.fileList.setAdapter(fileAdapter);

        categoryViewHolder.fileList.addItemDecoration(new DividerItemDecoration
                (categoryViewHolder.itemView.getContext(), LinearLayoutManager.VERTICAL));
        // The listener must be a MediaCategoryFragment, or the cast throws ClassCastException when
        // the row is clicked.
        categoryViewHolder.itemView.setOnClickListener(v -> {
            ((MediaCategoryFragment) listener).presenter.trackAnalyticEvent(DSALogEntry.EventAction.SelectCategoryDealerContent);
            // toggleCategory gets the state from before the click, so its remove argument is true
            // when an expanded category is being collapsed.
            listener.toggleCategory(category.categoryName, category.isExpanded);
            category.isExpanded = !category.isExpanded;
            // The divider flips on every click, separately from the list cases below.
            if (categoryViewHolder.divider.getVisibility() == View.GONE) {
                categoryViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                categoryViewHolder.divider.setVisibility(View.GONE);
            }
            // With both images and files present, one open list counts as open, and both lists are
            // hidden together. Otherwise both are shown with the minus icon.
            if (category.imageContents.size() > 0 && category.fileContents.size() > 0) {
                if (categoryViewHolder.imageList.getVisibility() == View.VISIBLE || categoryViewHolder.fileList.getVisibility() == View.VISIBLE) {
                    imageView.setImageResource(DrawableIds.plus);
                    categoryViewHolder.imageList.setVisibility(View.GONE);
                    categoryViewHolder.fileList.setVisibility(View.GONE);
                } else {
                    imageView.setImageResource(DrawableIds.minus);
                    categoryViewHolder.imageList.setVisibility(View.VISIBLE);
                    categoryViewHolder.fileList.setVisibility(View.VISIBLE);
                }
            } else if (category.imageContents.size() > 0) {
                if (categoryViewHolder.imageList.getVisibility() == View.VISIBLE) {
                    imageView.setImageResource(DrawableIds.plus);
                    categoryViewHolder.imageList.setVisibility(View.GONE);
                } else {
                    imageView.setImageResource(DrawableIds.minus);
                    categoryViewHolder.imageList.setVisibility(View.VISIBLE);
                }
            } else if (category.fileContents.size() > 0) {
                if (categoryViewHolder.fileList.getVisibility() == View.VISIBLE) {
                    imageView.setImageResource(DrawableIds.plus);
                    categoryViewHolder.fileList.setVisibility(View.GONE);
                } else {
                    imageView.setImageResource(DrawableIds.minus);
                    categoryViewHolder.fileList.setVisibility(View.VISIBLE);
                }
            } else {
                // A category with no images and no files hides its whole row on the first click.
                categoryViewHolder.itemView.setVisibility(View.GONE);
            }
        });

        // Re-expand categories that are listed as expanded
        if (expandedCategories.contains(category.categoryName) && !category.isExpanded) {
            // callOnClick runs the click handler above synchronously, so restoring an expansion
            // also sends the analytics event and calls toggleCategory.
            categoryViewHolder.itemView.callOnClick();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutResources.dealer_content_base_category, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Being an inner class, the holder reads the adapter's wideLayout and writes its columns
     * field.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView badgeView;
        public ImageView toggleIcon;
        public View divider;
        public RecyclerView imageList;
        public RecyclerView fileList;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(ViewIds.dealercontent_category_divider_btm);
            titleView = (TextView) itemView.findViewById(ViewIds.dealercontent_category_textview);
            badgeView = (TextView) itemView.findViewById(ViewIds.dealercontent_category_badge_textview);
            toggleIcon = (ImageView) itemView.findViewById(ViewIds.dealercontent_category_imageview);
            // This writes the adapter-wide field, so once any holder is created on a wide layout,
            // every later holder also gets 7 columns.
            if (wideLayout) {
                // Wide layouts show more image columns
                columns = 7;
            }
            imageList = (RecyclerView) itemView.findViewById(ViewIds.dealercontent_category_recyclerone);
            imageList.setHasFixedSize(false);
            // Images are laid out in a grid of columns spans; files go in a vertical list below.
            imageList.setLayoutManager(new GridLayoutManager(itemView.getContext(), columns));
            fileList = (RecyclerView) itemView.findViewById(ViewIds.dealercontent_category_recyclertwo);
            fileList.setHasFixedSize(false);
            fileList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));

        }
    }

    public interface CategoryChangeListener {

    }

    /**
     * Combines both child-list listener types, so one object can serve the ShareAdapter and the
     * MediaListAdapter of every row.
     */
    public interface OnCategoryClickListener extends ShareAdapter.OnShareListener, MediaListAdapter.OnMediaClickListener {
        void toggleCategory(String categoryName, boolean remove);
    }

}
