/*
 * Binds a list of image categories, each row a title, a plus or minus icon and a nested image list
 * that starts collapsed. Tapping a row expands or collapses it. On the first expand after a bind,
 * the row's VivpImageAdapter is installed and the nested list joins a pool of recycled views
 * shared by all rows. Every inner adapter gets the same selected-id list, listener and column
 * count passed to this adapter.
 */
package unnamed;

import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.core.sdk.models.VIVPCategory;

import java.util.ArrayList;

public class VivpCategoryAdapter extends RecyclerView.Adapter {
    public ArrayList<VIVPCategory> categories;
    /**
     * One pool for every nested list, so image views scrolled out of one category can be reused in
     * another.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public int columns;
    public VivpListener listener;
    /**
     * Handed to each inner adapter as it is.
     */
    public ArrayList<String> selectedIds;

    public VivpCategoryAdapter(ArrayList<VIVPCategory> categories, VivpListener listener, int columns, ArrayList<String> selectedIds) {
        this.categories = categories;
        viewPool = new RecyclerView.RecycledViewPool();
        this.columns = columns;
        this.listener = listener;
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        VIVPCategory category = categories.get(position);
        TextView titleView = categoryViewHolder.titleView;
        ImageView expandIcon = categoryViewHolder.expandIcon;
        titleView.setText(category.categoryName);
        expandIcon.setImageResource(IconRes.plus);
        // Every bind starts collapsed, whatever state the recycled row had before.
        categoryViewHolder.imagesList.setVisibility(View.GONE);

        // A new inner adapter is made on every bind, so a recycled row, once expanded, shows the
        // images of its current category and not the one it held before.
        VivpImageAdapter adapter = new VivpImageAdapter(categoryViewHolder.itemView.getContext(), category.imageUrls, selectedIds, listener, columns);
        categoryViewHolder.itemView.setOnClickListener(view -> {
            // Expanded state lives only in the visibility of the inner list, which is reset on
            // every bind.
            if (categoryViewHolder.imagesList.getVisibility() != View.VISIBLE) {
                expandIcon.setImageResource(IconRes.minus);
                // Compared by identity: a row expanded, collapsed and expanded again within one
                // bind keeps its adapter instead of attaching it again.
                if (categoryViewHolder.imagesList.getAdapter() != adapter) {
                    categoryViewHolder.imagesList.setAdapter(adapter);
                    categoryViewHolder.imagesList.setRecycledViewPool(viewPool);
                }
                categoryViewHolder.imagesList.setVisibility(View.VISIBLE);
            } else {
                expandIcon.setImageResource(IconRes.plus);
                categoryViewHolder.imagesList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.share_vivp_images_by_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView expandIcon;
        public RecyclerView imagesList;

        public CategoryViewHolder (View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes2.category_textview);

            Guideline divider = itemView.findViewById(IdRes2.guideline);

            expandIcon = itemView.findViewById(IdRes2.category_imageview);

            imagesList = itemView.findViewById(IdRes2.category_inner_recyclerview);
            // The nested list's own size does not depend on its adapter contents.
            imagesList.setHasFixedSize(true);
            itemView.getContext();
            imagesList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }

    }
}
