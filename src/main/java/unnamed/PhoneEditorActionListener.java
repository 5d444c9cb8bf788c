package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done action on the postal code field works like the Done button.
 */
public class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneFieldView dialog;

    public PhoneEditorActionListener(PhoneFieldView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every action id is treated as Done. Returning true consumes the event, so the keyboard's
        // default action does not run.
        new DoneClickListener(dialog).onClick(v);
        return true;
    }
}
