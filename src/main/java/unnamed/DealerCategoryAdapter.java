/*
 * Shows one row per key of a category map, each with a checkbox, a name, a new-item badge and a
 * collapsible nested list of that category's media. Each bind builds a DealerContentCategory from
 * the map entry, and tapping the row toggles the nested list and reports to the fragment listener
 * and its presenter. The checkbox adds or removes the category's image and file contents in
 * selectedFiles, then pushes the change to the listener and to the nested adapter. Names in
 * expandedCategoryNames are expanded during bind by firing the row's click listener, and every
 * created holder is kept so updateCheckedStates can reapply check states.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.Guideline;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.models.DealerContentCategory;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DealerCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Keyed by category name; each value is passed whole to DealerContentCategory at bind, which
     * exposes it as imageContents and fileContents.
     */
    public LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categoryMap;
    /**
     * Map keys in the map's insertion order, so adapter position i names the i-th category; this
     * list is empty when the constructor got a null or empty map.
     */
    public ArrayList<String> categoryNames;
    /**
     * Replaced on every bind with the just-bound category's images followed by its files, so it
     * holds whichever row bound last; each bind's nested adapter is built with that bind's list.
     */
    public ArrayList<MediaFileDAO> selectedContents = new ArrayList<>();
    /**
     * Shared by all rows: unchecking any category appends its files here, and this accumulated
     * list is what the listener receives on an uncheck.
     */
    public ArrayList<MediaFileDAO> deselectedContents = new ArrayList<>();
    /**
     * A non-empty list given to the constructor is kept by reference, so the caller's list sees
     * removals until the first check swaps in a clone.
     */
    public ArrayList<MediaFileDAO> selectedFiles;
    /**
     * Receives every holder that onCreateViewHolder makes and none are removed, so
     * updateCheckedStates also visits holders not bound to a row.
     */
    public ArrayList<DealerCategoryAdapter.CategoryViewHolder> viewHolders;

    public ColorStateList checkTintList;
    public GradientDrawable checkedBackground;
    public DealerContentFragment listener;
    public ArrayList<String> expandedCategoryNames;
    /**
     * Per-position checked states, read at bind only when its size equals the number of category
     * names.
     */
    public ArrayList<DealerContentCategory> categories;
    public int accentColor;
    /**
     * One pool shared by every row's nested list, so their item views can be reused across
     * categories.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;


    /**
     * Null or empty lists and maps are replaced with new empty ones; non-empty ones are kept by
     * reference, not copied.
     */
    public DealerCategoryAdapter(Context context, LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categoryMap,
                                 DealerContentFragment listener, int accentColor,
                                 ArrayList<MediaFileDAO> selectedFiles,
                                 ArrayList<String> expandedCategoryNames,
                                 ArrayList<DealerContentCategory> categories) {
        this.context = context;
        if (categoryMap == null || categoryMap.isEmpty()) {
            this.categoryMap = new LinkedHashMap<>();
        } else {
            this.categoryMap = categoryMap;
        }

        if (selectedFiles == null || selectedFiles.isEmpty()) {
            this.selectedFiles = new ArrayList<>();
        } else {
            this.selectedFiles = selectedFiles;
        }


        this.recycledViewPool = new RecyclerView.RecycledViewPool();

        this.categoryNames = new ArrayList<>();
        if (categoryMap != null && !categoryMap.isEmpty()) {
            for (Map.Entry<String, ArrayList<ArrayList<MediaFileDAO>>> entry : categoryMap.entrySet()) {
                categoryNames.add(entry.getKey());
            }
        }

        this.accentColor = accentColor;
        this.listener = listener;

        // The checkbox tint is dark gray when unchecked and the accent color when checked; the
        // negated state_checked entry matches any state that is not checked.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
        };

        int[] colors = new int[]{
                Color.DKGRAY,
                this.accentColor
        };
        this.checkTintList = new ColorStateList(states, colors);

        this.checkedBackground = new GradientDrawable();
        this.checkedBackground.setStroke(2, this.accentColor);
        this.checkedBackground.setCornerRadius(0);

        viewHolders = new ArrayList<>();

        if (expandedCategoryNames == null || expandedCategoryNames.isEmpty()) {
            this.expandedCategoryNames = new ArrayList<>();
        } else {
            this.expandedCategoryNames = expandedCategoryNames;
        }


        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.dcm_content_base_category, parent, false);

        // The holder kept in viewHolders is the one returned to RecyclerView, so its adapter
        // position names the row it is currently bound to.
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(v);
        viewHolders.add(categoryViewHolder);

        return categoryViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        // A new category object is built on each bind, so its isExpanded flag is not carried over
        // from an earlier bind or from another row that used this holder.
        DealerContentCategory contentCategory = new DealerContentCategory(categoryNames.get(position), position, categoryMap.get(categoryNames.get(position)));

        CompoundButtonCompat.setButtonTintList(categoryViewHolder.categoryCheckBox, checkTintList);

        selectedContents = new ArrayList<>();
        selectedContents.addAll(contentCategory.imageContents);
        selectedContents.addAll(contentCategory.fileContents);

        final TextView categoryTV = categoryViewHolder.categoryTextView;
        final TextView categoryBadge = categoryViewHolder.badgeTextView;
        final ImageView iv = categoryViewHolder.categoryImageView;
        final CheckBox cb = categoryViewHolder.categoryCheckBox;

        //Update previous category checked states
        if (categories.size() > 0 && categories.size() == categoryNames.size()) {
            cb.setChecked(categories.get(position).isChecked);
        }

        categoryTV.setText(contentCategory.categoryName);
        // The badge text is a format string filled with the count, and the badge is removed from
        // layout when the count is zero or less.
        categoryBadge.setText(String.format(context.getString(StringIds.turbo_dealerContent_newCount), contentCategory.newBadgeCount));
        if (contentCategory.newBadgeCount > 0) {
            categoryBadge.setVisibility(View.VISIBLE);
        } else {
            categoryBadge.setVisibility(View.GONE);
        }

        // Reset to collapsed on each bind, since the holder may come from an expanded row.
        iv.setImageResource(DrawableIds.plus);
        categoryViewHolder.contentRecyclerView.setVisibility(View.GONE);
        // Created on every bind and attached to the nested list when this bind's row is
        // expanded.
        final MediaFileListAdapter adapter = new MediaFileListAdapter(categoryViewHolder.itemView.getContext(), selectedContents,
                selectedFiles, listener, accentColor);
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The listener gets the expansion state from before this click.
                listener.toggleSelection(contentCategory.categoryName, contentCategory.isExpanded);

                contentCategory.isExpanded = !contentCategory.isExpanded;

                // A category with no images and no files flips its flag but shows nothing.
                if (contentCategory.imageContents.size() > 0 || contentCategory.fileContents.size() > 0) {
                    // The nested list's visibility, not isExpanded, decides whether this click
                    // expands or collapses the row.
                    if (categoryViewHolder.contentRecyclerView.getVisibility() != View.VISIBLE) {
                        iv.setImageResource(DrawableIds.minus);
                        // The adapter and shared pool are set when the nested list does not yet
                        // hold this bind's adapter.
                        if (categoryViewHolder.contentRecyclerView.getAdapter() != adapter) {
                            categoryViewHolder.contentRecyclerView.setAdapter(adapter);
                            categoryViewHolder.contentRecyclerView.setRecycledViewPool(recycledViewPool);
                        }
                        categoryViewHolder.contentRecyclerView.setVisibility(View.VISIBLE);

                        // Presenter selection and analytics fire only on expand, not on collapse.
                        listener.presenter.selectCategory(contentCategory.categoryName);
                        listener.presenter.trackAnalyticEvent(DSALogEntry.EventAction.SelectCategoryDealerContent);
                    } else {
                        iv.setImageResource(DrawableIds.plus);
                        categoryViewHolder.contentRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

        boolean expandCategory = false;


        // Matching ignores case, so an entry "Brochures" expands a row named "brochures"; one
        // match is enough.
        for (int j = 0; j < expandedCategoryNames.size(); j++) {
            if (expandedCategoryNames.get(j).equalsIgnoreCase(contentCategory.categoryName) &&
                    !contentCategory.isExpanded) {
                expandCategory = true;
            }
        }


        if (expandCategory) {
            // callOnClick runs the click listener at once, so an auto-expanded row also calls
            // toggleSelection, selectCategory and the analytics event just as a tap would.
            categoryViewHolder.itemView.callOnClick();
        }

        // This is a click listener, so it runs only on taps, after the box has toggled; setChecked
        // from bind or updateCheckedStates does not trigger it.
        cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (cb.isChecked()) {
                    // Rechecking a category takes its files back out of the shared deselected
                    // list.
                    deselectedContents.removeAll(contentCategory.imageContents);
                    deselectedContents.removeAll(contentCategory.fileContents);
                    if (contentCategory.imageContents != null && contentCategory.imageContents.size() > 0) {
                        ArrayList<MediaFileDAO> mediaFiles;
                        // The clone is grown and then swapped in, with membership tested against
                        // the old list: with selectedFiles [a] and images [a, b] the result is [a,
                        // b].
                        mediaFiles = (ArrayList<MediaFileDAO>) selectedFiles.clone();
                        for (MediaFileDAO mfd : contentCategory.imageContents) {
                            if (!selectedFiles.contains(mfd)) {
                                mediaFiles.add(mfd);
                            }
                        }
                        selectedFiles = mediaFiles;

                        final ArrayList<MediaFileDAO> media = contentCategory.imageContents;
                        // Each image of the newly checked category is requested from the shared
                        // image loader, with one callback tied to this adapter.
                        ImageCacheHolder cacheHolder = ImageCacheHolder.getInstance(context.getApplicationContext());
                        ImageLoader imageLoader = cacheHolder.imageLoader;
                        final WeakReference<ImageLoader.ImageListener> callback = new WeakReference<ImageLoader.ImageListener>(new ImageLoadCallback(DealerCategoryAdapter.this));
                        for (MediaFileDAO mediaFileDAO : media) {
                            imageLoader.load(mediaFileDAO.filePath, callback.get());
                        }
                    }

                    if (contentCategory.fileContents != null && contentCategory.fileContents.size() > 0) {
                        ArrayList<MediaFileDAO> mediaFiles;
                        // Cloned from the list the image step may have just swapped in, so images
                        // and files end up in one list.
                        mediaFiles = (ArrayList<MediaFileDAO>) selectedFiles.clone();
                        for (MediaFileDAO mfd : contentCategory.fileContents) {
                            if (!selectedFiles.contains(mfd)) {
                                mediaFiles.add(mfd);
                            }
                        }
                        selectedFiles = mediaFiles;
                    }

                } else {
                    // Unchecking removes from the current selectedFiles list in place and appends
                    // to deselectedContents, which is never cleared; rechecking a category removes
                    // its files from it again.
                    selectedFiles.removeAll(contentCategory.imageContents);
                    selectedFiles.removeAll(contentCategory.fileContents);

                    if (contentCategory.imageContents != null && contentCategory.imageContents.size() > 0) {
                        deselectedContents.addAll(contentCategory.imageContents);
                    }

                    if (contentCategory.fileContents != null && contentCategory.fileContents.size() > 0) {
                        deselectedContents.addAll(contentCategory.fileContents);
                    }
                }

                // A check sends the whole selection, while an uncheck sends the deselected list
                // accumulated across all categories.
                if (cb.isChecked()) {
                    listener.updateMedia(selectedFiles, cb.isChecked());
                } else {
                    listener.updateMedia(deselectedContents, cb.isChecked());
                }

                // Refresh the child adapter with the current selection
                ArrayList<MediaFileDAO> files = selectedFiles;
                // The nested adapter's own list is cleared and refilled rather than replaced, so
                // that adapter keeps the same list object.
                if (adapter.selectedFiles == null) {
                    adapter.selectedFiles = new ArrayList<>();
                }
                adapter.selectedFiles.clear();
                if (files != null && !files.isEmpty()) {
                    adapter.selectedFiles.addAll(files);
                }
                adapter.notifyDataSetChanged();


            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryNames.size();
    }

    /**
     * Inner class that finds the row's views once and sets up its nested list, whose adapter is
     * attached later, on the first expand.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CheckBox categoryCheckBox;
        public ImageView categoryImageView;

        public TextView categoryTextView;
        public TextView badgeTextView;

        public RecyclerView contentRecyclerView;

        public CategoryViewHolder(View view) {
            super(view);

            final TextView textBarrier = (TextView) view.findViewById(ViewIds3.dealercontent_category_touch_textview);
            categoryCheckBox = (CheckBox) view.findViewById(ViewIds3.checkbox);
            categoryTextView = (TextView) view.findViewById(ViewIds3.dealercontent_category_textview);
            badgeTextView = (TextView) view.findViewById(ViewIds3.dealercontent_category_badge_textview);
            categoryImageView = (ImageView) view.findViewById(ViewIds3.dealercontent_category_imageview);
            Guideline arrowGuideline = (Guideline) view.findViewById(ViewIds3.dealercontent_guideline);

            contentRecyclerView = (RecyclerView) view.findViewById(ViewIds3.dealercontent_category_recyclerone);
            contentRecyclerView.setHasFixedSize(true);
            // The vertical linear layout is set once per holder, and setHasFixedSize tells
            // RecyclerView that adapter changes do not alter the nested list's own size.
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));


        }
    }

    /**
     * Applies each category's checked state to the holder currently bound to that row; holders
     * not bound to a row are skipped.
     */
    public void updateCheckedStates(ArrayList<DealerContentCategory> categories) {
        for (CategoryViewHolder viewHolder : viewHolders) {
            int position = viewHolder.getAdapterPosition();
            // setChecked here does not fire the checkbox's click listener, so selectedFiles and
            // the listener are left unchanged.
            if (position != RecyclerView.NO_POSITION && position < categories.size()) {
                viewHolder.categoryCheckBox.setChecked(categories.get(position).isChecked);
            }
        }
    }

    public interface SelectionCallback {
    }

    public interface CategoryCallback {
    }
}
