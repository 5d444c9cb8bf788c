/*
 * Feeds an autocomplete box from a full list of options. The filter lower-cases and trims the
 * typed text, then keeps each option whose name and code, joined by a space, contain it.
 * publishResults replaces the shown list and refreshes the box. getCount, getItem and getView read
 * only the shown list. A picked suggestion is written into the field as the option's name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.dao.ModelOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions of the options search box: the options whose name or code holds the typed text.
 */
public class OptionSuggestionAdapter extends ArrayAdapter<ModelOption> {
    public final List<ModelOption> allOptions;
    public final List<ModelOption> shown;
    public final Filter optionFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ModelOption> found = new ArrayList<>();
            // A null or blank query becomes the empty string, which every option contains, so all
            // options are shown.
            String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
            for (ModelOption option : allOptions) {
                // Joining with a space lets a query span name and code: "seats ab1" matches the
                // name "Leather Seats" with the code "AB1".
                if ((option.primaryName + " " + option.optionCode).toLowerCase(Locale.getDefault()).contains(text)) {
                    found.add(option);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            shown.clear();
            shown.addAll((List<ModelOption>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ModelOption) resultValue).primaryName;
        }
    };

    public OptionSuggestionAdapter(Context context, int resource, ArrayList<ModelOption> options) {
        // The superclass gets no items; counts and rows come from the overrides below.
        super(context, resource);
        allOptions = options;
        // shown is a separate copy, so clearing it in publishResults leaves allOptions intact.
        shown = new ArrayList<>(options);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ModelOption getItem(int position) {
        return shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the resource row, which must be a TextView for this
        // cast; its text is then set to the option name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).primaryName);
        return view;
    }

    @Override
    public Filter getFilter() {
        return optionFilter;
    }
}
