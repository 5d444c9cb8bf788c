/*
 * Binds a list of TutorialEntry items to rows that show a title, a description, a thumbnail and a
 * view button. onCreateViewHolder always builds a TutorialViewHolder, which onBindViewHolder
 * relies on when it casts. Each button's TutorialClickListener is given this adapter and the entry
 * for that row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TutorialAdapter extends RecyclerView.Adapter {

    public List<TutorialEntry> items;
    public OnItemClickListener listener;
    public Context context;

    public TutorialAdapter(Context context, List<TutorialEntry> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to items appear after a notify call; a null list
        // throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TutorialViewHolder viewHolder = (TutorialViewHolder) holder;

        TutorialEntry tutorial = items.get(position);
        viewHolder.titleView.setText(tutorial.title);
        viewHolder.descriptionView.setText(tutorial.description);
        // Context.getDrawable exists from API level 21; the resource id comes from the entry.
        viewHolder.thumbnailView.setImageDrawable(context.getDrawable(tutorial.imageResId));
        // A new listener is attached on every bind, so a recycled row never keeps the previous
        // entry's listener.
        viewHolder.viewButton.setOnClickListener(new TutorialClickListener(this, tutorial));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.tutorial_using_dsa_layout_adapter, parent, false);

        return new TutorialViewHolder(itemView);
    }

    public class TutorialViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;
        public ImageView thumbnailView;
        public Button viewButton;

        public TutorialViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on every bind.
            titleView = itemView.findViewById(ViewIds.usingDSATutorialTitleId);
            descriptionView = itemView.findViewById(ViewIds.usingDSATutorialDescriptionId);
            thumbnailView = itemView.findViewById(ViewIds.usingDSATutorialThumbnail);
            viewButton = itemView.findViewById(ViewIds.tutorialViewButtonId);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(TutorialEntry item);
    }
}
