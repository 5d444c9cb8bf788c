/*
 * Caps the digits typed after a decimal point in an editable text field.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalPointInputFilter implements InputFilter {
    public int mLengthAfterDecimal;

    public DecimalPointInputFilter(int lengthAfterDecimal) {
        mLengthAfterDecimal = lengthAfterDecimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Reject input after the decimal point once the allowed number of decimals is reached
        if(end > start) {
            String destText = dest.toString();
            int index = destText.indexOf('.');
            // With a limit of 2 and "12.34", 5-1-2 = 2 decimals are already present, so typing at
            // position 5 returns "" and is dropped; typing before the point, or deleting, returns
            // null and is kept.
            if (index != -1 && (destText.length() - 1 - index) >= mLengthAfterDecimal && dstart > index) {
                return "";
            }
        }
            return null;
    }
}
