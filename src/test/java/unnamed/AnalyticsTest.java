/*
 * Checks that presenter tracking calls and AnalyticsEvent posts on an EventBus turn into hits
 * recorded in AnalyticsSender.sent. It also checks that an opened screen sends its page view with
 * the signed-in user's name. The last test shows that going offline holds a page view back until
 * connectivity returns. Hits are produced through PageNames' executor, so every read goes through
 * lastHit, which waits on that executor first. The offline test clears a static context field by
 * reflection before it launches the app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.SpecsFailEvent;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;
import com.gm.dsa.stub.AnalyticsSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Tracked actions and screens become analytics hits; hits wait while offline and go out when the network is back. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Blocks until a no-op task submitted to PageNames' executor has run, so that earlier queued
     * work has been taken up before the last recorded hit is read. If nothing has been sent,
     * size() - 1 is -1 and get throws IndexOutOfBoundsException.
     */
    private static Map<Object, Object> lastHit() throws Exception {
        PageNames.getExecutor().submit(() -> { }).get();
        return AnalyticsSender.sent.get(AnalyticsSender.sent.size() - 1);
    }

    @Test
    public void actionsAndScreensBecomeHits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventBus bus = new EventBus();
        // Only the preferences, context and bus are supplied; the other collaborators are null, so
        // these calls must not reach them.
        HomePresenter presenter = new HomePresenter(null, AppPreferences.getInstance(context, new CryptoConfig(context)),
                context, bus, null, null, null, null, null);
        // Registering the presenter lets it receive the AnalyticsEvent posted further down.
        bus.register(presenter);
        // SelectModelfromHome is expected to produce pageName "DSA01_Home" and a context map "c"
        // whose a.OSEnvironment is "Android".
        presenter.trackAnalytics(DSALogEntry.Event.SelectModelfromHome);
        Map<Object, Object> hit = lastHit();
        assertEquals("DSA01_Home", hit.get("pageName"));
        assertEquals("Android", ((Map<?, ?>) hit.get("c")).get("a.OSEnvironment"));

        DSALogEntry action = new DSALogEntry();
        action.setEventAction(DSALogEntry.EventAction.LeftMenuAboutDSA);
        // A posted action arrives as a hit whose pev2 key holds "AMACTION:" followed by the action
        // name in lower case with a dot, here "leftmenu.aboutdsa".
        bus.post(new com.gm.dsa.core.sdk.analytics.AnalyticsEvent(action));
        assertEquals("AMACTION:leftmenu.aboutdsa", lastHit().get("pev2"));
    }

    @Test
    @Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class})
    public void openedScreenSendsItsPageViewWithTheUser() throws Exception {
        // LoginTest's steps are reused to reach the home screen in demo mode.
        LoginTest login = new LoginTest();
        login.startInDemoMode();
        login.logInAndAccept();
        assertTrue(Launch.waitFor(login::homeShown));
        login.activity.navigateTo("about_dsa_key");
        // The expected page name comes from the enum itself, so the test follows any change to it.
        String page = DSALogEntry.Event.AboutDSA.getPageName().toString();
        // Hits arrive asynchronously, so the test first waits for any hit with this page name and
        // then checks that it is the latest one.
        assertTrue(Launch.waitFor(() -> AnalyticsSender.sent.stream().anyMatch(hit -> page.equals(hit.get("pageName")))));
        Map<?, ?> hit = lastHit();
        assertEquals(page, hit.get("pageName"));
        // The user.id context value must equal the session's current user name.
        assertEquals(login.activity.session.getCurrentUser().userName, ((Map<?, ?>) hit.get("c")).get("user.id"));
    }

    @Test
    public void offlineStopsHitsAndTheNetworkErrorSaysOffline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field shared = PageNames.class.getDeclaredField("context");
        shared.setAccessible(true);
        shared.set(null, null); // a new app per test: the library starts afresh
        HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus the connectivity broadcast stands for loss of the network,
        // and idling the main looper lets the receiver run before networkReachable is read.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AnalyticsManager.networkReachable);
        ServiceErrorResponse down = new ServiceErrorResponse(); // what a call gives with the network down
        down.errorType = ErrorType.networkError;
        ((BaseFragment) Launch.shown(activity)).eventBus.post(new SpecsFailEvent(new RemoteAPIServiceException(down)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(StringRes.common_networkOfflineError),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // A page view run directly while offline must not add a hit.
        int before = AnalyticsSender.sent.size();
        new PageViewTask("DSA01_Home", new java.util.HashMap()).run();
        assertEquals(before, AnalyticsSender.sent.size());

        // The connected Wi-Fi network, the broadcast and the idle together restore reachability.
        // The count then grows by exactly one, which is the page view that was held back.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, AnalyticsSender.sent.size());
    }
}
