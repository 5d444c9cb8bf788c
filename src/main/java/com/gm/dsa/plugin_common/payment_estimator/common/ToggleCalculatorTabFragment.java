/*
 * Abstract calculator tab fragment that implements the presenter's view contract on top of
 * PurchaseCalculatorFragment and forwards user actions to the presenter from getPresenter. It
 * builds and caches a FormValidator with rules for amount, interest rate and loan term. It writes
 * the optional and rate fields to a Bundle and restores them from one. onStart shows the
 * container, registers the presenter and requests saved data from the other tab; onStop hides the
 * container and saves this tab's data. A clear-all listener resets the form and zeroes the result.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.plugin_common.payment_estimator.ChildTabEstimatorFragment;
import com.gm.dsa.plugin_common.payment_estimator.PaymentEstimatorFragment;
import com.gm.dsa.plugin_common.payment_estimator.views.SpecialCharEditText;

import unnamed.FormValidator;
import unnamed.StringResources;
import unnamed.ValidationRules;

public abstract class ToggleCalculatorTabFragment extends PurchaseCalculatorFragment implements ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView, ChildTabEstimatorFragment {
    public static final String TAG = ToggleCalculatorTabFragment.class.getSimpleName();
    /**
     * Reset to 0 each time the fragment starts.
     */
    public int bottomResultsViewHeight;
    /**
     * Built lazily by getFormValidator and reused afterwards; resetForm does nothing while it is
     * still null.
     */
    public FormValidator formValidator;

    /**
     * Resets the validator, puts focus and cursor at the end of the amount field, scrolls to
     * position zero with an all-zero array, posts a zero result and marks clear-all inactive.
     */
    public View.OnClickListener clearAllOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetForm();
            amount.requestFocus();
            amount.setSelection(amount.getText().length());
            getPresenter().moveScrollViewToPositionY(new int[2], 0);
            getPresenter().setResultsValue(0);
            inActiveClearAll();
        }
    };

    @Override
    public double calculate() {
        return getPresenter().calculate();
    }

    @Override
    public double getAmountValue() {
        return CalculatorUtil.getDoubleSafely(amount);
    }

    @Override
    public double getDownPaymentValue() {
        return getDownPaymentDouble();
    }

    @Override
    public double getFee() {
        return getFeeDouble();
    }

    /**
     * Returns null until setUpCommonViews has assigned amount. It saves the displayed text of six
     * fields under PaymentEstimatorFragment keys; amount itself is not included.
     */
    @Override
    public Bundle getFormData() {
        Bundle resultValues = null;

        if (amount != null) {
            resultValues = new Bundle();

            String value = downPayment.getText().toString();
            resultValues.putString(PaymentEstimatorFragment.DOWN_PAYMENT, value);

            value = tradeValue.getText().toString();
            resultValues.putString(PaymentEstimatorFragment.TRADE_VALUE, value);

            value = salesTax.getText().toString();
            resultValues.putString(PaymentEstimatorFragment.SALES_TAX, value);

            value = fee.getText().toString();
            resultValues.putString(PaymentEstimatorFragment.FEE, value);

            value = interestRate.getText().toString();
            resultValues.putString(PaymentEstimatorFragment.INTEREST_RATE, value);

            value = loanTerm.getText().toString();
            resultValues.putString(PaymentEstimatorFragment.LOAN_TERM, value);
        }

        return resultValues;
    }

    /**
     * Built once, on first call, and then cached; it needs setUpViews to have run, because the
     * rules capture the field and error views.
     */
    @Override
    public FormValidator getFormValidator() {
        if (formValidator != null) {
            return formValidator;
        }
        final FormValidator.FormValidatorBuilder builder = FormValidator.builder();
        builder.add(1, ValidationRules.ValidationType.AllValid, new TurboTextView[]{});
        //Amount
        builder.add(1, amount, amountErrorTextView);
        builder.add(amount, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                String error = null;
                // An empty or zero amount both read as 0.0 and fail with the subclass's
                // amount-empty message.
                if (getAmountValue() == 0.0) {
                    error = getString(getAmountEmptyMessage());
                }
                return error;
            }
        });
        builder.add(amount, getAmountEmptyMessage());
        // Down Payment
        builder.add(1, downPayment, downPaymentErrorTextView);
        //Trade in
        builder.add(1, tradeValue, tradeInErrorTextView);
        builder.add(1, salesTax, salesTaxErrorTextView);
        builder.add(1, fee, feeErrorTextView);
        //Interest rate
        builder.add(1, interestRate, interestRateErrorTextView);
        builder.add(interestRate, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                String error = null;
                // getInterestRateValue returns a fraction, so an entry of 30 gives 0.30 and fails,
                // while 29.99 gives 0.2999 and passes.
                if (getInterestRateValue() > 0.2999) {
                    error = getString(StringResources.turbo_estimatorCommon_exceed29Percent);
                }
                return error;
            }
        });
        //Loan term
        builder.add(1, loanTerm, loanTermErrorTextView);
        builder.add(loanTerm, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                String error = null;
                int loanTerm = getLoanTermValue();
                // Valid terms are 1 to 120 inclusive; 0, a negative value or 121 produce the
                // loan-term error.
                if (!(loanTerm > 0 && loanTerm <= 120)) {
                    error = getString(StringResources.turbo_estimatorCommon_loanTermError);
                }
                return error;
            }
        });
        builder.add(loanTerm, StringResources.turbo_estimatorCommon_loanTermError);
        formValidator = builder.build(getContext());

        return formValidator;
    }

    @Override
    public double getInterestRateValue() {
        return getInterestRateDouble();
    }

    @Override
    public int getLoanTermValue() {
        return getLoanTermInt();
    }

    @Override
    public double getSalesTaxValue() {
        return getSalesTaxDouble();
    }

    @Override
    public double getTradeInValue() {
        return getTradeInDouble();
    }

    @Override
    public boolean isDownPaymentSet() {
        return hasDownPayment();
    }

    @Override
    public boolean isFeeSet() {
        return hasFee();
    }

    @Override
    public boolean isSalesTaxSet() {
        return hasSalesTax();
    }

    @Override
    public boolean isTradeInSet() {
        return hasTradeIn();
    }

    @Override
    public void moveScrollViewToPositionY(int[] y, int totalHeight) {
        getPresenter().moveScrollViewToPositionY(y, totalHeight);
    }

    @Override
    public void onBackgroundClicked() {
        getPresenter().onBackgroundClicked();
    }

    @Override
    public void onKeyboardDonePressed() {
        // Pressing done on the keyboard triggers a full validation and calculation through the
        // presenter.
        getPresenter().validateAndCalculate();
    }

    @Override
    public void onSomethingChanged(SpecialCharEditText editText, String actualValue) {
        // The field's actual value is converted back to display text and compared, ignoring case,
        // with the reported value; the result is reset only when they differ.
        if (!editText.convertToDisplayText(editText.getActualValue()).equalsIgnoreCase(actualValue)) {
            getPresenter().resetResultsValue();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        containerLayout.setVisibility(View.VISIBLE);
        // The presenter registers on the bus before the request is posted, so it is subscribed
        // when a SavedFormDataResponse comes back.
        getPresenter().onStart();
        // Asked once the tab's view state is restored, so the other tab's saved values are not written over.
        getPresenter().requestSavedFormData();
        bottomResultsViewHeight = 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        containerLayout.setVisibility(View.INVISIBLE);
        // Saving on stop makes this tab's values available to the other tab when that tab requests
        // saved data on start.
        getPresenter().saveFormData();
    }

    @Override
    public void resetForm() {
        if (formValidator != null) {
            formValidator.reset();
        }

    }

    @Override
    public void restoreFragmentData(Bundle resultValues) {
        // A missing bundle or views that are not set up yet are ignored. The amount field is never
        // restored, matching getFormData.
        if (downPayment != null && resultValues != null) {
            downPayment.restoreData(PaymentEstimatorFragment.DOWN_PAYMENT, resultValues);
            tradeValue.restoreData(PaymentEstimatorFragment.TRADE_VALUE, resultValues);
            salesTax.restoreData(PaymentEstimatorFragment.SALES_TAX, resultValues);
            fee.restoreData(PaymentEstimatorFragment.FEE, resultValues);
            interestRate.restoreData(PaymentEstimatorFragment.INTEREST_RATE, resultValues);
            loanTerm.restoreData(PaymentEstimatorFragment.LOAN_TERM, resultValues);
        }
    }

    @Override
    public void setHeight(int bottomHeight) {
        // Set only when it changes: setMinimumHeight asks for another layout, after each of which this runs.
        if (containerLayout.getMinimumHeight() != bottomHeight) {
            containerLayout.setMinimumHeight(bottomHeight);
        }
    }

    @Override
    public void setNonRequiredFieldsToZeroIfEmpty() {
        // Amount and loan term are left out, so empty values there still read as 0 and fail their
        // rules.
        downPayment.setToZeroIfEmpty();
        tradeValue.setToZeroIfEmpty();
        salesTax.setToZeroIfEmpty();
        fee.setToZeroIfEmpty();
        interestRate.setToZeroIfEmpty();
    }

    @Override
    public void setResultValue(Double result) {
        getPresenter().setResultsValue(result);
    }

    @Override
    public abstract void setResultLabelText();

    @Override
    public void setUpViews() {
        // Common fields are looked up first; amount only gets its currency setup after that.
        setUpCommonViews(containerLayout);

        setUpCurrencyEditText(amount);
        // The clear-all container gets an empty click handler here.
        clearAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * String resource shown when the amount rule fails.
     */
    public abstract int getAmountEmptyMessage();

    @Override
    public abstract int getAmountTextStringRes();

    public abstract ToggleCalculatorFragmentPresenter getPresenter();

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
