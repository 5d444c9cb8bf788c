/*
 * Drives the affordability tab. calculate reads amount, rate and term from the tab view, passes
 * any optional inputs the view reports as set to an AffordabilityCalculator, and returns its
 * vehicle price. The presenter registers itself on the event bus when the view is created, and
 * from then on each CalculateAffordability event runs the base class's validateAndCalculate.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import android.content.Context;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleType;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculateAffordability;

import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.Subscribe;

public class AffordabilityCalculatorFragmentPresenter extends ToggleCalculatorFragmentPresenter {

  public static final String TAG = "AffordabilityCalculatorFragmentPresenter";

  public AffordabilityCalculatorFragmentPresenter(final Context context,
      final CalculatorFragmentTabView view, final AppPreferences turboDatasource,
      final EventBus eventBus, final TurboServiceLauncher turboServiceHelper) {
    super(context, view, turboDatasource, eventBus, turboServiceHelper);
  }

  @Override
  public double calculate() {
    // The view's amount value goes to the calculator as the monthly payment.
    final AffordabilityCalculator calculator =
        new AffordabilityCalculator(view.getAmountValue(), view.getInterestRateValue(),
            view.getLoanTermValue());
    // An optional input is passed on only when the view reports it as set; otherwise the
    // calculator keeps its own value. Cash incentives are never set here.
    if (view.isDownPaymentSet()) {
      calculator.setDownPayment(view.getDownPaymentValue());
    }
    if (view.isTradeInSet()) {
      calculator.addTradeInValue(view.getTradeInValue());
    }
    if (view.isSalesTaxSet()) {
      calculator.setTax(view.getSalesTaxValue());
    }
    if (view.isFeeSet()) {
      calculator.addFee(view.getFee());
    }
    return calculator.getVehiclePrice();
  }

  @Override
  public ToggleType getToggleType() {
    return ToggleType.Affordability;
  }

  @Override
  public void prepopulateData() {}

  @Override
  public void onCreateView() {
    super.onCreateView();
    // Registering comes after super.onCreateView, so onEvent gets events only after the view has
    // been created.
    eventBus.register(this);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Subscribe
  public void onEvent(final CalculateAffordability event) {
    // Logs every event at error level under TAG before recalculating.
    Log.e(TAG, "onCalculateAffordabilityEvent:");
    validateAndCalculate();
  }

  @Override
  public void setAnalyticsActionEntryData(DSALogEntry analyticsData) {
    // Marks the analytics entry as an affordability calculation.
    analyticsData.setCalculateType("affordability");
  }
}
