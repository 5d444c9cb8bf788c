/*
 * Holds a loan term in months for the payment estimator, plugging into the SpecialCharEditText
 * flow where formatText strips, validates and then converts input for display. An empty string
 * counts as the null value, so restoreData turns a saved "" into an empty field through
 * setNullValueText. Display text is the bare integer, with anything else shown as "0".
 */
package com.gm.dsa.plugin_common.payment_estimator.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.gm.dsa.plugin_common.payment_estimator.common.CalculatorUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanTermEditText extends SpecialCharEditText implements TextWatcher {
    @SuppressWarnings("unused")
    public static final String TAG = LoanTermEditText.class.getSimpleName();

    public Context mContext;

    public final String MONTHS = "Months";

    // String for special characters
    public final String SPECIAL_CHAR_REGEX = "[" + MONTHS + "]";

    /**
     * Pattern of the characters of the "Months" suffix
     */
    public Pattern mPercentSignRegEx;


    public LoanTermEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        mPercentSignRegEx = Pattern.compile(SPECIAL_CHAR_REGEX);
        addTextChangedListener(this);
    }

    @Override
    public String getNullValueString() {
        return "";
    }

    @Override
    public Boolean hasNullValue() {
        // Together with the empty null string, lets restoreData treat a saved "" as null instead
        // of ignoring it.
        return true;
    }

    @Override
    public void setNullValueText() {
        actualText = "";
        this.setText("");
    }

    @Override
    public String convertToDisplayText(String text) {
        try {
            // Any text that CalculatorUtil.isInt rejects is shown as "0" rather than kept.
            if (!CalculatorUtil.isInt(text)) {
                text = "0";
            }
            return text;
        } catch (Exception e) {
            return "0 months";
        }
    }

    @Override
    public String getActualValue() {
        return (actualText != null ? actualText : "");
    }

    @Override
    public Boolean isZero() {
        try {
            // Counts only "" and "0" as zero, so "0.0" is not zero here. A null actualText makes
            // equals throw, and the catch then reports zero.
            if (actualText.equals("") || actualText != null
                    && actualText.equals("0")) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    @Override
    public String validateOrGetDefault(String text) {
        return text;
    }

    @Override
    public void setToZeroIfEmpty() {
        if (this.getText().toString().isEmpty()) {
            this.setText("0");
            formatText();
        }
    }

    @Override
    public void setKey(String key) {
    }

    /**
     * strips the characters of the "Months" suffix from String
     *
     * @param text string to strip characters from
     * @return stripped String
     */
    @Override
    public String stripSpecialCharacters(String text) {
        // Empty input returns before the matcher is built.
        if(text.isEmpty()){
            return "";
        }
        // make Pattern to compare string with
        Matcher currencyMatcher = mPercentSignRegEx.matcher(text);
        // The character class removes each letter of M, o, n, t, h, s separately: "36 Months"
        // becomes "36 " and then trims to "36".
        return currencyMatcher.replaceAll("").trim();
    }


    // ============================ TextWatcher =============================

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
