package unnamed;

import android.view.View;

/** Empties the search box of the options picker. */
public class ClearSearchClickListener implements View.OnClickListener {
    public final ModelOptionsFragment fragment;

    public ClearSearchClickListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires the box's text watchers, as typing would.
        fragment.searchEditText.setText("");
    }
}
