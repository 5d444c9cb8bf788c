// Stand-in for the push SDK's missing part: session start and end, sent as "session" events.
package com.ibm.mce.sdk.session;

import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.NumberAttribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.registration.DeliveryChannel;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SessionManager {

    public static SessionState getSessionState(Context context) {
        long start = Preferences.getLong(context, "sessionStart", -1);
        long end = Preferences.getLong(context, "sessionEnd", -1);
        return new SessionState(start < 0 ? null : new Date(start), end < 0 ? null : new Date(end));
    }

    public static void startSession(Context context, Date date) {
        Preferences.setLong(context, "sessionStart", date.getTime());
        Preferences.remove(context, "sessionEnd");
        SdkPreferences.setLastResumeTime(context, date);
        SdkPreferences.setLastPauseTime(context, null);
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("session", "sessionStarted", date, null, null, null));
        Bundle bundle = new Bundle();
        bundle.putLong("com.ibm.mce.sdk.EVENT_TIME", date.getTime());
        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_START, bundle, null);
    }

    /** Ends the session in state and, when newSessionStart is given, starts a new one then. */
    public static void endSession(Context context, SessionState state, Date newSessionStart) {
        Date end = state.getSessionEndDate() != null ? state.getSessionEndDate() : new Date();
        long length = end.getTime() - state.getSessionStartDate().getTime();
        List<Attribute> attributes = new LinkedList<Attribute>();
        attributes.add(new NumberAttribute("sessionLength", length / 60000));
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("session", "sessionEnded", end, attributes, null, null));
        Bundle bundle = new Bundle();
        bundle.putLong("com.ibm.mce.sdk.EVENT_TIME", end.getTime());
        bundle.putLong("com.ibm.mce.sdk.SESSION_LENGTH", length);
        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SESSION_END, bundle, null);
        Preferences.remove(context, "sessionStart");
        Preferences.remove(context, "sessionEnd");
        if (newSessionStart != null) {
            startSession(context, newSessionStart);
        }
    }

    public static class SessionState {
        public final Date sessionStartDate;
        public final Date sessionEndDate;

        public SessionState(Date sessionStartDate, Date sessionEndDate) {
            this.sessionStartDate = sessionStartDate;
            this.sessionEndDate = sessionEndDate;
        }

        public Date getSessionStartDate() {
            return sessionStartDate;
        }

        public Date getSessionEndDate() {
            return sessionEndDate;
        }
    }
}
