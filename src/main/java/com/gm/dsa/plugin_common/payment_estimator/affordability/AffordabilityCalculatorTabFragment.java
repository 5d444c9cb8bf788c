/*
 * Shows the affordability tab of the payment estimator, where the amount entered is a desired
 * payment and the result is labelled as an estimated vehicle price. onCreateView inflates the tab
 * layout and builds a Dagger component that injects the presenter and shared services into this
 * fragment. It then lets the presenter set up the view and watches seven input fields so that
 * typing enables the clear-all control. onPause and onResume stop and start the presenter and
 * drive the analytics flag.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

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

/**
 * Tab fragment for calculator
 */
public class AffordabilityCalculatorTabFragment extends ToggleCalculatorTabFragment {
    public static final String TAG = AffordabilityCalculatorTabFragment.class.getSimpleName();
    /**
     * Set by the component built in onCreateView and null before that, so getPresenter and the
     * lifecycle calls below rely on onCreateView having run first.
     */
    public AffordabilityCalculatorFragmentPresenter presenter;
    /**
     * False until the first onPause. From then on every onResume logs the affordability analytic
     * event, so the first resume after creation is not logged.
     */
    public boolean track;

    @Override
    public int getAmountEmptyMessage() {
        return StringResources.turbo_estimatorAffordability_desiredPaymentError;
    }

    @Override
    public int getAmountTextStringRes() {
        return StringResources.turbo_estimatorAffordability_desiredPayment;
    }

    @Override
    public ToggleCalculatorFragmentPresenter getPresenter() {
        return presenter;
    }

    /**
     * Greys out the clear-all icon and text and removes its click listener, so tapping it does
     * nothing until activeClearAll runs again.
     */
    @Override
    public void inActiveClearAll() {
        clearAllImageView.setOnClickListener(null);
        clearAllImageView.setClickable(false);
        clearAllImageView.setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.buypower_card_light_text_color)));
        clearAllText.setTextColor(getResources().getColor(ColorResources.buypower_card_light_text_color));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated only once per fragment instance; when the view is recreated the
        // same mainLayout is returned, while containerLayout is looked up again each time.
        if (mainLayout == null) {
            // Inflate the layout for this fragment
            mainLayout = (RelativeLayout) inflater.inflate(LayoutResources.estimate_purchase_tab_content, container, false);
        }
        containerLayout = (RelativeLayout)mainLayout.findViewById(ViewIds.container);

        TurboApplication application = (TurboApplication) getActivity().getApplication();
        // Injection has to finish before getPresenter is used below, or the presenter field is
        // still null; each call builds a new component and so a new presenter.
        DaggerAffordabilityCalculatorComponent.builder()
                .affordabilityCalculatorModule(
                        new AffordabilityCalculatorModule(this, getActivity(), ContextModule.provideContext(getActivity())))
                .commonModule(new ApplicationModule(application, getActivity()))
                .build()
                .inject(this);
        getPresenter().onCreateView();
        enableTextWatcher();
        return mainLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        track = true;
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        amount.formatText();
        presenter.onStart();
        if(track) {
            presenter.trackAnalyticEvent(DSALogEntry.EventAction.PaymentestimatorAffordability);
        }
    }

    @Override
    public void setResultLabelText() {
        getPresenter().setResultsLabelText(
                getResources().getString(StringResources.turbo_estimatorAffordability_estimatedVehiclePrice));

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

    /**
     * instanceof is false for null, so a null field is skipped instead of throwing.
     */
    private void enableClearAll(TurboEditTextView turboEditTextView) {
        if(turboEditTextView instanceof  TurboEditTextView) {
            turboEditTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    activeClearAll();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    @Override
    public void activeClearAll() {
        clearAllImageView.setOnClickListener(clearAllOnClickListener);
        clearAllImageView.setClickable(true);
        clearAllImageView.setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorResources.buypower_card_text_color)));
        clearAllText.setTextColor(getResources().getColor(ColorResources.buypower_card_text_color));

    }


}
