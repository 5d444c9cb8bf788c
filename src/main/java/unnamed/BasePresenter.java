package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.AnalyticsEvent;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * Base of the screens' presenters: the app's preferences and event bus, and analytics tracking, which posts
 * an {@link AnalyticsEvent} for the action or event on the bus.
 */
public abstract class BasePresenter {
    public AppPreferences turboDatasource;
    public EventBus eventBus;
    public FingerprintHelper loginFingerprint;

    /**
     * eventBus must be set before any tracking call, because it is used without a check.
     */
    public void trackAnalyticEvent(DSALogEntry.EventAction eventAction) {
        DSALogEntry entry = new DSALogEntry();
        entry.setEventAction(eventAction);
        // The hook runs before posting so that subscribers see the screen's data in the entry.
        setAnalyticsActionEntryData(entry);
        eventBus.post(new AnalyticsEvent(entry));
    }

    public void trackAnalytics(DSALogEntry.Event event) {
        DSALogEntry entry = new DSALogEntry();
        entry.setEvent(event);
        setAnalyticsEntryData(entry);
        eventBus.post(new AnalyticsEvent(entry));
    }

    /** Adds the screen's data to an action entry before it is posted. */
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
    }

    /** Adds the screen's data to an event entry before it is posted. */
    public void setAnalyticsEntryData(DSALogEntry entry) {
    }

    public boolean isHardwareDetectedAndFingerprintsAvailable(Context context) {
        return FingerprintHelper.isAvailable(context);
    }

    /** Listens for the finger that unlocks the stored fingerprint session. */
    public void handleFingerPrintDecryption(Context context, FingerprintCallback callback) {
        // This replaces any earlier helper, and stopListenForFingerprint then reaches only the
        // newest one.
        loginFingerprint = new FingerprintHelper(context, callback);
        loginFingerprint.startAuthentication(2);
    }

    public String getDecryptString(String encrypted) {
        // This works only after handleFingerPrintDecryption has made loginFingerprint; before that
        // it throws NullPointerException.
        return loginFingerprint.decrypt(encrypted);
    }

    public void stopListenForFingerprint() {
        // This does nothing if listening never started.
        if (loginFingerprint != null) {
            loginFingerprint.cancelAuthentication();
        }
    }
}
