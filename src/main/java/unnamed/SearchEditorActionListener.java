package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard action of the options search box closes the keyboard; the list is already filtered. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ModelOptionsFragment fragment;

    public SearchEditorActionListener(ModelOptionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning true consumes every action id, so the keyboard's own handling never runs.
     * Filtering happens as the user types, so only the keyboard needs closing.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.dismissKeyboard();
        return true;
    }
}
