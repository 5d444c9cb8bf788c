/*
 * Handles a tap on a search suggestion in the options picker: turns on the tapped option, clears
 * the search box and hides the keyboard.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gm.dsa.rest.sdk.dao.ModelOption;

/** A picked search suggestion is selected and the search box emptied. */
public class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final ModelOptionsFragment fragment;

    public SuggestionItemClickListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The option is read first, while position still indexes the suggestion list as it was
        // tapped.
        ModelOption option = fragment.searchAdapter.getItem(position);
        fragment.searchEditText.setText("");
        fragment.dismissKeyboard();
        fragment.presenter.toggleOption(option, true);
    }
}
