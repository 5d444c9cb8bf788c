/*
 * Supplies the payment mode of the toggle calculator: it reads the form values from its view into
 * a PaymentCalculator and returns the monthly payment, fills the vehicle price from stored VIN
 * details, and recalculates when a CalculatePayment event arrives on the event bus it registers
 * with in onCreateView.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleType;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculatePayment;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import unnamed.TurboServiceLauncher;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.Subscribe;

public class PaymentCalculatorFragmentTabPresenter extends ToggleCalculatorFragmentPresenter {

	public static final String TAG = "PaymentCalculatorFragmentTabPresenter";

	public interface PaymentFragmentTabView extends CalculatorFragmentTabView {
		void setVehiclePrice(String vehiclePrice);
	}

	public PaymentCalculatorFragmentTabPresenter(Context context, CalculatorFragmentTabView view, AppPreferences turboDataSource, EventBus eventBus, TurboServiceLauncher turboServiceHelper) {
		super(context, view, turboDataSource, eventBus, turboServiceHelper);
	}

	@Override
	public ToggleType getToggleType() {
		return ToggleType.Payment;
	}

	@Override
	public double calculate() {
		// Each optional input is applied only when the view reports it set; getMonthlyPayment
		// returns 0.0 for NaN, infinite or negative results, e.g. a zero loan term or a down
		// payment above the price, and with a zero rate a principal of 12000 over 48 months gives
		// 250.
		PaymentCalculator calculator = new PaymentCalculator(view.getAmountValue(), view.getInterestRateValue(), view.getLoanTermValue());

		if (view.isDownPaymentSet())
			calculator.setDownPayment(view.getDownPaymentValue());

		if (view.isTradeInSet())
			calculator.addTradeInValue(view.getTradeInValue());

		if (view.isSalesTaxSet())
			calculator.setTax(view.getSalesTaxValue());

		if (view.isFeeSet())
			calculator.addFee(view.getFee());

		return calculator.getMonthlyPayment();
	}

	@Override
	public void prepopulateData() {
		VinDetailsResponse.Data vinDetails = turboDatasource.vinDetails;
		// Skipped when no VIN details are stored, the MSRP is null or empty, or the view lacks
		// setVehiclePrice; the MSRP string is passed through unparsed.
		if (vinDetails != null && !TextUtils.isEmpty(vinDetails.msrp)) {
			if (view instanceof PaymentFragmentTabView) {
				PaymentFragmentTabView paymentFragmentTabView = (PaymentFragmentTabView) view;
				paymentFragmentTabView.setVehiclePrice(vinDetails.msrp);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onCreateView() {
		super.onCreateView();

		// Registering here is what lets onEvent receive CalculatePayment events.
		eventBus.register(this);
	}

	@Subscribe
	public void onEvent(CalculatePayment event) {
		Log.e(TAG, "onCalculateAffordabilityEvent:");
		validateAndCalculate();
	}
}
