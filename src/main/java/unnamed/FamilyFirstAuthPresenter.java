/*
 * Drives the Family First authorization screen. requestAuth shows a progress dialog and hands the
 * request to the service launcher, and the result comes back as an event on the bus. Events are
 * delivered only between onResume, which registers the presenter, and onPause, which unregisters
 * it. On success, the presenter shows success, logs it, and reposts the response key as a
 * FamilyFirstAuthSuccessEvent for other listeners. On failure, it logs the failure and shows the
 * failure state.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.FamilyFirstAuthSuccessEvent;
import com.gm.dsa.core.sdk.event.ObtainAuthFailEvent;
import com.gm.dsa.core.sdk.event.ObtainAuthSuccessEvent;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.FFAuthorizationKeyRequest;

public class FamilyFirstAuthPresenter extends BasePresenter {

    public FFAuthorizationKeyRequest authRequest;
    public final FFAuthView view;
    public final TurboServiceLauncher authRequester;

    public FamilyFirstAuthPresenter(FFAuthView view, Context context, EventBus eventBus, TurboServiceLauncher authRequester,
            BaseRequest baseRequest, AppPreferences turboDatasource) {
        this.view = view;
        this.eventBus = eventBus;
        this.authRequester = authRequester;
        // The base request must be an FFAuthorizationKeyRequest; any other type throws
        // ClassCastException here.
        authRequest = (FFAuthorizationKeyRequest) baseRequest;
        // The inherited eventBus and turboDatasource fields are set here and are needed by the
        // event handlers and the analytics hook.
        this.turboDatasource = turboDatasource;
    }

    public void requestAuth() {
        view.showProgressDialog();
        authRequester.sendFamilyFirstAuthorization(authRequest);
    }

    @Subscribe
    public void onEvent(ObtainAuthSuccessEvent event) {
        view.hideProgressDialog();
        view.showSuccess();

        // Logging happens before the new event is posted, so the success entry is recorded even if
        // a subscriber to the reposted event fails.
        view.logEvent(DSALogEntry.EventAction.FFAuthCodeSuccess);

        eventBus.post(new FamilyFirstAuthSuccessEvent(event.getFamilyFirstAuthKeyResponse()));
    }

    public void onPause() {
        eventBus.unregister(this);
    }

    public void onResume() {
        eventBus.register(this);
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry logEntry) {
        // This copies the focusedList value from preferences into the log entry as the Family
        // First exception code.
        logEntry.setFFexceptionCode(turboDatasource.focusedList);
    }

    @Subscribe
    public void onEvent(ObtainAuthFailEvent event) {
        // Both outcomes dismiss the progress dialog, so a failed request does not leave it
        // showing.
        view.hideProgressDialog();

        view.logEvent(DSALogEntry.EventAction.FFAuthCodeFailure);

        view.showFailure();
    }

    public interface FFAuthView {
        void showProgressDialog();

        void hideProgressDialog();

        void showFailure();

        void showSuccess();

        void logEvent(DSALogEntry.EventAction eventAction);
    }
}
