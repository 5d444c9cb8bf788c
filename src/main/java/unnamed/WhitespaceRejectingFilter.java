package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any edit whose inserted text contains whitespace.
 */
public class WhitespaceRejectingFilter implements InputFilter {
    /**
     * The phone field argument is not kept or used.
     */
    public WhitespaceRejectingFilter(PhoneFieldView phoneFieldView) {
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int index, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range from index up to end is checked, so a deletion, whose range is
        // empty, always passes.
        for (int i = index; i < end; i += 1) {
            if (Character.isWhitespace(charSequence.charAt(i))) {
                // An empty result replaces the whole insertion with nothing; pasting "555 1234"
                // inserts nothing at all rather than "5551234".
                return "";
            }
        }
        // Null tells the framework to accept the inserted text unchanged, so typing "5" goes
        // through.
        return null;
    }
}
