/*
 * Reformats the field after every edit. It removes all separators, then adds one before each digit
 * whose index is in positions. With "/" and positions 2 and 4, typing "0131" gives "01/31". A
 * separator appears only once a digit follows it, so "01" stays "01".
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats digits as they are typed by putting the separator after the given digit counts, e.g.
 * "/" after 2 and 4 digits turns 01311990 into 01/31/1990.
 */
public class SeparatorTextWatcher implements TextWatcher {
    public final EditText editText;
    public final String separator;
    public final int[] positions;
    public boolean formatting;

    public SeparatorTextWatcher(EditText editText, String separator, int... positions) {
        this.editText = editText;
        this.separator = separator;
        this.positions = positions;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replacing the text below calls this method again; the flag makes that call a no-op.
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(separator, "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Positions are indexes into the separator-free digits, not into the formatted text.
            for (int position : positions) {
                if (i == position) {
                    formatted.append(separator);
                }
            }
            formatted.append(digits.charAt(i));
        }
        // Only changed text is written back, which avoids a needless edit and cursor move.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
