/*
 * Presenter base for one calculator tab that drives a CalculatorFragmentTabView and talks to the
 * rest of the estimator only by posting events on the shared EventBus. onCreateView sets up the
 * view, takes its validator and prepopulates data; onStart and onStop register and unregister for
 * bus events. validateAndCalculate zero-fills optional fields, runs the validator, asks the
 * subclass to calculate, posts the total and then posts the form data tagged with this tab's
 * toggle type. When a SavedFormDataResponse arrives, its data is restored only if it came from a
 * different toggle type, which lets values carry between tabs.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gm.dsa.plugin_common.payment_estimator.PaymentEstimatorFragmentPresenterInterface;
import com.gm.dsa.plugin_common.payment_estimator.events.MoveScrollViewEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SaveFormDataEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SavedFormDataRequest;
import com.gm.dsa.plugin_common.payment_estimator.events.SavedFormDataResponse;
import com.gm.dsa.plugin_common.payment_estimator.events.SetFocusToResults;
import com.gm.dsa.plugin_common.payment_estimator.events.SetResultsLabelEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SetResultsValueEvent;

import unnamed.AppPreferences;
import unnamed.BaseContextMenuPresenter;
import unnamed.EventBus;
import unnamed.FormValidator;
import unnamed.Subscribe;
import unnamed.TurboServiceLauncher;

/**
 * Let's any other presenter use functionality that is useful to a calculator fragment presenter.
 */
public abstract class ToggleCalculatorFragmentPresenter extends BaseContextMenuPresenter implements PaymentEstimatorFragmentPresenterInterface {

    public static final String TAG = ToggleCalculatorFragmentPresenter.class.getSimpleName();
    public final Context context;
    public final CalculatorFragmentTabView view;
    public final TurboServiceLauncher turboServiceHelper;
    public FormValidator formValidator;
    /**
     * Last computed total; validateAndCalculate clears it to 0.0 before validating, so a failed
     * validation posts 0.
     */
    public double calculatedTotal = 0.0;

    public ToggleCalculatorFragmentPresenter(Context context, CalculatorFragmentTabView view, AppPreferences turboDatasource
            , EventBus eventBus, TurboServiceLauncher turboServiceHelper) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.turboServiceHelper = turboServiceHelper;
    }

    public FormValidator getFormValidator() {
        return formValidator;
    }

    public void moveScrollViewToPositionY(int[] y, int totalHeight) {
        // The y array and total height are passed on with 0 as the middle argument of the event.
        eventBus.post(new MoveScrollViewEvent(y, 0, totalHeight));
    }

    public void onBackgroundClicked() {
        eventBus.post(new SetFocusToResults());
    }

    /**
     * Registers with the bus before prepopulateData runs. onStart registers again after this.
     */
    public void onCreateView() {
        eventBus.register(this);
        view.setUpViews();
        // Taken after setUpViews because the tab fragment's validator binds the field views that
        // setUpViews looks up.
        formValidator = view.getFormValidator();
        prepopulateData();
    }

    @Subscribe
    public void onEvent(SavedFormDataResponse savedFormDataResponse) {
        String message = "onSavedFormDataResponse: response=%s";
        Object[] args = {savedFormDataResponse.getSavedFormData()};
        if (args.length != 0) {
            String.format(message, args);
        }
        // Data saved under this presenter's own toggle type is ignored; only another tab's saved
        // values are copied into the view.
        if (getToggleType() != savedFormDataResponse.getToggleType()) {
            view.restoreFragmentData(savedFormDataResponse.getSavedFormData());
        }
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    public void requestSavedFormData() {
        eventBus.post(new SavedFormDataRequest());
    }

    public void resetResultsValue() {
        // The total is set to zero and then always posted, so any qualifying edit clears the shown
        // result.
        if (calculatedTotal != 0.0){
            calculatedTotal = 0.0;
        }
        setResultsValue(calculatedTotal);
    }

    public void saveFormData() {
        eventBus.post(new SaveFormDataEvent(view.getFormData(), getToggleType()));
    }

    public void setFormValidator(FormValidator formValidator) {
        this.formValidator = formValidator;
    }

    public void setResultsLabelText(String label) {
        eventBus.post(new SetResultsLabelEvent(label));
    }

    public void setResultsValue(double total) {
        eventBus.post(new SetResultsValueEvent(total));
    }

    public void validateAndCalculate() {
        calculatedTotal = 0.0;

        // Empty optional fields become 0 before validation, so they are valid and count as zero in
        // calculate.
        view.setNonRequiredFieldsToZeroIfEmpty();

        // With no validator, or an invalid form, calculatedTotal stays 0.0 and that zero is posted
        // as the result.
        if (formValidator != null && formValidator.isValid()) {
            calculatedTotal = calculate();
        }
        Log.e(TAG, String.format("validateAndCalculate: total=%s", Double.toString(calculatedTotal)));
        setResultsValue(calculatedTotal);
        // Form data is saved after every attempt, whether or not the form was valid.
        saveFormData();
    }

    public abstract double calculate();

    public abstract ToggleType getToggleType();

    public abstract void prepopulateData();

    /**
     * View contract for a calculator tab; ToggleCalculatorTabFragment implements it on top of
     * PurchaseCalculatorFragment's field getters.
     */
    public interface CalculatorFragmentTabView {

        double getAmountValue();

        double getDownPaymentValue();

        double getFee();

        Bundle getFormData();

        FormValidator getFormValidator();

        double getInterestRateValue();

        int getLoanTermValue();

        double getSalesTaxValue();

        double getTradeInValue();

        void inActiveClearAll();

        boolean isDownPaymentSet();

        boolean isFeeSet();

        boolean isSalesTaxSet();

        boolean isTradeInSet();

        void restoreFragmentData(Bundle resultValues);

        void setNonRequiredFieldsToZeroIfEmpty();

        void setUpViews();

        void activeClearAll();
    }
}
