/*
 * Text watcher that calls ModelYearHost.resetVinField for its owner on every text change; the
 * before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class OwnerTextWatcher implements TextWatcher {

    public final ModelYearHost owner;

    public OwnerTextWatcher(ModelYearHost owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Fires for every edit, including programmatic setText calls, so any change to the text
        // resets the field.
        ModelYearHost.resetVinField(owner);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
