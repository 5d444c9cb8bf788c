package com.gm.dsa.plugin_common.payment_estimator.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.gm.dsa.custom.TurboEditTextView;

/**
    SpecialCharEditText is an abstract class that extends TurboEditTextView and is the base of edit texts
    that keep their value without special characters and format it for display when focus leaves.
 */

public abstract class SpecialCharEditText extends TurboEditTextView {
    @SuppressWarnings("unused")
    public static final String TAG = SpecialCharEditText.class.getSimpleName();

    // Text string to be "held" in specialchar edit element.  Text string will only include numbers and not special charcters.
    public String actualText;

    // Whether or not the textchanged method should be fired
    public boolean listeningForTextChange;
    public abstract String getNullValueString();
    public abstract Boolean hasNullValue();
    public abstract void setNullValueText();

    public abstract String convertToDisplayText(String text);

    public abstract String getActualValue();

    public abstract String validateOrGetDefault(String text);

    public abstract void setToZeroIfEmpty();

    public abstract void setKey(String key);

    /**
     * strips all non-numeric characters from String
     *
     * @param text string to strip characters from
     * @return stripped String
     */
    public abstract String stripSpecialCharacters(String text);


    /**
     * Constructor <p>
     * Called using new before setting up xml item
     *
     * @param context <p>
     */
    public SpecialCharEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // call textchanged method to update actualText
                textChanged();
            }
        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    beginEditing();
                } else {
                    endEditing();
                }
            }
        });
    }

    public void beginEditing() {
        // turn off listening for text changes
        listeningForTextChange = false;
        // if the current value is set to zero
        if (isZero()) {
            // clear the text if element is zero
            clearTextIfZero();
        }
        // if the current value does not have a zeo
        else {
            // set the text to nothing
            setText("");
            // replace the text with the actual value
            append(getActualValue());
        }
        // turn on listening for text changes
        listeningForTextChange = true;
    }

    public void clear() {
        this.setText("");
        actualText = "";
    }

    public void clearTextIfZero() {
        if (isZero())
            clear();
    }

    public void endEditing() {
        // turn off text changes
        listeningForTextChange = false;

        //  only fill in the default value in the case that nothing has been set
        // (i.e. user clicks on a value element and then unfocuses without giving a value)
        if (this.getText().toString().isEmpty()) {
            // Each subclass decides whether an empty field becomes "0"; the formatText call below
            // then renders it.
            setToZeroIfEmpty();
        }

        // format the text on leave
        formatText();

    }

    public void formatText() {
        // get the text from edit text
        Editable editable = this.getText();

        // if there is text, do formating
        if (editable != null && editable.length() > 0) {
            formatText(this.getText().toString().trim());
        }
    }


    public Boolean isZero() {
        try {
            // A null or unparseable value counts as zero, so it is cleared when editing begins.
            return Double.parseDouble(actualText) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    public void restoreData(String key, Bundle savedInstanceState) {
        if (key == null) {
            return;
        }

        if (!key.isEmpty() && savedInstanceState != null) {
            // get data from bundle
            String str = savedInstanceState.getString(key);

            if (str == null) {
                return;
            }

            // Check if the object has NULL values
            if (hasNullValue() && str.equals(getNullValueString())) {
                setNullValueText();
            } else if (!str.isEmpty()) {
                setText(str);
                // format the text to the view
                formatText();
            }
        }
    }

    public Boolean setTextAndFormat(String value) {
        try {
            formatText(value);

        } catch (Exception e) {
            Log.e(TAG, "Exception caught in setTextAndFormat");
            this.setText("");
            return false;
        }
        return true;
    }

    /**
     * Sets the listener used to request toasts.
     *
     * @param listener the listener to use
     * @return If the argument given is null, will be ignored, returns false in that case.
     */
    public Boolean setToastRequestListener(ToastRequestListener listener) {
        if (listener != null) {
            mToastListener = listener;
            return true;
        }

        return false;
    }

    public ToastRequestListener mToastListener = null;

    public interface ToastRequestListener {
        public void show(String message, int length);
    }

    // when text is changed this updates actualText
    public void textChanged() {
        // While focused with listening off, updates are skipped. Without focus, for example during
        // setText from code, actualText is always refreshed.
        if (listeningForTextChange || !hasFocus()) {

            String testInput = validateOrGetDefault(
                    this.getText().toString().trim());
            // This compares references, not contents, so it is almost always true and the value is
            // stripped again.
            if (testInput != actualText)
            {
                String strippedValue = stripSpecialCharacters(testInput);
                actualText = strippedValue;
            }

        }
    }

    /**
     * formatText(String input) does text formatting
     */
    // ensures actualText is set to only content, not special characters
    public void formatText(String input) {
        if (input == null || input.isEmpty()) {
            this.clear();
            return;
        }

        // Check if the object has NULL values
        if (hasNullValue() && input.equals(getNullValueString())) {
            setNullValueText();
            return;
        }

        // get value without the special characters from textbox
        String value;
        value = stripSpecialCharacters(input);
        // validate value and set to 0 if it doesnt make sense
        value = validateOrGetDefault(value);

        // check if the value, without special characters, has changed
        boolean changed = !value.equals(actualText);

        // if it has changed
        if (changed) {
            // format text to display format
            String formatted = convertToDisplayText(value);
            // set the actual text
            actualText = stripSpecialCharacters(formatted);
            // set the text to what it is displayed
            this.setText(formatted);
        }

        // This handles bare input equal to the held value, such as text restored on the first
        // pass, so it is still shown in display format.
        if (input.equals(actualText)) {
            String formatted = convertToDisplayText(input);
            this.setText(formatted);
        }
    }


}
