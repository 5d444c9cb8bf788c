/*
 * The first test runs a push notification all the way to the server. It posts a notification from
 * a push message and fires its action intent, then checks that the home activity started and an
 * "appOpened" event was queued. It then points the SDK at a BackendStub server and runs the
 * registration and events jobs through runJobs, checking the path and body of the POST that
 * arrives. The second test uses a plain HttpServer whose handler queues a further event during the
 * send, and checks that only the sent event leaves the queue. queued reads the events store
 * directly, and runJobs starts MceJobService for matching pending jobs in place of the system
 * scheduler.
 */
package com.ibm.mce.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.Bundle;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.stub.BackendStub;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.events.EventsDataAccess;
import com.ibm.mce.sdk.events.EventsJob;
import com.ibm.mce.sdk.events.EventsManager;
import com.ibm.mce.sdk.events.EventsTask;
import com.ibm.mce.sdk.fcm.FcmMessagingService;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.registration.RegistrationJob;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RegistrationStore;

/**
 * Tapping a push notification's action runs NotifActionReceiver: the app opens and the click event is queued;
 * once registered, the events job sends the queue to the push server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifActionReceiverTest {

    @Test
    public void tappingOpenAppOpensTheAppQueuesTheClickEventAndTheEventsJobSendsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RegistrationStore.setChannelId(app, "channel-1");
        Bundle data = new Bundle();
        data.putString("alert", "{\"subject\":\"New stock\",\"message\":\"3 vehicles arrived\","
                + "\"notification-action\":{\"type\":\"openApp\",\"name\":\"Open\"},"
                + "\"expandable\":{\"type\":\"text\",\"value\":\"Details\",\"expandable-actions\":[{\"type\":\"openApp\",\"name\":\"Open\"}]}}");
        data.putString("mce", "{\"attribution\":\"promo\"}");
        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage(data));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // The only button comes from the expandable "openApp" action. Sending its PendingIntent
        // delivers the tap.
        notification.actions[0].actionIntent.send();
        Launch.idle();

        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The click event is queued off the main thread, so the test polls until an "appOpened"
        // row appears in the events store.
        assertTrue(Launch.waitFor(() -> queued(app, "appOpened")));

        // Port 0 lets the server take any free port. url() then reports the address actually
        // bound.
        BackendStub stub = new BackendStub(0).start();
        MceServerUrl.setBaseUrl(stub.url() + "mce"); // the push SDK's base URL setting (MceConfig.json) at the stand-in
        // Registration has to finish first, because the events path holds the user id and channel
        // id it produces.
        runJobs(app, RegistrationJob.class);
        assertTrue(Launch.waitFor(() -> MceSdk.getRegistrationClient().getRegistrationDetails(app).getUserId() != null));
        // Starting the repeating events task schedules an EventsJob, which gives runJobs a pending
        // job to find.
        MceSdkTaskScheduler.startRepeatingTask(app, EventsTask.getInstance(), null, false); // the SDK's repeating events task
        runJobs(app, EventsJob.class);

        assertTrue(Launch.waitFor(() -> !queued(app, null))); // sent: the queue is emptied
        RegistrationDetails registered = MceSdk.getRegistrationClient().getRegistrationDetails(app);
        JsonObject post = stub.pushPosts.get(0);
        // For a user id "u1" and channel id "c1", the expected path is
        // "/mce/3.0/apps/dsa-android/events/users/u1/channels/c1".
        assertEquals("/mce/3.0/apps/dsa-android/events/users/" + registered.getUserId() + "/channels/" + registered.getChannelId(),
                post.get("path").getAsString());
        // The first event of the first POST's events array must be the queued click.
        assertEquals("appOpened", post.getAsJsonObject("body").getAsJsonArray("events").get(0).getAsJsonObject().get("name").getAsString());
        stub.stop();
    }

    @Test
    public void anEventQueuedWhileTheBatchIsBeingSentStaysQueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RegistrationStore.setChannelId(app, "channel-1");
        RegistrationStore.setUserId(app, "user-1");
        // A registered user and channel are set up directly, so sendAllEvents can build its path
        // without running registration.
        EventsManager.addEvent(app, new Event("simpleNotification", "appOpened", new Date(), new LinkedList<>(), null, null), false);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs while sendAllEvents is waiting for its answer. It queues "urlClicked"
        // and then replies 202 with no body, where -1 means no response content.
        server.createContext("/", exchange -> { // another event is queued while the push server takes the batch
            EventsManager.addEvent(app, new Event("simpleNotification", "urlClicked", new Date(), new LinkedList<>(), null, null), false);
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        server.start();
        MceServerUrl.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/mce");

        assertTrue(EventsManager.sendAllEvents(app).isSuccess());

        // The batch that was sent ("appOpened") is removed. The event added during the send
        // ("urlClicked") must survive.
        assertFalse(queued(app, "appOpened"));
        assertTrue(queued(app, "urlClicked"));
        server.stop(0);
    }

    /** The host's part: the job scheduler starts MceJobService for each pending run of the job. */
    static void runJobs(Application app, Class<?> job) {
        // Each pending job whose extras name the given class is run once, each time on a freshly
        // set-up MceJobService. Jobs of other classes are left alone.
        for (JobInfo info : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getName().equals(info.getExtras().getString(MceJobService.JOB_CLASS_EXTRA_KEY))) {
                Robolectric.setupService(MceJobService.class).onStartJob(
                        new JobParameters(null, null, info.getId(), info.getExtras(), null, null, 0, false, false, false, null, null, null));
            }
        }
    }

    /** Whether an event of that name (null: any) is queued. */
    static boolean queued(Application app, String name) {
        try {
            // A null name matches any event, so queued(app, null) is true while the store holds
            // anything.
            return new EventsDataAccess(app).getAllEvents().stream().anyMatch(event -> name == null || name.equals(event.name));
        } catch (java.io.IOException e) {
            // A read failure fails the test, since the lambda callers cannot throw a checked
            // IOException.
            throw new AssertionError(e);
        }
    }
}
