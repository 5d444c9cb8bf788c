/*
 * Robolectric tests for registration and job scheduling in the push SDK. The first waits for the
 * work queued at application start, then runs the registration queue directly and checks the
 * stored channel id, user id and push token. The second triggers the phone-home alarm and looks
 * for the job it schedules. The third round-trips a long job parameter through the JSON form the
 * job bundle stores.
 */
package com.ibm.mce.sdk.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.util.property.PropertyContainerJsonTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @Test
    public void appStartQueuesRegistrationAndItsJobStoresTheDetails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ((ExecutorService) MceSdk.LIFECYCLE_EVENTS_EXECUTOR).submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        assertFalse(context.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());

        // The queue is processed directly instead of waiting for the scheduled job to run.
        new RegistrationIntentService().processQueue(context);

        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        assertNotNull(details.getChannelId());
        assertNotNull(details.getUserId());
        // The stored push token must match the token the Firebase instance id reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), details.getPushToken());
    }

    @Test
    public void phoneHomeAlarmRevertsToThePhoneHomeJob() {
        Context context = RuntimeEnvironment.getApplication();

        new PhoneHomeIntentService().trigger(context, null); // the alarm fires

        assertTrue(context.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> PhoneHomeJob.class.getName().equals(job.getExtras().getString(MceJobService.JOB_CLASS_EXTRA_KEY))));
    }

    @Test
    public void longJobParameterKeepsItsValue() throws Exception {
        Bundle parameters = new Bundle();
        parameters.putLong("since", 1500L);

        // The parameters are serialised into a JSON string under JOB_PARAMETERS_EXTRA_KEY and
        // parsed back with the same template.
        String raw = MceJobService.createJobPersistableBundle(PhoneHomeJob.class, parameters, "id")
                .getString(MceJobService.JOB_PARAMETERS_EXTRA_KEY);
        Bundle restored = (Bundle) new PropertyContainerJsonTemplate().fromJSON(new JSONObject(raw));

        // 1500 must come back stored as a long. Bundle.getLong returns 0 when the value is kept
        // under another type, so an int or string conversion would fail here.
        assertEquals(1500L, restored.getLong("since"));
    }
}
