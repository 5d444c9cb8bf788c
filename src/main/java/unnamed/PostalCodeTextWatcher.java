package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps the entered postal code and hides the error once the code matches the country's pattern.
 */
public class PostalCodeTextWatcher implements TextWatcher {
    public final PhoneFieldView dialog;

    public PostalCodeTextWatcher(PhoneFieldView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stored before matching, so the matcher built from the dialog can use the new text.
        dialog.postalCode = s.toString();
        // This only hides the error. A non-matching code leaves the error's visibility as it was.
        if (PhoneFieldView.postalCodeMatcher(dialog).matches()) {
            dialog.postalCodeErrorMessage.setVisibility(View.GONE);
        }
    }
}
