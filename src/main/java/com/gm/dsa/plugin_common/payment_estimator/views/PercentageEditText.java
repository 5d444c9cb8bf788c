package com.gm.dsa.plugin_common.payment_estimator.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Attrs;
import unnamed.ViewHelper;

/**
 * Edit Text that holds a percentage value.
 */
public class PercentageEditText extends SpecialCharEditText implements TextWatcher {
    @SuppressWarnings("unused")
    public static final String TAG = PercentageEditText.class.getSimpleName();

    public Boolean hasMinValue, hasMaxValue;

    /**
     * Minimum percentage % value
     */
    public float mMinValue;

    /**
     * Maximum percentage % value
     */
    public float mMaxValue;

    /**
     * This flag will enable or remove '%' sign on to the TextView
     */
    public boolean mShowPercentSign = true;


    public final int DEFAULT_LENGTH_AFTER_DECIMAL = 1;
    // default length (after decimal) for displaying value
    public int defaultLengthAfterDecimal = DEFAULT_LENGTH_AFTER_DECIMAL;

    public boolean isMax100 = true;
    // String for special characters
    public final String SPECIAL_CHAR_REGEX = "[%\\s]";
    /**
     * Pattern of special character for Percentage
     */
    public Pattern mPercentSignRegEx;

    public PercentageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasMinValue = hasMaxValue = false;
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.PercentageEditText);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == Attrs.PercentageEditText_minPercentValue) {
                mMinValue = a.getFloat(Attrs.PercentageEditText_minPercentValue, Float.NaN);
                // NaN never equals itself, so this is true whenever the attribute is present. The
                // default NaN only applies when the attribute is absent.
                hasMinValue = mMinValue != Float.NaN;
            } else if (attr == Attrs.PercentageEditText_maxPercentValue) {
                mMaxValue = a.getFloat(Attrs.PercentageEditText_maxPercentValue, Float.NaN);
                hasMaxValue = mMaxValue != Float.NaN;
            } else if (attr == Attrs.PercentageEditText_showPercentSign) {
                mShowPercentSign = a.getBoolean(Attrs.PercentageEditText_showPercentSign, true);
            } else if (attr == Attrs.PercentageEditText_defaultLengthAfterDecimal) {
                defaultLengthAfterDecimal = a.getInt(Attrs.PercentageEditText_defaultLengthAfterDecimal, DEFAULT_LENGTH_AFTER_DECIMAL);
            } else if (attr == Attrs.PercentageEditText_isMax100) {
                isMax100 = a.getBoolean(Attrs.PercentageEditText_isMax100, true);
            }
        }
        a.recycle();
        mPercentSignRegEx = Pattern.compile(SPECIAL_CHAR_REGEX);
        addTextChangedListener(this);
    }

    @Override
    public String getNullValueString() {
        return null;
    }

    @Override
    public Boolean hasNullValue() {
        return false;
    }

    @Override
    public void setNullValueText() {
        return;
    }


    /**
     * convertToDisplayText() changes format of a string before it is displayed
     *
     * @param text to format
     * @return the formatted string
     */
    @Override
    public String convertToDisplayText(String text) {
        String result;
        try {
            Double doubleValue = Double.parseDouble(text);

            // dont allow user to input greater than 100% value, if isMax100 is true
            if (isMax100 && doubleValue > 100) {
                doubleValue = 100d;
            }

            // Zero is shown as the padded default, for example "0.0" or "0.00" when two decimals
            // are set, instead of "0".
            if (doubleValue == 0) {
                // return the default value
                result = getDefaultValueStr();

            } else {
                // decimal format properly with ###.###
                result = formatDoubleForDisplay(doubleValue);
            }
        } catch (Exception e) {
            // return default value
            return mShowPercentSign ? ViewHelper.appendTwoStrings(new StringBuilder(), getDefaultValueStr(), "%") : getDefaultValueStr();
        }

        // add on the % sign if specified
        if (mShowPercentSign) {
            result = result + "%";
        }

        return result;
    }

    /**
     * getActualValues() returns the % value of actualText in form of array of string
     *
     * @return The percentage value presented in array of string
     */
    public String[] getActualPercentValue() {
        if (actualText == null)
            return null;
        // This changes actualText itself, so "5" stays "5.0" after the call. The result is then
        // ["5", "0"].
        if (!actualText.contains("."))
            actualText = ViewHelper.appendTwoStrings(new StringBuilder(), actualText, ".0");
        return actualText.split("\\.");
    }

    /**
     * getActualValue() Returns the value of actualText.
     * If error in loading text, returns an empty string
     *
     * @return actualText or empty string
     */
    @Override
    public String getActualValue() {
        return (actualText != null ? actualText : "");
    }


    @Override
    public String validateOrGetDefault(String text) {
        if (text == null) {
            return null;
        }

        // Unparseable text becomes 0 here, so it can be raised to the minimum even though it is
        // not a number.
        double value = 0;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.toString();
        }
        // The maximum wins over the minimum. The value becomes Float.toString of the limit, for
        // example "25.0".
        if (hasMaxValue && value > mMaxValue) {
            String str = Float.toString(mMaxValue);
            String title = ("Max allowed is " + str + "%");
            text = str;
        } else if (hasMinValue && value < mMinValue) {
            String str = Float.toString(mMinValue);
            String title = ("Min allowed is " + str + "%");
            text = Float.toString(mMinValue);
        }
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

    public void setDefaultLengthAfterDecimal(int length) {
        this.defaultLengthAfterDecimal = length;
    }

    public void setmShowPercentSignFalse() {
        this.mShowPercentSign = false;
    }

    // Pads the decimal part with zeros up to defaultLengthAfterDecimal
    private String formatDoubleForDisplay(Double d) {
        // get number format instance
        NumberFormat numFormat = NumberFormat.getNumberInstance();

        // Format for Brazil
        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")) {
            // This format instance only gets its minimum fraction digits set; the result below
            // comes from Double.toString.
            numFormat.setMinimumFractionDigits(2);
        }

        // Double.toString always uses "." as the separator, so the "," lookup for Brazil returns
        // -1 and no padding is added there.
        String result = Double.toString(d);
        result = checkForScientificNotation(result);

        int startIndexAfterDecimal = (Locale.getDefault().getCountry().equalsIgnoreCase("br")) ? result.indexOf(",") : result.indexOf(".");
        // For "12.5", the index is 2 and the length is 5 - 1 - 2 = 1, so with two decimals set one
        // "0" is added, giving "12.50".
        int lengthAfterDecimal = result.length() - 1 - startIndexAfterDecimal;

        if (defaultLengthAfterDecimal > lengthAfterDecimal) {
            for (int i = lengthAfterDecimal; i < defaultLengthAfterDecimal; i++) {
                result = ViewHelper.concatStrings(result, "0");
            }

        }

        return result;
    }

    // check if String is represented in scientific notation
    private String checkForScientificNotation(String result) {

        // check if String is in scientific notation
        if (result != null && result.contains("E")) {
            // Very large or very small doubles come back as, for example, "1.0E7"; they are turned
            // into plain digits such as "10000000" before padding.
            BigDecimal bigDecimal = new BigDecimal(result);
            bigDecimal = bigDecimal.stripTrailingZeros();
            result = bigDecimal.toPlainString();
        }

        return result;
    }

    // returns 0.0 (0,0 in Brazil) padded to defaultLengthAfterDecimal
    private String getDefaultValueStr() {
        String defaultValueStr = Locale.getDefault().getCountry().equalsIgnoreCase("br") ? "0,0" : "0.0";

        // append to above String based on defaultLengthAfterDecimal
        if (defaultLengthAfterDecimal > 1) {
            // "0.0" already has one decimal, so only defaultLengthAfterDecimal minus one zeros are
            // appended.
            for (int i = 1; i < defaultLengthAfterDecimal; i++) {
                defaultValueStr = ViewHelper.concatStrings(defaultValueStr, "0");
            }

        }

        return defaultValueStr;
    }

    /**
     * strips all non-numeric characters except for decimal point from String
     *
     * @param text string to strip characters from
     * @return stripped String
     */
    @Override
    public String stripSpecialCharacters(String text) {
        // get string
        String stripped = text.trim();

        if (stripped.isEmpty()) {
            return "";
        }

        // make Pattern to compare string with
        Matcher percentMatcher = mPercentSignRegEx.matcher(stripped);

        // take out special characters
        stripped = percentMatcher.replaceAll(""); // replaceAll() will remove any pattern it sees in the string.

        // Brazil uses ',' as decimal separator; convert it to '.'
        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")
                && Locale.getDefault().getLanguage().equalsIgnoreCase("pt")) {
            // The same Brazilian rule as the currency field: only dots means dot decimal,
            // otherwise "1.234,5" becomes "1234.5".
            if (stripped.contains(".") && !stripped.contains(",")) {
                stripped = stripped.replaceAll("[^\\d.]", "");
            } else {
                stripped = stripped.replace(".", "").replace(",", ".").replaceAll("[^\\d.]", "");
            }
        }

        return stripped;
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
