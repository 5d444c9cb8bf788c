/*
 * Shows each search option as a row with a title and a value, inflated from one layout, and
 * reports row taps to the listener that the options object supplied at construction. Count and
 * items are read from the options on each call, so the adapter holds no copy of them.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.plugin_locate.vinincentives.models.SearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOptions;

public class SearchOptionsAdapter extends RecyclerView.Adapter {
    public final SearchOptions.OnClickListener clickListener;
    public final SearchOptions options;

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView valueView;

        public OptionViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(LocateIds.searchOptionTitle);
            this.valueView = (TextView) view.findViewById(LocateIds.searchOptionValue);
        }
    }

    public SearchOptionsAdapter(SearchOptions searchOptions) {
        this.options = searchOptions;
        // The listener is read once here; a null listener makes rows ignore taps.
        this.clickListener = searchOptions.getOnClickListener();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.options.getCount();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        final SearchOption searchOption = this.options.get(i);
        optionViewHolder.titleView.setText(searchOption.getTitle());
        optionViewHolder.valueView.setText(searchOption.getValue());
        // A fresh listener is set on every bind because row views are reused; it captures the
        // option for this position, so a tap reports the option last bound to that row.
        optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (SearchOptionsAdapter.this.clickListener != null) {
                    SearchOptionsAdapter.this.clickListener.onClick(searchOption);
                }
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so the layout's params are applied. The view type is ignored since all rows share
        // one layout.
        return new OptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources2.vin_incentive_modify_search_option, viewGroup, false));
    }
}
