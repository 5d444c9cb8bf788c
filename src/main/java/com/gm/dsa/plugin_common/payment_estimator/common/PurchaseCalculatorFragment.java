/*
 * Abstract fragment that holds the purchase calculator's input and error views and reads typed
 * values out of them. setUpCommonViews looks up every field and error label from the root view,
 * attaches text watchers, and sets decimal limits on the two percentage fields. The getters turn
 * field contents into numbers through CalculatorUtil, and the percentage getters return fractions
 * rather than percents. All view fields stay unset until setUpCommonViews runs, so the getters,
 * has-checks and setters depend on it having run first. Subclasses supply the layout through
 * onCreateView and the amount label through getAmountTextStringRes.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.plugin_common.payment_estimator.views.CurrencyEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.LoanTermEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.PercentageEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.SpecialCharEditText;

import java.util.Locale;

import unnamed.StringResources;
import unnamed.ViewIds;

public abstract class PurchaseCalculatorFragment extends CalculatorFragment {

    public static final String TAG = PurchaseCalculatorFragment.class.getSimpleName();

    public ImageView clearAllImageView;
    public TurboTextView clearAllText;

    public CurrencyEditText amount;
    public CurrencyEditText downPayment;
    public CurrencyEditText tradeValue;
    public PercentageEditText salesTax;
    public CurrencyEditText fee = null;
    public PercentageEditText interestRate;
    public LoanTermEditText loanTerm;

    public TurboTextView amountErrorTextView;
    public TurboTextView downPaymentErrorTextView;
    public TurboTextView tradeInErrorTextView;
    public TurboTextView salesTaxErrorTextView;
    public TurboTextView feeErrorTextView;
    public TurboTextView interestRateErrorTextView;
    public TurboTextView loanTermErrorTextView;

    public final double getDownPaymentDouble() {
        return CalculatorUtil.getDoubleSafely(downPayment);
    }

    public final double getFeeDouble() {
        return CalculatorUtil.getDoubleSafely(fee);
    }

    /**
     * Converts the entered percent to a fraction by dividing positive values by 100, so "5.5"
     * gives 0.055; zero or negative values are returned as read, without dividing.
     */
    public final double getInterestRateDouble() {
        double interestRate = CalculatorUtil.getDoubleSafely(this.interestRate);
        if (interestRate > 0) {
            interestRate = interestRate / 100;
        }
        return interestRate;
    }

    public final SpecialCharEditText getInterestRateEditText() {
        return interestRate;
    }

    public final int getLoanTermInt() {
        return CalculatorUtil.getIntSafely(loanTerm);
    }

    public final SpecialCharEditText getLoanTermsEditText() {
        return loanTerm;
    }

    /**
     * Same conversion as getInterestRateDouble, so a sales tax of "7" becomes 0.07.
     */
    public final double getSalesTaxDouble() {
        double salesTax = CalculatorUtil.getDoubleSafely(this.salesTax);
        if (salesTax > 0) {
            salesTax = salesTax / 100;
        }
        return salesTax;
    }

    public final SpecialCharEditText getSalesTaxEditText() {
        return salesTax;
    }

    public final double getTradeInDouble() {
        return CalculatorUtil.getDoubleSafely(tradeValue);
    }

    /**
     * Unlike the getter, this calls getActualValue on the field itself and asks
     * CalculatorUtil.isDouble whether it is numeric, so it needs setUpCommonViews to have assigned
     * the field.
     */
    public final boolean hasDownPayment() {
        return CalculatorUtil.isDouble(downPayment.getActualValue());
    }

    public final boolean hasFee() {
        return CalculatorUtil.isDouble(fee.getActualValue());
    }

    public final boolean hasSalesTax() {
        return CalculatorUtil.isDouble(salesTax.getActualValue());
    }

    public final boolean hasTradeIn() {
        return CalculatorUtil.isDouble(tradeValue.getActualValue());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity in the inherited activity field for later use by this fragment
        // hierarchy.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opts this fragment into options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The two parts are joined with no separator added, so the caller must put the decimal point
     * in one of them: "5" and ".25" give "5.25", but "5" and "25" give "525".
     */
    public final void setInterestRate(String wholeValue, String decimalValue) {
        interestRate.setTextAndFormat(wholeValue + decimalValue);
    }

    /**
     * Despite its name, this writes into the loanTerm field.
     */
    public final void setLeaseTerm(String value) {
        loanTerm.setTextAndFormat(value);
    }

    /**
     * Same joining rule as setInterestRate: no separator is inserted between the two parts.
     */
    public final void setSalesTax(String wholeValue, String decimalValue) {
        salesTax.setTextAndFormat(wholeValue + decimalValue);
    }

    /**
     * Lets subclasses specify the string to use for the amount text.
     *
     * @return The string resource to use for amount text.
     */
    public abstract int getAmountTextStringRes();

    @Override
    public void setUpCommonViews(ViewGroup rootView) {
        // The superclass setup runs first, then each field is looked up; every getter in this
        // class depends on these assignments.
        super.setUpCommonViews(rootView);
        clearAllImageView = (ImageView) rootView.findViewById(ViewIds.clear_all_icon);
        clearAllText = (TurboTextView) rootView.findViewById(ViewIds.clear_all_text);

        TextView requiredFieldLabelTextView = (TextView) rootView.findViewById(ViewIds.required_field_label);
        // "%s %s" with "* " yields an asterisk, two spaces, then the localized required-field
        // text.
        requiredFieldLabelTextView.setText(String.format("%s %s", "* ", this.getString(StringResources.turbo_estimatorCommon_requiredField)));
        setupTextAsteriskColor(requiredFieldLabelTextView);

        TextView amountTextView = (TextView) rootView.findViewById(ViewIds.amount_label);
        amountTextView.setText(getAmountTextStringRes());
        setupTextAsteriskColor(amountTextView);
        // The amount field gets only a text watcher here; ToggleCalculatorTabFragment.setUpViews
        // applies setUpCurrencyEditText to it after this method returns.
        amount = (CurrencyEditText) rootView.findViewById(ViewIds.amount_value);
        watchForTextChange(amount);

        downPayment = (CurrencyEditText) rootView.findViewById(ViewIds.down_payment_value);
        setUpCurrencyEditText(downPayment);
        watchForTextChange(downPayment);

        tradeValue = (CurrencyEditText) rootView.findViewById(ViewIds.trade_in_value);
        setUpCurrencyEditText(tradeValue);
        watchForTextChange(tradeValue);

        salesTax = (PercentageEditText) rootView.findViewById(ViewIds.sales_tax_value);
        // In a Brazilian default locale, sales tax shows three digits after the decimal by
        // default; the DecimalPointInputFilter limit of 3 is applied in every locale.
        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")) {
            salesTax.setDefaultLengthAfterDecimal(3);
        }
        salesTax.setFilters(new InputFilter[]{new DecimalPointInputFilter(3)});
        watchForTextChange(salesTax);

        fee = (CurrencyEditText) rootView.findViewById(ViewIds.fee_value);
        setUpCurrencyEditText(fee);
        watchForTextChange(fee);

        interestRate = (PercentageEditText) rootView.findViewById(ViewIds.interest_rate_value);
        // Same locale check as for sales tax, with two decimal digits for the interest rate.
        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")) {
            interestRate.setDefaultLengthAfterDecimal(2);
        }
        interestRate.setFilters(new InputFilter[]{new DecimalPointInputFilter(2)});
        watchForTextChange(interestRate);

        TextView loanTermLabel = (TextView) rootView.findViewById(ViewIds.loan_term_label);
        setupTextAsteriskColor(loanTermLabel);
        loanTerm = (LoanTermEditText) rootView.findViewById(ViewIds.loan_term_value);
        // Loan term is the only field given a keyboard-done listener here.
        setKeyboardDoneListener(loanTerm);
        watchForTextChange(loanTerm);

        // These error labels are bound to their fields when
        // ToggleCalculatorTabFragment.getFormValidator builds the validator.
        amountErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.amount_error);
        downPaymentErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.down_payment_error);
        tradeInErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.trade_in_error);
        salesTaxErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.sales_tax_error);
        feeErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.fee_error);
        interestRateErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.interest_rate_error);
        loanTermErrorTextView = (TurboTextView) rootView.findViewById(ViewIds.loan_term_error);

        hideKeyboardOnNonEditTextFocus();
    }

}
