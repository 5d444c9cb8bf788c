package com.gm.dsa.plugin_common.payment_estimator.lease;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculateLease;
import com.gm.dsa.plugin_common.payment_estimator.events.MoveScrollViewEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SetFocusToResults;
import com.gm.dsa.plugin_common.payment_estimator.events.SetResultsLabelEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SetResultsValueEvent;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import unnamed.AppPreferences;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.FormValidator;
import unnamed.Subscribe;
import unnamed.TurboServiceLauncher;

/**
 * Presenter for the lease calculator tab.
 */
public class LeaseCalculatorFragmentTabPresenter extends BasePresenter {
    public static final String TAG = "LeaseCalculatorFragmentTabPresenter";

    public final Context context;
    public final LeaseCalculatorFragmentTabView view;
    public final TurboServiceLauncher turboServiceHelper;
    public double calculatedTotal;
    public FormValidator formValidator;

    public LeaseCalculatorFragmentTabPresenter(Context context, LeaseCalculatorFragmentTabPresenter.LeaseCalculatorFragmentTabView view,
                                                 AppPreferences appDatasource, EventBus eventBus,
                                                 TurboServiceLauncher turboServiceHelper) {
        this.context = context;
        this.view = view;
        this.turboDatasource = appDatasource;
        this.eventBus = eventBus;
        this.turboServiceHelper = turboServiceHelper;
        calculatedTotal = 0.0;
    }

    /**
     * setUpViews runs first, so the view can supply its validator; an empty MSRP leaves the field
     * as is.
     */
    public void onCreateView() {
        view.setUpViews();

        formValidator = view.getFormValidator();
        VinDetailsResponse.Data data = turboDatasource.vinDetails;
        if (data != null) {
            if (!TextUtils.isEmpty(data.msrp)) {
                // message is formatted but not logged
                String.format("onStart: vinDetailsMsrp: %s", data.msrp);
                view.setMsrp(data.msrp);
            }
        }
        // Registering here and again in onStart relies on the bus accepting a repeat registration.
        view.inActiveClearAll();
        // register event bus
        eventBus.register(this);
    }

    public void onStart() {
        eventBus.register(this);
    }

    /**
     * Unregistering stops lease events from reaching a stopped tab.
     */
    public void onStop() {
        eventBus.unregister(this);
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        entry.setCalculateType("lease");
    }

    /**
     * Every CalculateLease event recalculates at once, whatever its calculateType.
     */
    @Subscribe
    public void onEvent(CalculateLease event) {
        // got the CalculateLease event from the event bus, show results accordingly
        Log.e(TAG, "onCalculateLeaseEvent:");

        validateAndCalculate();
    }

    /**
     * Sends the event to set the results label text.
     */
    public void setResultsLabelText(String helpTextText) {
        SetResultsLabelEvent setResultsLabelEvent = new SetResultsLabelEvent(helpTextText);
        eventBus.post(setResultsLabelEvent);
    }

    /**
     * Sends the event to set the results value.
     */
    public void setResultsValue(double results) {
        SetResultsValueEvent event = new SetResultsValueEvent(results);
        eventBus.post(event);
    }

    /**
     * Resets the results value for the calculator.
     */
    public void resetResultsValue() {
        // The result is always posted, even when it was already zero.
        if (calculatedTotal != 0.0) {
            calculatedTotal = 0.0;
        }
        setResultsValue(calculatedTotal);
    }

    /**
     * Sends the EventBus message instructing the Results label to have focus.
     */
    public void onBackgroundClicked() {
        // Tell the parent view to set the payment result fields to have focus
        SetFocusToResults event = new SetFocusToResults();
        eventBus.post(event);
    }

    /**
     * Sends the EventBus message to move the scroll view to the position of the view on the screen
     */
    public void moveScrollViewToPositionY(int[] location, int screenHeight) {
        // The screen height is passed as the event's y value.
        int x = 0; // We never move the x position on the screen.

        MoveScrollViewEvent event = new MoveScrollViewEvent(location, x, screenHeight);
        eventBus.post(event);
    }

    /**
     * Validates the lease forms and sends the results of calculation to be displayed on the screen.
     */
    public void validateAndCalculate() {
        // reset calc total
        calculatedTotal = 0.0;
        // set non required field to zero
        view.setNonRequiredFieldsToZeroIfEmpty();
        // if the form is still valid calculate
        if (formValidator != null && formValidator.isValid()) {
            // Calculates the lease payment.
            calculatedTotal = calculate();
        }
        Log.e(TAG, String.format("validateAndCalculate: calculatedTotal=%s", Double.toString(calculatedTotal)));

        // Send the results event.
        SetResultsValueEvent setResultsValueEvent = new SetResultsValueEvent(calculatedTotal);
        eventBus.post(setResultsValueEvent);
    }

    /**
     * @return Calculates the payment results based on all of the form data within the lease tab of the pane.
     */
    public double calculate() {
        // Create instance of the lease calculator and return the result.
        LeaseCalculator leaseCalculator = new LeaseCalculator(view.getMsrpValue(), view.getResidualPercentage(), view.getLeaseTerm());

        leaseCalculator.setSellingPrice(view.getSellingPrice());
        leaseCalculator.setAcquisitionFee(view.getAcquisitionFee());
        leaseCalculator.setCapCostReduction(view.getCapCostReduction());
        leaseCalculator.setMoneyFactor(view.getMoneyFactor());
        // setTax is applied through the chained base-class setter.
        leaseCalculator.setTax(view.getTaxRate());

        // return the results from the calculator.
        return leaseCalculator.getTotalPayment();
    }

    /**
     * Implemented by the fragment, which the module passes in as the view.
     */
    public interface LeaseCalculatorFragmentTabView {

        double getMsrpValue();

        void setMsrp(String msrpString);

        double getSellingPrice();

        int getLeaseTerm();

        double getAcquisitionFee();

        double getResidualPercentage();

        double getCapCostReduction();

        double getMoneyFactor();

        double getTaxRate();

        FormValidator getFormValidator();

        void setNonRequiredFieldsToZeroIfEmpty();

        void setUpViews();

        void activeClearAll();

        void inActiveClearAll();
    }
}
