/*
 * Binds each value of a SearchOptionValues to a row that shows its human-readable text. Tapping a
 * row passes that row's value to the click listener held by the values.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.plugin_locate.vinincentives.models.SearchOptionValue;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOptionValues;

/**
 * Lists the values of one search option by their labels. A tap reports the bound value to the listener.
 */
public class SearchOptionValuesAdapter extends RecyclerView.Adapter<SearchOptionValuesAdapter.ValueViewHolder> {
    public final SearchOptionValues values;

    public static class ValueViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public ValueViewHolder(View view) {
            super(view);
            // The root of the inflated item layout must be a TextView, or this cast throws.
            this.labelView = (TextView) view;
        }
    }

    public SearchOptionValuesAdapter(SearchOptionValues values) {
        this.values = values;
    }

    @Override
    public int getItemCount() {
        return values.getCount();
    }

    @Override
    public void onBindViewHolder(ValueViewHolder holder, int position) {
        final SearchOptionValue value = values.get(position);
        holder.labelView.setText(value.getHumanReadableValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets the tap;
                // while it is null, taps do nothing.
                if (values.getOnClickListener() != null) {
                    values.getOnClickListener().onClick(value);
                }
            }
        });
    }

    @Override
    public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ValueViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.spinner_item, parent, false));
    }
}
