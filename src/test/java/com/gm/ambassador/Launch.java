/*
 * Drives the app in one Robolectric test, steered by system properties. run() builds HomeActivity
 * through start(), which first points the app at a back end and binds plugin services, then logs
 * in, walks each model step, opens a plugin and taps. After every action settle() advances the
 * looper clock until nothing is pending, so output is read only once the app has caught up. The
 * static started deque tracks activities launched over HomeActivity; top() reads it, and
 * runStartedActivities() must follow each action to keep it current. The static stub is shared by
 * backend(), network() and printReceived().
 */
package com.gm.ambassador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.plugin.PluginService;
import com.gm.dsa.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.FileOutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Starts the app under Robolectric: does the host's part (creates each plugin service named in the
 * manifest and hands its binder to bindService, runs the activities the app starts, stands in for the renderer,
 * the print service and the cameras), launches HomeActivity, opens the screen whose
 * plugin key is given as -Dplugin=KEY, waits until the app has finished what it started, prints the texts on screen and
 * saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class, Launch.RealAbsSpinner.class, Launch.RealSpinner.class, unnamed.HostSupport.RenderingWebView.class,
        unnamed.HostSupport.PrintServiceStandIn.class, unnamed.HostSupport.CameraStandIn.class})
public class Launch {
    /** Robolectric's own TabHost shadow keeps tabs out of the TabWidget; these let the real TabHost run (tests that open tabbed screens name them in @Config). */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Declares no shadow methods, so calls on TabHost.TabSpec run the platform's own code.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * Robolectric's spinner shadows tell the listener of each setSelection at once, besides the platform's own notice after
     * layout, so a screen that skips its list's first notice took the second for the user's choice; these let the platform
     * tell it once, as on a device.
     */
    @Implements(android.widget.AbsSpinner.class)
    public static class RealAbsSpinner extends org.robolectric.shadows.ShadowAdapterView<android.widget.SpinnerAdapter> {
    }

    // Extends RealAbsSpinner, so Spinner also gets a shadow that adds no behaviour of its own in
    // place of Robolectric's.
    @Implements(android.widget.Spinner.class)
    public static class RealSpinner extends RealAbsSpinner {
    }

    // Reads backend, user, password, model, year, plugin and tap. For example, -Dmodel=A;B runs
    // two steps and saves target/screen0.png and then target/screen.png.
    @Test
    public void run() throws Exception {
        unnamed.HostSupport.CameraStandIn.install();
        unnamed.HostSupport.installBrowser(RuntimeEnvironment.getApplication());
        if ("demo".equals(System.getProperty("backend"))) { // the stand-in at its default address: the host the fixtures name for pictures, dealer content files and the push server (MceConfig.json)
            try {
                // On a BindException the run goes on with stub left null: printReceived then
                // reports no push posts, and network() skips stopping and restarting.
                stub = new BackendStub(8888).start();
            } catch (java.net.BindException e) {
                System.out.println("stand-in not started, 127.0.0.1:8888 taken: " + e.getMessage());
            }
        }
        // start() calls backend() again with the same property; for "demo" that only sets demo
        // mode, so it does not replace the stub started above.
        HomeActivity activity = start();
        runJobs(); // the push SDK registers with the push service
        String user = System.getProperty("user");
        if (user != null && !user.isEmpty()) {
            logIn(activity, user, System.getProperty("password", ""));
            // Logging in can restart the app for the user's locale, so the old activity reference
            // may be stale.
            activity = current();
        }
        // An unset model gives "".split(";"), which is one empty string, so the loop runs once and
        // only the plugin is opened.
        String[] steps = System.getProperty("model", "").split(";"); // "A;B": a second model after Models from the side menu
        for (int step = 0; step < steps.length; step++) {
            // Read again on each step because the locate case below clears plugin for its own
            // step.
            String plugin = System.getProperty("plugin");
            String model = steps[step];
            if (step > 0) {
                // From step two on, the side menu's Models entry brings back the models overview
                // before the next model is chosen.
                activity.getDrawerLayout().openDrawer(android.view.Gravity.START, false); // the side menu's Models
                tap(activity, activity.getString(unnamed.StringResources.common_models_modelsOverview_titlePluginNameModels));
            }
            if (model != null && !model.isEmpty()) { // as the user taps a model's tile (or its locate action) on the models overview
                settle();
                unnamed.ModelsOverviewFragment models = (unnamed.ModelsOverviewFragment) shown(activity);
                String year = System.getProperty("year", "");
                // Matches bodyStyle ignoring case and, only when -Dyear is given, modelYear
                // exactly. With no match, an AssertionError names both.
                com.gm.dsa.rest.sdk.response.Vehicle vehicle = models.presenter.vehicles.stream().filter(v -> v.bodyStyle.equalsIgnoreCase(model)
                        && (year.isEmpty() || year.equals(v.modelYear))).findFirst().orElseThrow(() -> new AssertionError("no model " + model + " " + year));
                // When the plugin key is the locate plugin's string, the locate action stands for
                // it; plugin is cleared so no menu entry is opened afterwards.
                if (activity.getString(unnamed.ResourceIds2.plugin_locate).equals(plugin)) {
                    models.onLocateVehicle(vehicle);
                    plugin = null;
                } else {
                    models.onVehicleClick(vehicle);
                }
                settle();
            }
            if (plugin != null && !plugin.isEmpty() && shown(activity) instanceof unnamed.ModelDetailsFragment) { // its menu's entry
                unnamed.ModelDetailsFragment details = (unnamed.ModelDetailsFragment) shown(activity);
                // Every menu entry whose key equals the plugin key is opened, since the loop does
                // not stop at the first one.
                for (com.gm.dsa.entitlement.ContextMenuObject item : ((unnamed.BaseDetailFragment.ContextMenuHolder) details.fab.getOnActionListener()).menuItems) {
                    if (item.getKey().equals(plugin)) details.openContextMenuItem(item);
                }
            } else if (plugin != null && !plugin.isEmpty()) {
                // On any other screen the plugin key goes straight to HomeActivity's navigation.
                activity.navigateTo(plugin);
            }
            settle();
            // Activities the navigation started are run first, so the taps below reach the screen
            // actually on top.
            runStartedActivities(activity);
            // An unset tap gives one empty string, which is skipped, but started activities are
            // still run.
            for (String what : System.getProperty("tap", "").split(";")) {
                if (!what.isEmpty()) tap(top(activity), what);
                if (started.isEmpty()) activity = current(); // a user of another locale logged in: the app restarted
                runStartedActivities(activity);
            }
            // Texts of the top screen come first, then those of each dialog shown on it.
            System.out.println(texts(top(activity).getWindow().getDecorView()));
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && shownOn(dialog, top(activity))) System.out.println("dialog:\n" + texts(dialog.getWindow().getDecorView()));
            }
            // With three steps the files are screen0.png, screen1.png and screen.png: only the
            // last step keeps the plain name.
            save(top(activity), step == steps.length - 1 ? "target/screen.png" : "target/screen" + step + ".png");
        }
        // Printed once, after all steps, so it covers the whole run.
        printReceived();
    }

    /**
     * The job scheduler's part: runs the app's jobs that are due now (the push SDK's registration a second after start);
     * a repeating job's next run, minutes away, waits.
     */
    static void runJobs() throws Exception {
        android.app.job.JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(android.app.job.JobScheduler.class);
        // A job counts as due when its minimum latency is at most 1000 ms; the loop repeats until
        // no pending job is due.
        for (android.app.job.JobInfo job; (job = scheduler.getAllPendingJobs().stream().filter(due -> due.getMinLatencyMillis() <= 1000).findFirst().orElse(null)) != null; ) {
            // Cancelling before the run keeps this job from being picked again; a job that the run
            // schedules anew, due within 1000 ms, is run on a later pass.
            scheduler.cancel(job.getId()); // a one-time job is done once it has run
            Robolectric.setupService(com.ibm.mce.sdk.job.MceJobService.class).onStartJob(
                    new android.app.job.JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
            settle();
        }
    }

    /**
     * push={"alert":{...},"mce":{...}}: a push message with that data reaches the app as from the push service, which
     * starts the app's messaging service with it (each value as a string: an object as its JSON); prints each
     * notification the app shows for it: its title, text and actions.
     */
    static void push(String message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        android.os.Bundle data = new android.os.Bundle();
        // Example: {"n":5,"mce":{"a":1}} puts n = "5" and mce = {"a":1}; a primitive string is put
        // without its JSON quotes.
        com.google.gson.JsonParser.parseString(message).getAsJsonObject().entrySet().forEach(entry ->
                data.putString(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString()));
        // The snapshot taken before lets only notifications added by this message be printed.
        java.util.List<android.app.Notification> before = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, com.ibm.mce.sdk.fcm.FcmMessagingService.class).putExtras(data));
        settle();
        java.util.List<android.app.Notification> shown = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        shown.removeAll(before);
        for (android.app.Notification notification : shown) {
            StringBuilder line = new StringBuilder("notification: " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            // A notification with no actions has null actions; an empty array stands in so the
            // loop just adds nothing.
            for (android.app.Notification.Action action : notification.actions == null ? new android.app.Notification.Action[0] : notification.actions) line.append(" [").append(action.title).append(']');
            System.out.println(line);
        }
        if (shown.isEmpty()) System.out.println("notification: none shown");
    }

    /**
     * notification=TEXT: taps in the shade the notification with that title (its content intent; an auto-cancel one goes)
     * or the action with that name, and waits for the click events the push SDK sends.
     */
    static void tapNotification(String what) throws Exception {
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        android.app.PendingIntent tapped = null;
        for (android.service.notification.StatusBarNotification shown : shadowOf(manager).getActiveNotifications()) {
            android.app.Notification notification = shown.getNotification();
            // Only the first notification whose title matches is tapped; an auto-cancel one is
            // removed from the shade as a device would.
            if (tapped == null && what.contentEquals(String.valueOf(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) {
                tapped = notification.contentIntent;
                if ((notification.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
            }
            for (android.app.Notification.Action action : notification.actions == null ? new android.app.Notification.Action[0] : notification.actions) {
                // Action titles are also checked, but a title match found earlier, or earlier in
                // the same notification, wins.
                if (tapped == null && what.contentEquals(action.title)) tapped = action.actionIntent;
            }
        }
        if (tapped == null) throw new AssertionError("no notification to tap: " + what);
        // Sending the intent fires what the app attached, then settle() lets it run.
        tapped.send();
        settle();
        ((java.util.concurrent.ExecutorService) com.ibm.mce.sdk.events.EventsClientImpl.EVENTS_EXECUTOR).submit(() -> { }).get();
    }

    /**
     * network=off, network=on: the device's network goes off or on: the device reports no network (or Wi-Fi) and tells the
     * app; meanwhile the back end cannot be reached: the stand-in (-Dbackend=stub, or demo's picture host) stops, and starts again at its address.
     */
    static void network(boolean on) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On: a connected Wi-Fi network info; off: no active network at all.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
        if (stub != null && !on) stub.stop();
        if (stub != null && on) { // at the same address, with the push posts it had received
            BackendStub gone = stub;
            (stub = new BackendStub(gone.server.getAddress().getPort(), gone.httpsServer.getAddress().getPort()).start()).pushPosts.addAll(gone.pushPosts);
        }
        // The connectivity broadcast lets the app's receivers learn of the change; setting the
        // network info alone tells nobody.
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    /** What the stand-ins received: the hits the analytics collector recorded and the posts the push server accepted. */
    static void printReceived() throws Exception {
        unnamed.PageNames.getExecutor().submit(() -> { }).get(); // the hits on their way
        System.out.println("analytics hits:");
        for (java.util.Map<Object, Object> hit : com.gm.dsa.stub.AnalyticsSender.sent) System.out.println("  " + hit);
        System.out.println(stub == null ? "push posts: none seen (this run started no stand-in at MceConfig.json's baseUrl)" : "push posts:");
        // With no stub, an empty list keeps the loop from touching stub.
        for (com.google.gson.JsonObject post : stub == null ? java.util.List.<com.google.gson.JsonObject>of() : stub.pushPosts) System.out.println("  " + post);
    }

    /** The app's own activities that it started over HomeActivity, the last on top, each with the one that asked for it. */
    static final java.util.Deque<Started> started = new java.util.ArrayDeque<>();

    // asker is the activity to resume, and to hand the result to when forResult is true, once this
    // one finishes.
    record Started(ActivityController<? extends Activity> controller, Activity asker, boolean forResult) {
    }

    /** The screen on top: the last activity the app started, or HomeActivity. */
    static Activity top(HomeActivity activity) {
        // ArrayDeque.push adds at the head, so peek returns the activity started last.
        return started.isEmpty() ? activity : started.peek().controller().get();
    }

    /**
     * The host's part for started activities: one of the app's own runs with the intent given as the screen on top, over
     * the one that asked for it; once it finishes, its result goes back to that one (onActivityResult), which resumes.
     * What is handed to another app is printed: its action, type, data and extras (a file with its size).
     */
    static void runStartedActivities(HomeActivity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Instrumentation host = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        // Repeats while a pass started or finished anything, because an asker resumed after a
        // finish may start yet another activity.
        for (boolean more = true; more; ) {
            more = false;
            // Drains the application's queue of started activities; each one taken marks that
            // another pass is needed.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; more = true) {
                ShadowActivity.IntentForResult asked = shadowOf(top(activity)).peekNextStartedActivityForResult();
                // An intent counts as for-result only when it filter-equals the top screen's next
                // for-result request; only then is that request consumed, so later intents keep
                // pairing with the right request.
                boolean forResult = asked != null && asked.intent.filterEquals(intent) && shadowOf(top(activity)).getNextStartedActivityForResult() != null;
                // No component, or a component in another package, means another app would handle
                // it; only a line is printed.
                if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("handed to another app: " + handed(intent));
                    if (forResult) { // the user comes back from that app: the asker, paused meanwhile, gets it cancelled with no data and resumes
                        host.callActivityOnPause(top(activity));
                        shadowOf(top(activity)).receiveResult(intent, Activity.RESULT_CANCELED, null);
                        host.callActivityOnResume(top(activity));
                        settle();
                    }
                    continue;
                }
                Activity asker = top(activity);
                host.callActivityOnPause(asker);
                // The asker is paused first; setup() then takes the new activity through create,
                // start and resume, and it becomes top().
                started.push(new Started(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup(), asker, forResult));
                settle();
            }
            // Only finished activities on top are unwound; one finishing under another waits until
            // the one above it is gone.
            while (!started.isEmpty() && started.peek().controller().get().isFinishing()) {
                Started done = started.pop();
                Activity finished = done.controller().pause().get();
                // The finished activity's result code and intent go to its asker through
                // onActivityResult, before the asker resumes.
                if (done.forResult()) shadowOf(done.asker()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                host.callActivityOnResume(done.asker());
                // Stopped and destroyed after the asker resumes, in the order a device uses.
                done.controller().stop().destroy();
                settle();
                more = true;
            }
        }
    }

    /** An intent handed to another app, as a line: action, type, data and each extra (a file, as data or extra, by its size). */
    static String handed(Intent intent) throws Exception {
        // Example: an intent with action SEND, an image type and no data prints its action, then "
        // type=" with the type and " data=null".
        StringBuilder out = new StringBuilder(intent.getAction() + " type=" + intent.getType() + " data=" + intent.getData());
        if (intent.getData() != null && "content".equals(intent.getData().getScheme())) { // a file handed to a viewer, by its size
            out.append(" (").append(size(intent.getData())).append(" bytes)");
        }
        android.os.Bundle extras = intent.getExtras();
        // Without extras, an empty set means only the first line is printed.
        for (String key : extras == null ? java.util.Set.<String>of() : extras.keySet()) {
            Object value = extras.get(key);
            out.append("\n  ").append(key).append(" = ");
            if (value instanceof Intent) {
                out.append(handed((Intent) value));
            } else if (value instanceof android.net.Uri || value instanceof java.util.List && !((java.util.List<?>) value).isEmpty() && ((java.util.List<?>) value).get(0) instanceof android.net.Uri) {
                for (Object file : value instanceof java.util.List ? (java.util.List<?>) value : java.util.List.of(value)) {
                    out.append(file).append(" (").append(size((android.net.Uri) file)).append(" bytes) ");
                }
            } else {
                // Arrays print their elements; anything else goes through String.valueOf.
                String text = value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : String.valueOf(value);
                // Long values are cut: a 500-character text prints its first 160 characters, then
                // "... (500 chars)".
                out.append(text.length() > 160 ? text.substring(0, 160) + "... (" + text.length() + " chars)" : text);
            }
        }
        return out.toString();
    }

    static int size(android.net.Uri file) throws Exception {
        // Counts the bytes by reading the whole content through the content resolver; the stream
        // is closed after.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(file)) {
            return in.readAllBytes().length;
        }
    }

    /**
     * -Dtap=A;B taps each in turn as the user would on the screen on top: a view by its id name (filterButtonId), a
     * side-menu entry or other text on screen or in a dialog, or picks that entry of a list on screen (a playlist), or
     * types into a field (editTxtPostalCode=48243), or moves a slider to a value (reverse_tow_seek_bar=8000), or presses
     * and holds it (hold:CT5), or presses the device's Back key (back); then waits for the app.
     */
    static void tap(Activity screen, String what) throws Exception {
        // These inputs act on the device rather than on a view, so they return without any view
        // lookup.
        if (what.matches("(push|notification|network)=.*")) { // the device's part: a push message comes, the shade is tapped, the network goes off or on
            String value = what.substring(what.indexOf('=') + 1);
            // Any network value other than "on" turns the network off.
            if (what.startsWith("push=")) push(value); else if (what.startsWith("network=")) network(value.equals("on")); else tapNotification(value);
            return;
        }
        if (what.equals("back")) { // the device's Back key: a dialog shown on top gets it first
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .filter(shown -> shown.isShowing() && shownOn(shown, screen)).reduce((first, last) -> last).orElse(null);
            // The last shown dialog on this screen gets Back; with none, the screen does.
            if (dialog != null) dialog.onBackPressed();
            else screen.onBackPressed();
            settle();
            if (started.isEmpty() && screen.isFinishing()) System.out.println("Back closed the app (its first screen); the texts and PNG show its last screen");
            return;
        }
        HomeActivity activity = screen instanceof HomeActivity ? (HomeActivity) screen : null; // its side menu and screens
        boolean hold = what.startsWith("hold:"); // "hold:A" presses and holds A
        what = hold ? what.substring(5) : what;
        // Example: "editTxtPostalCode=48243" leaves what as editTxtPostalCode and typed as 48243.
        String typed = what.contains("=") ? what.substring(what.indexOf('=') + 1) : null; // "id=text" types the text there
        what = typed != null ? what.substring(0, what.indexOf('=')) : what;
        // getIdentifier returns 0 for a name that is not an id, so the search below falls back to
        // matching text.
        int id = what.matches("\\d+") ? 0 : screen.getResources().getIdentifier(what, "id", screen.getPackageName()); // a number (a year) is a text, not an id
        boolean menu = activity != null && activity.getDrawerLayout().isDrawerOpen(android.view.Gravity.START);
        View view = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) { // a dialog on top first
            // The first shown dialog on this screen holding the view is used; the screen's own
            // views are searched only when none has it.
            if (view == null && dialog.isShowing() && shownOn(dialog, screen)) view = id != 0 ? dialog.findViewById(id) : find(dialog.getWindow().getDecorView(), what);
        }
        android.support.v4.app.Fragment top = activity == null ? null : shown(activity); // the screen on top first
        // By id the top fragment is always searched; by text only while the side menu is closed,
        // since the open menu covers the fragment.
        if (view == null && top != null && top.getView() != null && (id != 0 || !menu)) view = id != 0 ? top.getView().findViewById(id) : find(top.getView(), what);
        // The last resort searches the whole activity by id, or by text either the menu's parent
        // (menu open) or the whole window.
        if (view == null) view = id != 0 ? screen.findViewById(id) : find(menu ? (View) screen.findViewById(unnamed.ViewIds3.left_drawer).getParent() : screen.getWindow().getDecorView(), what);
        // A view not found, or found but hidden, on HomeActivity with the menu closed may be a
        // side-menu entry, so the menu is opened and searched.
        if ((view == null || !view.isShown()) && !menu && activity != null) { // in the side menu (its list or Log Out below it): the menu opens first
            activity.getDrawerLayout().openDrawer(android.view.Gravity.START, false);
            settle();
            android.widget.ListView entries = activity.findViewById(unnamed.ViewIds3.left_drawer);
            for (int i = 0; view == null && i < entries.getCount(); i++) { // scrolled to, as it may be below the fold
                // Selecting each entry scrolls it into view; idle() lets the list lay out the new
                // rows before the search.
                entries.setSelection(i);
                idle();
                view = find((View) entries.getParent(), what);
            }
        }
        // Checked again after the menu search, since a view can be present yet not shown.
        if (view == null || !view.isShown()) throw new AssertionError("nothing to tap: " + what); // a hidden view is not there to tap
        if (typed != null && view instanceof android.widget.SeekBar) { // a slider: the finger touches it, moves it to that value and lets go
            android.widget.SeekBar bar = (android.widget.SeekBar) view;
            // Reflection reaches the hidden setProgressInternal so the change reports fromUser
            // true, which the public setProgress does not.
            java.lang.reflect.Method move = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
            move.setAccessible(true);
            shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
            move.invoke(bar, Integer.parseInt(typed), true, false); // the progress, changed by the user
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            settle();
            return;
        }
        // Typed text is set with no settle, so the app's reaction waits for the next action's
        // settle.
        if (typed != null) {
            ((TextView) view).setText(typed);
            return;
        }
        if (hold) { // the nearest view that takes a long press gets it
            View held = view;
            while (!held.isLongClickable() && held.getParent() instanceof View) held = (View) held.getParent();
            held.performLongClick();
            settle();
            return;
        }
        // Every matching entry is selected in turn, so with duplicates the last one stays
        // selected.
        if (view instanceof android.widget.Spinner) { // the list holding that entry
            android.widget.Spinner list = (android.widget.Spinner) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (what.equals(String.valueOf(list.getItemAtPosition(i)))) list.setSelection(i);
            }
        }
        // Walks up from the view to the first list row or clickable ancestor; a Spinner ends the
        // walk at once, so its selection above is its tap.
        for (View v = view; !(v instanceof android.widget.Spinner); v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AbsListView) { // an entry of a list (the side menu, the stock found)
                android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
                // The row gets the list's item click at its own position, with id 0.
                list.performItemClick(v, list.getPositionForView(v), 0);
                break;
            } else if (v.isClickable() || !(v.getParent() instanceof View)) {
                // The root view is clicked even when not clickable, so the walk always ends with
                // one click.
                v.performClick();
                break;
            }
        }
        settle();
        for (int frame = 0; activity != null && activity.getDrawerLayout().isDrawerVisible(android.view.Gravity.START) && frame < 10; frame++) { // the side menu closes: a device draws its slide
            // Drawing one frame into a 1x1 picture moves the drawer's slide on; at most 10 frames
            // are drawn.
            activity.getWindow().getDecorView().draw(new android.graphics.Picture().beginRecording(1, 1));
            settle();
        }
    }

    /** A dialog on that screen: one another activity owns (a detail dialog under a started gallery) stays under it. */
    static boolean shownOn(android.app.Dialog dialog, Activity screen) {
        // A dialog with no owner activity counts as shown on every screen.
        return dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == screen;
    }

    /** The shown text view with that text, or the drop-down list holding it as an entry. */
    static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.widget.Spinner) {
            android.widget.Spinner list = (android.widget.Spinner) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) return view;
            }
        }
        // Depth-first in child order: the first match in drawing order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Types the user name and password into the login screen, logs in and accepts each legal page shown;
     * false when no legal page came.
     */
    public static boolean logIn(HomeActivity activity, String user, String password) throws Exception {
        unnamed.LoginFragment login = (unnamed.LoginFragment) shown(activity);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        // Waits up to 10 s for either a legal page or the fingerprint question on the current
        // activity.
        boolean legal = waitFor(() -> shown(current()) instanceof unnamed.LegalAgreementFragment || fingerprintQuestion() != null);
        if (fingerprintQuestion() != null) { // a restart for the user's locale asks about fingerprint login first: not now (-Dfingerprint=ok: OK)
            // -Dfingerprint=ok presses the positive button; any other value, or none, presses the
            // negative one.
            fingerprintQuestion().getButton("ok".equals(System.getProperty("fingerprint")) ? android.content.DialogInterface.BUTTON_POSITIVE
                    : android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            // The return value now depends only on whether a legal page came after the fingerprint
            // answer.
            legal = waitFor(() -> shown(current()) instanceof unnamed.LegalAgreementFragment);
        }
        while (shown(current()) instanceof unnamed.LegalAgreementFragment) {
            ((unnamed.LegalAgreementFragment) shown(current())).rootView.findViewById(unnamed.ViewIds2.eula_accept_button).performClick();
            // A condition that is already true makes waitFor run started services and the looper
            // once, then return.
            waitFor(() -> true);
        }
        // False means no legal page appeared within the wait; the caller decides whether that
        // fails.
        return legal;
    }

    /** Starts logged out with fresh preferences on the given back end (null: demo), and logs in as the user. */
    public static HomeActivity startLoggedIn(String backend, String user, String password) throws Exception {
        // The static login state and preferences singleton are reset so this start begins logged
        // out with fresh preferences.
        unnamed.LoginState.getInstance().loggedIn = false;
        unnamed.AppPreferences.instance = null;
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // Demo mode is set first; backend(null) returns early, which is how null keeps demo.
        app.configureServiceUrls(app.testServiceUrl, "DEMO_MODE", app.mobileServiceUrl, app.akamaiServiceUrl);
        backend(backend);
        HomeActivity activity = start();
        if (!logIn(activity, user, password)) {
            throw new AssertionError("no legal page after logging in as " + user);
        }
        return activity;
    }

    static android.app.AlertDialog fingerprintQuestion() {
        // The question is the fragment tagged "dialog"; any other fragment there, or none, gives
        // null.
        android.support.v4.app.Fragment dialog = current().getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog instanceof unnamed.EnableFingerprintDialog ? (android.app.AlertDialog) ((unnamed.EnableFingerprintDialog) dialog).getDialog() : null;
    }

    /** The app's current activity (a user whose locale differs from the device's restarts it while logging in). */
    public static HomeActivity current() {
        // The cast expects the current activity to be a HomeActivity.
        return (HomeActivity) ((CommonApplication) RuntimeEnvironment.getApplication()).currentActivity;
    }

    public static android.support.v4.app.Fragment shown(HomeActivity activity) {
        // The fragment shown in the content container, or null when it is empty.
        return activity.getSupportFragmentManager().findFragmentById(unnamed.IdRes.content);
    }

    /** The host's part: bindService on a plugin service gets that service's binder. */
    public static void bindPluginServices(Application app) throws Exception {
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services) {
            Class<?> type = Class.forName(info.name);
            // Only PluginService subclasses among the manifest's services are bound; other
            // services are left alone.
            if (PluginService.class.isAssignableFrom(type)) {
                Service service = Robolectric.setupService(type.asSubclass(Service.class));
                ComponentName name = new ComponentName(info.packageName, info.name);
                // Registers the service's own binder, so a bindService for an intent naming that
                // component receives it.
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent().setComponent(name), name, service.onBind(new Intent().setComponent(name)));
            }
        }
    }

    public static HomeActivity start() throws Exception {
        // The back end and the plugin bindings are set before the activity is built.
        backend(System.getProperty("backend"));
        bindPluginServices(RuntimeEnvironment.getApplication());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs main-looper tasks posted while the activity was being set up.
        idle();
        return activity;
    }

    /** The back-end stand-in -Dbackend=stub started last (-Dbackend=demo: at its default address). */
    public static BackendStub stub;

    /**
     * -Dbackend=stub starts the back-end stand-in and points the app at it, -Dbackend=demo selects demo mode:
     * what a debug build does at start with service_url_key in DEV_PREFERENCES.
     */
    public static void backend(String backend) throws Exception {
        if (backend == null || backend.isEmpty()) {
            return;
        }
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        String url = backend.equals("demo") ? "DEMO_MODE" : (stub = new BackendStub(0).start()).url();
        // commit() writes at once, so preferences read during start already hold the URL.
        app.getSharedPreferences("DEV_PREFERENCES", 0).edit().putString("service_url_key", url).commit();
        app.dsaServiceUrl = url;
        app.demoMode = url.equals("DEMO_MODE");
        if (!app.demoMode) {
            app.mobileServiceUrl = app.youtubeServiceUrl = app.brightcoveServiceUrl = url;
            app.getSharedPreferences("DEV_PREFERENCES", 0).edit().putString("akamai_service_url_key", url).commit();
            app.akamaiServiceUrl = url; // the configuration's base URL
            com.ibm.mce.sdk.MceServerUrl.setBaseUrl(url + "mce"); // the push SDK's server (MceConfig.json baseUrl) too
            unnamed.HostSupport.trustStandInCertificate(); // its HTTPS image host, as on a device it is installed on
        }
        System.out.println("back end: " + url);
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part for started services: each one startService asked for gets its start command. */
    public static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Each started service is created and sent one start command; none is stopped or
            // destroyed here.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /** Runs started services and the main looper until the condition holds (or 10 s pass). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // Polls every 50 ms until 10 s of wall-clock time have passed; a timeout returns false
        // rather than throwing.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            runStartedServices();
            idle();
            // The condition is checked after services and the looper have run, so each pass first
            // does pending work.
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits until the app has finished what it started (at most 10 s): no started service waits, the main looper is
     * idle and no background work runs (the request dispatcher, AsyncTasks, OkHttp calls, Volley requests), twice in a row.
     */
    public static boolean settle() throws Exception {
        // A one-element array lets the lambda keep a count between passes.
        int[] quiet = {0};
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the clock moves: delayed deliveries (images) come
            // Any work resets the count; two quiet passes in a row end the wait, e.g. busy, quiet,
            // quiet returns true on the third pass.
            return (quiet[0] = working() ? 0 : quiet[0] + 1) == 2;
        });
    }

    static boolean working() {
        // Any started service not yet run, looper task, busy pool, running OkHttp call or Volley
        // dispatcher not waiting on its queue counts as work.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null
                || !shadowOf(Looper.getMainLooper()).isIdle()
                || working(unnamed.RequestDispatcher.INSTANCE.executor) || working(AsyncTask.THREAD_POOL_EXECUTOR)
                || Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http") // OkHttp names its thread after the call it runs
                        || (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) && thread.getState() != Thread.State.WAITING);
    }

    static boolean working(Executor executor) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        // A pool is working while a thread runs a task or a task is still queued.
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** The texts of the shown views, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view, with everything under it, adds no text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty text views are skipped, so each line printed holds some text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Only WebViews whose shadow is RenderingWebView have a rendered page to print.
        if (view instanceof android.webkit.WebView && org.robolectric.shadow.api.Shadow.extract(view) instanceof unnamed.HostSupport.RenderingWebView) { // the renderer's page, cut as long values are
            String page = ((unnamed.HostSupport.RenderingWebView) org.robolectric.shadow.api.Shadow.extract(view)).page;
            if (page != null) out.append("web page: ").append(page.length() > 160 ? page.substring(0, 160) + "... (" + page.length() + " chars)" : page).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Drawables jump to their end state, so the picture shows no animation caught halfway.
        view.jumpDrawablesToCurrentState(); // a tick's animation has ended on a device; here its drawable waits for a render thread
        // The bitmap takes the window's size, ARGB_8888 with four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) { // a dialog on top, centred
            // Only showing dialogs on this screen are drawn, in the order they were shown, the
            // last on top.
            if (!dialog.isShowing() || !shownOn(dialog, activity)) continue;
            View top = dialog.getWindow().getDecorView();
            top.jumpDrawablesToCurrentState();
            canvas.save();
            // Example: a 1080-wide screen and an 800-wide dialog give an offset of (1080 - 800) /
            // 2 = 140.
            canvas.translate((view.getWidth() - top.getWidth()) / 2f, (view.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        // Creates the parent folder, target for target/screen.png, when missing.
        new java.io.File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
