/*
 * Base for the calculator tabs: subclasses supply the calculation, the result display, the form
 * reset and the reactions to edits, to the Done key and to background taps, and this class routes
 * input events to them. Each field passed to watchForTextChange or setKeyboardDoneListener then
 * reports to onSomethingChanged or onKeyboardDonePressed. hideKeyboardOnNonEditTextFocus walks
 * mainLayout once when called, so a subclass must set mainLayout first; a touch on any non-text
 * view found in that walk hides the keyboard and calls onBackgroundClicked. The result label text
 * is set again on every resume.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import android.app.Activity;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.plugin_common.payment_estimator.views.CurrencyEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.SpecialCharEditText;

import unnamed.BaseFragment;
import unnamed.ParcelReader;
import unnamed.ViewIds;

/**
 * Base of the calculator tabs: holds the tab's inflated layout and wires its input fields to the
 * tab (text changes, the keyboard's Done key, taps outside the fields).
 */
public abstract class CalculatorFragment extends BaseFragment {

    /**
     * Root walked by hideKeyboardOnNonEditTextFocus; only views under it at the time of that call
     * get the touch listener, and null attaches nothing.
     */
    public RelativeLayout mainLayout;
    public RelativeLayout containerLayout;
    /**
     * Stays null until setUpCommonViews is called with the tab's root view.
     */
    public View clearAllLayout;
    public Activity activity;

    public abstract double calculate();

    public abstract void moveScrollViewToPositionY(int[] position, int totalHeight);

    public abstract void onBackgroundClicked();

    public abstract void onKeyboardDonePressed();

    public abstract void onSomethingChanged(SpecialCharEditText editText, String textBeforeChange);

    public abstract void resetForm();

    public abstract void setResultValue(Double value);

    public abstract void setResultLabelText();

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super, so the label is applied again on every resume and not only when the
        // tab is first shown.
        setResultLabelText();
    }

    public void setUpCommonViews(ViewGroup rootView) {
        clearAllLayout = rootView.findViewById(ViewIds.clear_all_layout);
    }

    /**
     * Colours the first asterisk of the label with the accent colour, appending one when missing.
     */
    public void setupTextAsteriskColor(TextView textView) {
        if (textView == null) {
            return;
        }
        String str = textView.getText().toString();
        // Labels without an asterisk get one appended, so "Price" becomes "Price*" with the added
        // star coloured.
        if (!str.contains("*")) {
            str = str + "*";
        }
        Spannable spannable = new SpannableString(str);
        // indexOf finds the first asterisk, so in "Rate * (APR)*" only the first star is coloured.
        int starIndex = str.indexOf("*");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the star from taking the
        // colour.
        spannable.setSpan(new ForegroundColorSpan(ParcelReader.getAccentColor(getActivity())), starIndex,
                starIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Amount fields take digits and a decimal point from the keyboard.
     */
    public void setUpCurrencyEditText(CurrencyEditText editText) {
        // Number class with the decimal flag: the keyboard offers digits and a point, and no sign,
        // since the signed flag is not set.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Reports each edit of the field to onSomethingChanged with the text as it was before the edit.
     */
    public void watchForTextChange(final SpecialCharEditText editText) {
        editText.addTextChangedListener(new android.text.TextWatcher() {
            public String before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Copies the text before the edit; afterTextChanged passes this copy so the
                // subclass can compare it with the new text.
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Runs after the edit is applied, so editText already holds the new text when
                // onSomethingChanged compares.
                onSomethingChanged(editText, before);
            }
        });
    }

    public void setKeyboardDoneListener(SpecialCharEditText editText) {
        // Sets Done as the keyboard action, so the actionId tested below is IME_ACTION_DONE when
        // the user presses it.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onKeyboardDonePressed();
                }
                // Returning false leaves the action unconsumed, so the system's default Done
                // handling still runs after the subclass reacts.
                return false;
            }
        });
    }

    /**
     * A touch on anything in the tab that is not a text field hides the keyboard and hands focus to
     * the results.
     */
    public void hideKeyboardOnNonEditTextFocus() {
        hideKeyboardOnTouch(mainLayout);
    }

    private void hideKeyboardOnTouch(View view) {
        if (view == null) {
            return;
        }
        // Text fields get no listener, so touching one focuses it and keeps the keyboard instead
        // of hiding it.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the first touch of a gesture counts, and only while the fragment is
                    // attached to an activity.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity() != null) {
                        ParcelReader.hideKeyboard(getActivity());
                        onBackgroundClicked();
                    }
                    // false lets the touched view's own click and scroll handling go on.
                    return false;
                }
            });
        }
        // Recurses into every child, so nested layouts are covered down to their leaves.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideKeyboardOnTouch(group.getChildAt(i));
            }
        }
    }
}
