/*
 * Runs the lease payment tab of the payment estimator as a Fragment that is also the presenter's
 * view interface. onCreateView inflates the layout once, builds a Dagger component around this
 * fragment, injects the presenter, then hands control to presenter.onCreateView. The getters read
 * the input widgets as numbers, and getFormValidator builds one cached validation group over them.
 * A clear-all control is switched on by any edit and switched off on reset, on resume, after
 * setMsrp and at the end of setup. setUpViews must have assigned the widget fields before
 * getFormValidator, onResume or the clear-all methods run, because they all dereference those
 * fields.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.plugin_common.payment_estimator.ChildTabEstimatorFragment;
import com.gm.dsa.plugin_common.payment_estimator.common.CalculatorFragment;
import com.gm.dsa.plugin_common.payment_estimator.common.CalculatorUtil;
import com.gm.dsa.plugin_common.payment_estimator.common.DecimalPointInputFilter;
import com.gm.dsa.plugin_common.payment_estimator.views.CurrencyEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.LoanTermEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.PercentageEditText;
import com.gm.dsa.plugin_common.payment_estimator.views.SpecialCharEditText;

import java.util.Locale;

import unnamed.ApplicationModule;
import unnamed.ColorRes;
import unnamed.ContextModule;
import unnamed.FormValidator;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.TurboApplication;
import unnamed.ValidationRules;
import unnamed.ViewIds;

public class LeaseCalculatorTabFragment extends CalculatorFragment implements ChildTabEstimatorFragment,
        LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView {

    /**
     * Class simple name, available as a tag for this fragment.
     */
    public static final String TAG = LeaseCalculatorTabFragment.class.getSimpleName();

    // Field widgets
    public CurrencyEditText msrp = null;
    /**
     * Each input has an error label paired with it; setUpViews finds both, and getFormValidator
     * passes them together to addField.
     */
    public TurboTextView msrpErrorTextView = null;
    public CurrencyEditText sellingPrice = null;
    public TurboTextView sellingPriceErrorTextView = null;
    public CurrencyEditText acquisitionFee = null;
    public TurboTextView acquisitionFeeErrorTextView = null;
    public CurrencyEditText capCostReduction = null;
    public TurboTextView capCostReductionErrorTextView = null;
    public LoanTermEditText leaseTerm = null;
    public TurboTextView leaseTermErrorTextView = null;
    public PercentageEditText moneyFactor;
    public TurboTextView moneyFactorErrorTextView;
    public PercentageEditText residualPercentage;
    public TurboTextView residualPercentageErrorTextView;
    public PercentageEditText taxRate;
    public TurboTextView taxRateErrorTextView;

    // Clear all view
    public ImageView clearAllImageView;
    /**
     * Label beside the clear-all icon; it is recoloured together with the icon.
     */
    public TurboTextView clearAllText;

    /**
     * Assigned by LeaseCalculatorTabFragment_MembersInjector.injectPresenter during inject() in
     * onCreateView; every delegating method below needs it to be non-null.
     */
    public LeaseCalculatorFragmentTabPresenter presenter;
    /**
     * Cache for getFormValidator: null means the next call builds a new validator, and onResume
     * sets it to null to force that rebuild.
     */
    public FormValidator formValidator;

    /**
     * Attached to the icon only while activeClearAll is in effect. It resets the form, puts the
     * cursor at the end of msrp, scrolls to the top and sets the result to 0.0.
     */
    public View.OnClickListener clearAllOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetForm();
            msrp.requestFocus();
            msrp.setSelection(msrp.getText().length());
            // new int[2] is {0, 0}, so together with a scroll of 0 it asks for the top position.
            presenter.moveScrollViewToPositionY(new int[2], 0);
            presenter.setResultsValue(0.0);
        }
    };

    /**
     * Hooks all eight inputs so that any edit turns the clear-all control on. setUpViews calls it
     * once; another call would add a second watcher to each field.
     */
    private void enableTextWatcher() {
        enableClearAll(msrp);
        enableClearAll(sellingPrice);
        enableClearAll(acquisitionFee);
        enableClearAll(capCostReduction);
        enableClearAll(leaseTerm);
        enableClearAll(moneyFactor);
        enableClearAll(residualPercentage);
        enableClearAll(taxRate);
    }

    private void enableClearAll(TurboEditTextView editText) {
        // A null field is skipped; any other argument passes this test because of the parameter
        // type. If this runs before setUpViews assigns the widgets, it attaches nothing and gives
        // no error.
        if (editText instanceof TurboEditTextView) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This also fires on text set from code, such as in setMsrp, so such callers
                    // must switch the control off again afterwards.
                    activeClearAll();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Turns a typed percentage into a fraction, e.g. 5.5 becomes 0.055. Zero and negative values
     * are returned as read, without division.
     */
    private final double getPercentageDouble(PercentageEditText editText) {
        double percentage = CalculatorUtil.getDoubleSafely((editText));
        if (percentage > 0) {
            percentage /= 100.00;
        }
        return percentage;
    }

    /**
     * The calculation itself lives in the presenter; this class only delegates to it.
     */
    @Override
    public double calculate() {
        return presenter.calculate();
    }

    @Override
    public double getAcquisitionFee() {
        return CalculatorUtil.getDoubleSafely(acquisitionFee);
    }

    @Override
    public double getCapCostReduction() {
        return CalculatorUtil.getDoubleSafely(capCostReduction);
    }

    /**
     * Built once and cached until something sets formValidator to null. All fields share group 1
     * with AllValid. Each rule's getErrorMessage returns a message when the field is invalid and
     * null when it passes. The getters run inside getErrorMessage, so values are read at
     * validation time, not when the validator is built.
     */
    @Override
    public FormValidator getFormValidator() {
        if (formValidator != null) {
            return formValidator;
        }

        FormValidator.FormValidatorBuilder formValidatorBuilder = FormValidator.builder();
        // The only group used; every field registered below belongs to it.
        int group1 = 1;

        formValidatorBuilder.requireValidation(group1, ValidationRules.ValidationType.AllValid);
        formValidatorBuilder.addField(group1, msrp, msrpErrorTextView);
        formValidatorBuilder.addRule(msrp, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                // Only an exact zero fails. For example, a negative MSRP passes this rule.
                if (getMsrpValue() == 0) {
                    return getString(StringResources.turbo_estimatorLease_msrpError);
                }
                return null;
            }
        });
        // The same resource id is registered as the field's message, and the rule returns its
        // text.
        formValidatorBuilder.addErrorMessage(msrp, StringResources.turbo_estimatorLease_msrpError);

        formValidatorBuilder.addField(group1, sellingPrice, sellingPriceErrorTextView);
        formValidatorBuilder.addRule(sellingPrice, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                if (getSellingPrice() == 0) {
                    return getString(StringResources.turbo_estimatorLease_sellingPriceError);
                }
                return null;
            }
        });
        formValidatorBuilder.addErrorMessage(sellingPrice,
                StringResources.turbo_estimatorLease_sellingPriceError);

        formValidatorBuilder.addField(group1, acquisitionFee, acquisitionFeeErrorTextView);
        formValidatorBuilder.addRule(acquisitionFee, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                if (getAcquisitionFee() == 0) {
                    return getString(StringResources.turbo_estimatorLease_acquisitionFeeError);
                }
                return null;
            }
        });
        formValidatorBuilder.addErrorMessage(acquisitionFee,
                StringResources.turbo_estimatorLease_acquisitionFeeError);

        formValidatorBuilder.addField(group1, capCostReduction, capCostReductionErrorTextView);
        formValidatorBuilder.addRule(capCostReduction, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                if (getCapCostReduction() == 0) {
                    return getString(StringResources.turbo_estimatorLease_capCostReductionError);
                }
                return null;
            }
        });
        formValidatorBuilder.addErrorMessage(capCostReduction,
                StringResources.turbo_estimatorLease_capCostReductionError);

        formValidatorBuilder.addField(group1, leaseTerm, leaseTermErrorTextView);
        formValidatorBuilder.addRule(leaseTerm, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                int term = getLeaseTerm();
                // Valid range is 1 to 60 inclusive: 36 passes, while 0 or 72 returns the term
                // error.
                if (term <= 0 || term > 60) {
                    return getString(StringResources.turbo_estimatorLease_termError);
                }
                return null;
            }
        });
        formValidatorBuilder.addErrorMessage(leaseTerm, StringResources.turbo_estimatorLease_termError);

        formValidatorBuilder.addField(group1, moneyFactor, moneyFactorErrorTextView);
        formValidatorBuilder.addRule(moneyFactor, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                // The money factor is compared as typed, without the division by 100 that residual
                // and tax rate get.
                if (getMoneyFactor() == 0) {
                    return getString(StringResources.turbo_estimatorLease_moneyFactorError);
                }
                return null;
            }
        });
        formValidatorBuilder.addErrorMessage(moneyFactor, StringResources.turbo_estimatorLease_moneyFactorError);

        formValidatorBuilder.addField(group1, residualPercentage, residualPercentageErrorTextView);
        formValidatorBuilder.addRule(residualPercentage, new FormValidator.FieldRule() {
            @Override
            public String getErrorMessage() {
                // The value has already been converted to a fraction, but zero stays zero, so this
                // check matches a zero entry.
                if (getResidualPercentage() == 0) {
                    return getString(StringResources.turbo_estimatorLease_residualError);
                }
                return null;
            }
        });
        formValidatorBuilder.addErrorMessage(residualPercentage, StringResources.turbo_estimatorLease_residualError);

        // Tax rate is registered without a rule, so it never produces a rule error;
        // setNonRequiredFieldsToZeroIfEmpty gives it a value instead.
        formValidatorBuilder.addField(group1, taxRate, taxRateErrorTextView);
        // Building needs getContext(), so the fragment must be attached when this runs.
        formValidator = formValidatorBuilder.build(getContext());
        return formValidator;
    }

    @Override
    public int getLeaseTerm() {
        // Read as an int, which the term rule then checks against 1..60.
        return CalculatorUtil.getIntSafely(leaseTerm);
    }

    @Override
    public double getMoneyFactor() {
        return CalculatorUtil.getDoubleSafely(moneyFactor);
    }

    @Override
    public double getMsrpValue() {
        return CalculatorUtil.getDoubleSafely(msrp);
    }

    @Override
    public double getResidualPercentage() {
        // Returned as a fraction, e.g. an entry of 55 gives 0.55.
        return getPercentageDouble(residualPercentage);
    }

    @Override
    public double getSellingPrice() {
        return CalculatorUtil.getDoubleSafely(sellingPrice);
    }

    @Override
    public double getTaxRate() {
        // Returned as a fraction, e.g. an entry of 6.25 gives 0.0625.
        return getPercentageDouble(taxRate);
    }

    /**
     * Turns the control on by attaching the listener, making the icon clickable and tinting the
     * icon and label with the normal text colour.
     */
    @Override
    public void activeClearAll(){
        clearAllImageView.setOnClickListener(clearAllOnClickListener);
        clearAllImageView.setClickable(true);
        clearAllImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorRes.buypower_card_text_color)));
        clearAllText.setTextColor(getResources().getColor(ColorRes.buypower_card_text_color));
    }

    /**
     * Turns the control off by removing the listener and using the light colour, so the icon does
     * nothing until the next edit calls activeClearAll.
     */
    @Override
    public void inActiveClearAll(){
        clearAllImageView.setOnClickListener(null);
        clearAllImageView.setClickable(false);
        clearAllImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorRes.buypower_card_light_text_color)));
        clearAllText.setTextColor(getResources().getColor(ColorRes.buypower_card_light_text_color));
    }

    @Override
    public void moveScrollViewToPositionY(int[] position, int scroll) {
        presenter.moveScrollViewToPositionY(position, scroll);
    }

    @Override
    public void onBackgroundClicked() {
        presenter.onBackgroundClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only the first time; later calls reuse the same view tree.
        // Passing false keeps the inflater from attaching it to the container.
        if (mainLayout == null) {
            mainLayout = (RelativeLayout) inflater.inflate(LayoutResources.estimate_lease_tab_content, container, false);
        }

        // Looked up again on each call; setHeight changes this layout's minimum height.
        containerLayout = (RelativeLayout) mainLayout.findViewById(ViewIds.container);

        TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();
        // A new component is built on every onCreateView, and inject() replaces presenter. The
        // module is given this fragment, the activity and a context.
        DaggerLeaseCalculatorComponent.builder()
                .leaseCalculatorModule(new LeaseCalculatorModule(this, getActivity(),
                        ContextModule.provideContext(getActivity())))
                .commonModule(new ApplicationModule(turboApplication, getActivity())).build().inject(this);

        // Must follow inject(), because the presenter field is null until then.
        presenter.onCreateView();
        return mainLayout;
    }

    @Override
    public void onKeyboardDonePressed() {
        // setUpViews registers the done-key listener on taxRate, so finishing the last field runs
        // validation and calculation.
        presenter.validateAndCalculate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reformats the MSRP text and logs the lease analytics event.
        msrp.formatText();
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.PaymentestimatorLease);
        // Dropping the cache and rebuilding makes the rules point at the widget fields as they are
        // now; the widgets must already exist.
        formValidator = null;
        getFormValidator();
        // Resuming leaves the clear-all control off until the next edit.
        inActiveClearAll();
    }

    @Override
    public void onSomethingChanged(SpecialCharEditText editText, String stringBeforeChanges) {
        // Compares the display form of the current value with the text before the change, ignoring
        // case. If a reformat gives the same display text, the result is kept; any real difference
        // clears it.
        String stringAfterChanges = editText.convertToDisplayText(editText.getActualValue());
        if (!stringAfterChanges.equalsIgnoreCase(stringBeforeChanges)) {
            presenter.resetResultsValue();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void resetForm() {
        // Reset only happens if a validator has been built; clear-all is switched off in either
        // case.
        if (formValidator != null) {
            formValidator.reset();
        }
        inActiveClearAll();
    }

    @Override
    public void setHeight(int scrollViewHeight) {
        // Set only when it changes: setMinimumHeight asks for another layout, after each of which this runs.
        if (containerLayout.getMinimumHeight() != scrollViewHeight) {
            containerLayout.setMinimumHeight(scrollViewHeight);
        }
    }

    /**
     * setText fires the field's watcher, which turns clear-all on. The inActiveClearAll call after
     * it turns it off again, so a value filled in from code does not count as an edit.
     */
    @Override
    public void setMsrp(String value) {
        msrp.setText(value);
        inActiveClearAll();
    }

    @Override
    public void setNonRequiredFieldsToZeroIfEmpty() {
        // Tax rate is the only field handled here; it is also the only field without a validation
        // rule.
        taxRate.setToZeroIfEmpty();
    }

    @Override
    public void setResultLabelText() {
        // The label comes from the totalPayment resource and is passed to the presenter to
        // display.
        presenter.setResultsLabelText(getString(StringResources.turbo_estimatorLease_totalPayment));
    }

    @Override
    public void setResultValue(Double value) {
        presenter.setResultsValue(value);
    }

    @Override
    public void setUpViews() {
        // Each widget field is assigned below, before enableTextWatcher and inActiveClearAll run
        // at the end, because both need these fields to be non-null.
        setUpCommonViews(containerLayout);

        clearAllImageView = (ImageView) mainLayout.findViewById(ViewIds.clear_all_icon);
        clearAllText = (TurboTextView) mainLayout.findViewById(ViewIds.clear_all_text);

        // Load the required asterisk label text
        String requiredLabelText = String.format("%s %s", "* ", getString(StringResources.turbo_estimatorCommon_requiredField));
        // The format puts "* " and a space in front of the resource text, so the label shows an
        // asterisk, two spaces and then that text.
        TextView requiredFieldView = (TextView) mainLayout.findViewById(ViewIds.required_field_label);
        requiredFieldView.setText(requiredLabelText);

        setupTextAsteriskColor(requiredFieldView);

        // MSRP field
        TextView msrpFieldLabelView = (TextView) mainLayout.findViewById(ViewIds.msrp_label);
        setupTextAsteriskColor(msrpFieldLabelView);
        // MSRP keeps whatever input filters its widget already has; the other currency fields get
        // a filter array that replaces theirs.
        msrp = (CurrencyEditText) mainLayout.findViewById(ViewIds.msrp_value);
        msrpErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.msrp_error);
        setUpCurrencyEditText(msrp);
        watchForTextChange(msrp);

        // Selling Price field
        TurboTextView sellingPriceLabelView = (TurboTextView) mainLayout.findViewById(ViewIds.selling_price_label);
        setupTextAsteriskColor(sellingPriceLabelView);
        sellingPrice = (CurrencyEditText) mainLayout.findViewById(ViewIds.selling_price_value);
        // TextView.setFilters replaces the whole filter array rather than adding to it.
        sellingPrice.setFilters(new InputFilter[]{new DecimalPointInputFilter(2)});
        sellingPriceErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.selling_price_error);
        setUpCurrencyEditText(sellingPrice);
        watchForTextChange(sellingPrice);

        // Acquisition Fee Field
        TurboTextView acquisitionFeeLabelView = (TurboTextView) mainLayout.findViewById(ViewIds.acquisition_fee_label);
        setupTextAsteriskColor(acquisitionFeeLabelView);
        acquisitionFee = (CurrencyEditText) mainLayout.findViewById(ViewIds.acquisition_fee_value);
        acquisitionFee.setFilters(new InputFilter[]{new DecimalPointInputFilter(2)});
        acquisitionFeeErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.acquisition_fee_error);
        setUpCurrencyEditText(acquisitionFee);
        watchForTextChange(acquisitionFee);

        // Capitalized Cost Reduction Field
        TurboTextView capCostReductionLabelView = (TurboTextView) mainLayout.findViewById(ViewIds.cap_cost_label);
        setupTextAsteriskColor(capCostReductionLabelView);
        capCostReduction = (CurrencyEditText) mainLayout.findViewById(ViewIds.cap_cost_value);
        capCostReduction.setFilters(new InputFilter[]{new DecimalPointInputFilter(2)});
        capCostReductionErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.cap_cost_error);
        setUpCurrencyEditText(capCostReduction);
        watchForTextChange(capCostReduction);

        // Term field
        TurboTextView loadTermLabelView = (TurboTextView) mainLayout.findViewById(ViewIds.term_label);
        setupTextAsteriskColor(loadTermLabelView);
        leaseTerm = (LoanTermEditText) mainLayout.findViewById(ViewIds.term_value);
        leaseTermErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.term_error);
        // Lease term gets neither an input filter nor setUpCurrencyEditText, only the change
        // watcher.
        watchForTextChange(leaseTerm);

        // Money Factor
        TurboTextView moneyFactorLabelView = (TurboTextView) mainLayout.findViewById(ViewIds.money_factor_label);
        setupTextAsteriskColor(moneyFactorLabelView);
        moneyFactor = (PercentageEditText) mainLayout.findViewById(ViewIds.money_factor_value);
        moneyFactor.setFilters(new InputFilter[]{new DecimalPointInputFilter(6)});
        moneyFactorErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.money_factor_error);
        // The money factor is shown without a percent sign and defaults to six digits after the
        // decimal point, matching the 6 given to its input filter.
        moneyFactor.setmShowPercentSignFalse();
        moneyFactor.setDefaultLengthAfterDecimal(6);
        watchForTextChange(moneyFactor);

        // Residual Percentage
        TurboTextView residualPercentageLabelView = (TurboTextView) mainLayout.findViewById(ViewIds.residual_percentage_label);
        setupTextAsteriskColor(residualPercentageLabelView);
        residualPercentage = (PercentageEditText) mainLayout.findViewById(ViewIds.residual_percentage_value);
        // When the default locale's country is BR (matched ignoring case), the residual's default
        // decimal length becomes 3; other locales keep the widget's own default.
        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")) {
            residualPercentage.setDefaultLengthAfterDecimal(3);
        }
        residualPercentage.setFilters(new InputFilter[]{new DecimalPointInputFilter(2)});
        residualPercentageErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.residual_percentage_error);
        watchForTextChange(residualPercentage);

        // Tax Rate
        taxRate = (PercentageEditText) mainLayout.findViewById(ViewIds.tax_rate_value);
        if (Locale.getDefault().getCountry().equalsIgnoreCase("br")) {
            // Under the same BR check, the tax rate's default decimal length becomes 2.
            taxRate.setDefaultLengthAfterDecimal(2);
        }
        taxRate.setFilters(new InputFilter[]{new DecimalPointInputFilter(3)});
        taxRateErrorTextView = (TurboTextView) mainLayout.findViewById(ViewIds.tax_rate_error);
        // The keyboard done action on this last field leads to onKeyboardDonePressed.
        setKeyboardDoneListener(taxRate);
        watchForTextChange(taxRate);

        hideKeyboardOnNonEditTextFocus();

        // Runs after every input has been assigned, so each field gets its clear-all watcher.
        enableTextWatcher();

        // Setup leaves the clear-all control off even if the setup steps above fired any watchers.
        inActiveClearAll();
    }
}
