/*
 * Shows the payment estimator tab: it inflates the shared calculator layout, builds a component
 * that injects its collaborators and a new presenter, and acts as that presenter's view. Lifecycle
 * calls are forwarded to the presenter (onCreateView, onStart on resume, onStop on pause), and any
 * edit in the seven input fields switches the clear-all control to its active look. It also
 * supplies the vehicle-price label and error strings and accepts a prefilled price.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorTabFragment;

import unnamed.ViewIds;
import unnamed.LayoutResources;
import unnamed.ApplicationModule;
import unnamed.StringResources;
import unnamed.TurboApplication;
import unnamed.ContextModule;
import unnamed.ColorResources;

public class PaymentCalculatorTabFragment extends ToggleCalculatorTabFragment implements PaymentCalculatorFragmentTabPresenter.PaymentFragmentTabView {

    public static final String TAG = PaymentCalculatorTabFragment.class.getSimpleName();

    /**
     * Set by the component during onCreateView and null before it, so onResume and
     * setResultLabelText depend on onCreateView having run.
     */
    public PaymentCalculatorFragmentTabPresenter presenter;

    @Override
    public void onResume() {
        super.onResume();
        amount.formatText();
        presenter.onStart();
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.PaymentestimatorPayment);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and reused when the view is recreated, but the container
        // lookup, injection and watcher setup below run on every call.
        if(mainLayout == null) {
            mainLayout = (RelativeLayout) inflater.inflate(LayoutResources.estimate_purchase_tab_content, container, false);
        }

        containerLayout = (RelativeLayout) mainLayout.findViewById(ViewIds.container);

        TurboApplication app = (TurboApplication)getActivity().getApplication();
        // A fresh component and presenter are built on every call, using the hosting activity as
        // both the module context and the ContextModule source.
        DaggerPaymentCalculatorTabComponent.builder()
                .paymentCalculatorTabModule(new PaymentCalculatorTabModule(this, getActivity(), ContextModule.forContext(getActivity())))
                .commonModule(new ApplicationModule(app, getActivity()))
                .build()
                .inject(this);

        // Must follow inject(this): before it the presenter field is still null or holds the
        // previous presenter.
        getPresenter().onCreateView();
        enableTextWatcher();
        return mainLayout;
    }

    @Override
    public void setResultLabelText() {
        //setup label
        ToggleCalculatorFragmentPresenter base = getPresenter();
        base.setResultsLabelText(getResources().getString(StringResources.turbo_estimatorPayment_estimatedMonthlyPayment));
    }

    @Override
    public ToggleCalculatorFragmentPresenter getPresenter() {
        return presenter;
    }

	@Override
	public void activeClearAll() {
		// Active state: click listener attached, and text and icon tinted with the normal card
		// text colour.
		clearAllImageView.setOnClickListener(clearAllOnClickListener);
		clearAllImageView.setClickable(true);
		clearAllImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.buypower_card_text_color)));
		clearAllText.setTextColor(getResources().getColor(ColorResources.buypower_card_text_color));
	}

	@Override
	public void inActiveClearAll() {
		// Inactive state: the listener is removed so taps do nothing, and the lighter colour is
		// applied.
		clearAllImageView.setOnClickListener(null);
		clearAllImageView.setClickable(false);
		clearAllImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.buypower_card_light_text_color)));
		clearAllText.setTextColor(getResources().getColor(ColorResources.buypower_card_light_text_color));
	}

	public void enableTextWatcher() {
		enableClearAll(amount);
		enableClearAll(downPayment);
		enableClearAll(tradeValue);
		enableClearAll(salesTax);
		enableClearAll(fee);
		enableClearAll(interestRate);
		enableClearAll(loanTerm);
	}

	private void enableClearAll(TurboEditTextView editText) {
		// False only for a null field, which is then skipped instead of throwing.
		if (editText instanceof TurboEditTextView) {
			editText.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable editable) {
				}
	
				public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
				}
	
				// Fires for every change, including text set by setVehiclePrice; this watcher only
				// ever activates the control.
				public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
					activeClearAll();
				}
			});
		}
	}

	@Override
	public int getAmountTextStringRes() {
		return StringResources.turbo_estimatorPayment_vehiclePrice;
	}

	@Override
	public int getAmountEmptyMessage() {
		return StringResources.turbo_estimatorPayment_vehiclePriceError;
	}

	@Override
	public void setVehiclePrice(String vehiclePrice) {
		// The string goes into the amount field unchanged.
		amount.setText(vehiclePrice);
	}
}
