/*
 * Connects the estimator fragment to the event bus and keeps the latest saved calculator form
 * data. Its lifecycle methods register and unregister it on the bus, and the @Subscribe handlers
 * turn bus events into calls on PaymentEstimatorFragmentView. A calculate click asks the view for
 * an event matching the current tab, posts it and keeps it for analytics. A SaveFormDataEvent
 * stores form data and a toggle type, and a SavedFormDataRequest asks for them. Both are answered
 * with a SavedFormDataResponse whenever data exists.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleType;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculateEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.MoveScrollViewEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SaveFormDataEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SavedFormDataRequest;
import com.gm.dsa.plugin_common.payment_estimator.events.SavedFormDataResponse;
import com.gm.dsa.plugin_common.payment_estimator.events.SetFocusToResults;
import com.gm.dsa.plugin_common.payment_estimator.events.SetResultsLabelEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.SetResultsValueEvent;

import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.Subscribe;
import unnamed.TurboServiceLauncher;

public class PaymentEstimatorFragmentPresenter extends BasePresenter implements
        PaymentEstimatorFragmentPresenterInterface {

    public static final String TAG = "PaymentEstimatorFragmentPresenter";

    public final Context context;
    public final PaymentEstimatorFragmentView view;
    public final TurboServiceLauncher turboServiceHelper;
    public final TurboConfiguration turboConfiguration;
    /**
     * The last calculate event posted; null until the first click.
     */
    public CalculateEvent event;
    public ToggleType savedToggleType;
    /**
     * Latest form data and toggle type from a SaveFormDataEvent. Both stay null until one arrives,
     * and a newly built presenter starts empty again.
     */
    public Bundle savedFormData;

    public PaymentEstimatorFragmentPresenter(Context context,
                                             PaymentEstimatorFragmentView view,
                                             AppPreferences dsaDataSource,
                                             EventBus eventBus,
                                             TurboServiceLauncher appServiceHelper,
                                             TurboConfiguration turboConfiguration) {
        this.context = context;
        this.view = view;
        // turboDatasource and eventBus are not declared in this class but come from BasePresenter,
        // and they must be set here before any lifecycle method uses them.
        turboDatasource = dsaDataSource;
        this.eventBus = eventBus;
        this.turboServiceHelper = appServiceHelper;
        this.turboConfiguration = turboConfiguration;
    }

    public void onCreateView() {
        // Registration comes before setUpViews, so the presenter is already subscribed while the
        // tabs are being created.
        eventBus.register(this);
        view.setUpViews();
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    public void onCalculateButtonClicked() {
        event = view.getCalculateEventForCurrentTab();
        // The event is kept in a field so setAnalyticsActionEntryData can add its calculate type
        // to the analytics entry.
        eventBus.post(event);
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        // The entry is left unchanged before the first click, or when the event carries no
        // calculate type.
        if (event != null && event.calculateType != null) {
            entry.setCalculateType(event.calculateType);
        }
    }

    public Bundle getSavedFormData() {
        return savedFormData;
    }

    public ToggleType getSavedToggleType() {
        return savedToggleType;
    }

    public boolean shouldShowLeaseTab() {
        // Family-first users never get the lease tab. Otherwise the "lease_estimator" flag is
        // checked for the lowercased country and language of the selected locale, for example "us"
        // and "en" for Locale.US.
        if (turboDatasource.getCurrentUser().userType == UserType.GM_FAMILY_FIRST) {
            return false;
        }
        return turboConfiguration.getFeatureEnabledByCountryAndLanguage(
                turboDatasource.getSelectedLocale().getCountry().toLowerCase(),
                turboDatasource.getSelectedLocale().getLanguage().toLowerCase(),
                "lease_estimator");
    }

    public Locale getSelectedLocale() {
        return turboDatasource.getSelectedLocale();
    }

    @Subscribe
    public void onEvent(SetFocusToResults event) {
        Log.e(TAG, String.format("onSetFocusToResultsEvent", new Object[0]));
        view.setFocusToResults();
    }

    @Subscribe
    public void onEvent(SetResultsLabelEvent event) {
        Log.e(TAG, String.format("onSetResultsLabelEvent: label=%s", event
                .getResultsLabelText()));
        view.setResultsLabel(event.getResultsLabelText());
    }

    @Subscribe
    public void onEvent(SetResultsValueEvent event) {
        Log.e(TAG, String.format("onSetResultsValueEvent: value=%s", Double
                .toString(event
                        .getResultsValue())));
        view.setResultsValue(event.getResultsValue());
    }

    @Subscribe
    public void onEvent(MoveScrollViewEvent event) {
        Log.e(TAG, String.format("onMoveScrollViewEvent: x=%d y=%d", event.getX(), event
                .getY()));
        view.moveScrollView(event.getViewLocation(), event.getX(), event.getY());
    }

    @Subscribe
    public void onEvent(SaveFormDataEvent event) {
        Log.e(TAG, String.format("onSaveFormDataEvent: data=%s", event
                .getFormData()));
        // New data replaces any earlier save and is echoed straight back to subscribers.
        savedFormData = event.getFormData();
        savedToggleType = event.getToggleType();
        sendSavedFormDataResponse();
    }

    @Subscribe
    public void onEvent(SavedFormDataRequest event) {
        Log.e(TAG, String.format("onReceiveSaveFormDataRequest:", new Object[0]));
        // No reply is posted if nothing has been saved yet.
        sendSavedFormDataResponse();
    }

    private void sendSavedFormDataResponse() {
        if (null != savedFormData) {
            SavedFormDataResponse svdResp = new SavedFormDataResponse(
                    savedFormData, savedToggleType);
            eventBus.post(svdResp);
        }
    }

    public interface PaymentEstimatorFragmentView {

        CalculateEvent getCalculateEventForCurrentTab();

        void setFocusToResults();

        void setResultsLabel(String label);

        void setResultsValue(double value);

        void moveScrollView(int[] viewLocation, int x, int y);

        void setUpViews();

    }

}
