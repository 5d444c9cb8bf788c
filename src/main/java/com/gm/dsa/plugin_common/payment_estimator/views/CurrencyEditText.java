package com.gm.dsa.plugin_common.payment_estimator.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.gm.dsa.plugin_common.payment_estimator.common.CalculatorUtil;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Edit Text that holds a currency value and strips currency symbols and separators from it.
 */
public class CurrencyEditText extends SpecialCharEditText implements TextWatcher {
    public static final String TAG = CurrencyEditText.class.getSimpleName();

    // Default text color
    public int defaultColor;

    public boolean defaultToZero = true;

    // String for special characters
    public String SPECIAL_CHAR_REGEX = "[$,z()\\s]";


    // pattern to compare string with
    public Pattern mDollarSignOrCommaRegEx;

    /**
     * Constructor <p/> Called using new before setting up xml item
     *
     * @param context the view context
     * @param attrs   the xml attributes
     */
    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In Canada and Brazil the comma is left in place here, because it may be a decimal
        // separator; the locale-specific branches of stripSpecialCharacters handle it afterwards.
        if (!Locale.getDefault().getCountry().equalsIgnoreCase(Locale.CANADA.getCountry())
                && !Locale.getDefault().getCountry().equalsIgnoreCase("br")) {
            SPECIAL_CHAR_REGEX = "[$,z()\\s]";
        } else {
            SPECIAL_CHAR_REGEX = "[$z()\\s]";
        }


        // compile a special pattern to look for
        mDollarSignOrCommaRegEx = Pattern.compile(SPECIAL_CHAR_REGEX);

        // Save default text color to revert back to when text is valid
        defaultColor = this.getCurrentTextColor();

        // Add text change listener to track text changes
        addTextChangedListener(this);
    }

    @Override
    public String convertToDisplayText(String text) {
        return CalculatorUtil.convertToDisplayText(text);
    }

    @Override
    public void beginEditing() {
        super.beginEditing();
        // set default color
        this.setTextColor(defaultColor);
    }

    @Override
    public void endEditing() {
        super.endEditing();
        // set text color to red if negative money
        int c = isNegative() ? Color.RED : defaultColor;
        this.setTextColor(c);
    }

    @Override
    public void clear() {
        super.clear();
        this.setTextColor(defaultColor);
    }

    @Override
    public void formatText() {
        super.formatText();
    }

    @Override
    public String getActualValue() {
        return actualText != null ? actualText : "";
    }

    @Override
    public String getNullValueString() { return null; }


    @Override
    public Boolean hasNullValue() {
        return false;
    }

    @Override
    public void setNullValueText() { return; }


    @Override
    public String validateOrGetDefault(String text) {
        return text;
    }

    @Override
    public void setToZeroIfEmpty() {
        // When defaultToZero is false, a field left empty stays empty instead of showing a
        // formatted zero.
        if (!defaultToZero) {
            return;
        }
        if (this.getText().toString().isEmpty()) {
            this.setText("0");
            formatText();
        }
    }

    @Override
    public void setKey(String key) {
    }

    public boolean isDefaultToZero() {
        return defaultToZero;
    }

    public void setDefaultToZero(boolean defaultToZero) {
        this.defaultToZero = defaultToZero;
    }

    /**
     * checks if value in box is negative
     *
     * @return true if negative, false otherwise
     */
    private boolean isNegative() {
        try {
            // Any text that does not parse, including the empty string, counts as not negative, so
            // it keeps the default color.
            return Double.parseDouble(getActualValue()) < 0;
        } catch (NumberFormatException e) {
            e.toString();
        }
        return false;
    }

    /**
     * strips all non-numeric characters except for decimal point from String
     *
     * @param text string to strip characters from
     * @return stripped String
     */
    @Override
    public String stripSpecialCharacters(String text) {
        if (text == null) {
            return "";
        }
        // get string
        String stripped = text.trim();

        // check if empty
        if (stripped.isEmpty()) {
            return "";
        }

        // a value in parentheses is negative
        boolean isNegative = stripped.startsWith("(") && stripped.endsWith(")");

        // make Pattern to compare string with
        Matcher currencyMatcher = mDollarSignOrCommaRegEx.matcher(stripped);

        // take out special characters and add negative sign if necessary
        stripped = (isNegative ? "-" : "") + currencyMatcher.replaceAll(""); // replaceAll() will remove any pattern it sees in the string.

        // With the comma kept by the pattern, French Canada reads it as the decimal point ("1,5"
        // becomes "1.5") and English Canada drops it as a thousands separator ("1,500" becomes
        // "1500").
        if (Locale.getDefault().getCountry().equalsIgnoreCase(Locale.CANADA.getCountry())) {

            // if French
            if (Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.CANADA_FRENCH.getLanguage()))
                stripped = stripped.replace(",", ".");
                // if English
            else
                stripped = stripped.replace(",", "");
        }

        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")
                && Locale.getDefault().getLanguage().equalsIgnoreCase("pt")) {
            // Text with only dots is read as already using a dot decimal, so "12.5" stays "12.5".
            // Otherwise dots are thousands separators and the comma is the decimal, so "1.234,5"
            // becomes "1234.5".
            if (stripped.contains(".") && !stripped.contains(",")) {
                // This character class keeps the "-" added for parenthesized values, so
                // negatives are preserved in Brazil.
                stripped = stripped.replaceAll("[^\\d.-]", "");
            } else {
                stripped = stripped.replace(".", "").replace(",", ".").replaceAll("[^\\d.-]", "");
            }
        }

        return stripped;
    }

    // ======================================= TextWatcher ===========================================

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
