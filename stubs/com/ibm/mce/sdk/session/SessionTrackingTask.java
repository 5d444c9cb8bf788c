// Stand-in for the push SDK's missing part: the one-time task that closes a session once the app stayed paused for the session duration.
package com.ibm.mce.sdk.session;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.task.MceSdkOneTimeTask;

import java.util.Date;

public class SessionTrackingTask extends MceSdkOneTimeTask {

    public static final SessionTrackingTask INSTANCE = new SessionTrackingTask();

    public SessionTrackingTask() {
        super(null, new SessionTrackingJob());
    }

    public static SessionTrackingTask getInstance() {
        return INSTANCE;
    }

    public static class SessionTrackingJob implements MceSdkOneTimeJob<Object> {
        @Override
        public boolean startJob(Context context, MceJobService service, Object data, JobParameters params, String jobId) {
            long pause = Preferences.getLong(context, "lastPauseTime", -1);
            long duration = SdkPreferences.getSessionDuration(context);
            boolean due = pause >= 0 && System.currentTimeMillis() - pause >= duration;
            if (due) {
                SessionManager.SessionState state = SessionManager.getSessionState(context);
                if (state.getSessionStartDate() != null) {
                    SessionManager.endSession(context, new SessionManager.SessionState(state.getSessionStartDate(), new Date(pause)), null);
                }
            }
            service.reportJobFinished(params, data, this, jobId, due, due ? -1 : duration);
            return false;
        }

        @Override
        public void endJob(MceJobService service, Object data) {
        }

        @Override
        public boolean isThreaded() {
            return true;
        }

        @Override
        public long[] getBackoffPlan(Context context) {
            return null;
        }
    }
}
