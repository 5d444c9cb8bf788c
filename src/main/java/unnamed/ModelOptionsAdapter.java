/*
 * Renders one list of model options as check box rows. Whether rows show checked depends only on
 * which RecyclerView the adapter is attached to, not on each option. A row's label is the option
 * name with its code in brackets, and every occurrence of each search word is set in bold. A check
 * box click goes to the options view, with the box's new state, if the view still exists. The
 * options list and search words are held by reference, so callers refresh through updateOptions or
 * notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.dao.ModelOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One list of the options picker. Rows in the selected-options list are checked, rows elsewhere
 * unchecked; ticking or unticking a row reports it to the view. Search words (vinPokeText) are
 * shown in bold in each name.
 */
public class ModelOptionsAdapter extends RecyclerView.Adapter<ModelOptionsAdapter.OptionHolder> {
    public final Context context;
    public final int deviceType;
    public final ArrayList<ModelOption> options;
    /**
     * A weak reference does not keep the view from being collected; a click after the view is gone
     * is dropped.
     */
    public final WeakReference<ModelOptionsPresenter.OptionsView> view;
    public final ArrayList<String> vinPokeText;
    public boolean filtered;
    public boolean checked;

    public ModelOptionsAdapter(Context context, int deviceType, ArrayList<ModelOption> options,
                               WeakReference<ModelOptionsPresenter.OptionsView> view, ArrayList<String> vinPokeText) {
        this.context = context;
        this.deviceType = deviceType;
        this.options = options;
        this.view = view;
        this.vinPokeText = vinPokeText;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Decided once on attach. It is true only for the RecyclerView whose id is the
        // selected-options list, so every row there binds checked and every row of any other list
        // binds unchecked.
        checked = recyclerView.getId() == ViewIds5.selected_options_recycler_view;
    }

    public void updateOptions(List<ModelOption> newOptions) {
        // The final list is cleared and refilled in place; notifyDataSetChanged then rebinds every
        // row.
        options.clear();
        options.addAll(newOptions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        final ModelOption option = options.get(position);
        holder.name.setText(highlight(option.primaryName + " (" + option.optionCode + ")"));
        holder.checkBox.setOnClickListener(null);
        // Every row takes the list-wide state. A row just ticked in the unchecked list only moves
        // once the presenter refreshes both lists.
        holder.checkBox.setChecked(checked);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelOptionsPresenter.OptionsView optionsView = view.get();
                if (optionsView != null) {
                    // The state sent is the box's state after the click, so the receiver learns
                    // whether the option is now ticked.
                    optionsView.onOptionToggled(option, ((CheckBox) v).isChecked());
                }
            }
        });
    }

    public final CharSequence highlight(String text) {
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.getDefault());
        for (String word : vinPokeText) {
            // Words are searched in the lowercased text and bolded at the same positions in the
            // original. Words only match if already lowercase. For "Sunroof (CF5)" and the word
            // "roof", the match at 3 bolds characters 3 to 7, and the next search starts at 7, so
            // matches never overlap. An empty word is skipped because indexOf would match it at
            // every position.
            for (int i = lower.indexOf(word); !word.isEmpty() && i >= 0; i = lower.indexOf(word, i + word.length())) {
                span.setSpan(new StyleSpan(Typeface.BOLD), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView name;

        public OptionHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(ViewIds5.options_checkbox);
            name = (TextView) itemView.findViewById(ViewIds5.option_object);
        }
    }
}
