/*
 * Drives each request launcher against a local backend stub. A launcher queues a service Intent;
 * run checks that it names the expected service, runs that service under Robolectric, and idles
 * the main looper until this test, registered on the app's event bus, has received an event. The
 * checks cover the event types for login, delivery types, models, trim specs, reverse tow and
 * Brightcove videos in both demo and live mode, plus failure events for HTTP errors and an
 * unreachable backend. setUp runs first and points logging at the app's directories, sets a
 * current activity and starts the stub.
 */
package com.gm.dsa.core.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.gm.dsa.CommonApplication;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.DeliveryTypeSuccessEvent;
import com.gm.dsa.core.sdk.event.LoginEvent;
import com.gm.dsa.core.sdk.event.LoginFailEvent;
import com.gm.dsa.core.sdk.event.TowLookupSuccessEvent;
import com.gm.dsa.core.sdk.event.TrimSpecsSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.client.RestSDKFactory;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.DeliveryTypeRequest;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;
import com.gm.dsa.rest.sdk.request.TrimSpecsRequest;
import com.gm.dsa.rest.sdk.request.VinAccessoryRequest;
import com.gm.dsa.stub.BackendStub;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountManager;
import unnamed.DetailsModule;
import unnamed.ModelDetailsModule;
import unnamed.SessionInfo;
import unnamed.Subscribe;
import unnamed.TowServiceStarter;
import unnamed.TurboServiceLauncher;
import unnamed.VideoRequester;

/** The app's launchers start its SDK services; each job's outcome arrives as an event on the app's bus. */
@RunWith(RobolectricTestRunner.class)
public class ServiceEventTest {
    CommonApplication app;
    BackendStub stub;
    /**
     * A copy-on-write list, so adds by whichever thread delivers an event and removes by the test
     * thread need no locking.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();

    /**
     * Records each event the bus delivers to this subscriber, in delivery order; run consumes them
     * from the front.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        app = (CommonApplication) RuntimeEnvironment.getApplication();
        // The SDK's debug log goes to the app's log directory, as after a login.
        app.setCacheFile(app.getCacheDir());
        RestSDKFactory.LOG_DIR_PATH = app.getFilesDir() + "/log/";
        app.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        app.getEventBus().register(this);
        // mode reads the stub's url, so the stub is started before any test calls mode.
        stub = new BackendStub(0).start();
    }

    @After
    public void tearDown() {
        // The offline test also stops the stub earlier, so in that test it is stopped twice.
        stub.stop();
    }

    /**
     * Points every service base url at the stub in both modes, so demo and live runs differ only
     * in demoMode.
     */
    void mode(boolean demo) {
        app.demoMode = demo;
        app.dsaServiceUrl = app.mobileServiceUrl = app.youtubeServiceUrl = app.brightcoveServiceUrl = app.akamaiServiceUrl = stub.url();
    }

    /** Runs the service the launcher asked for, then waits for the event it posts. */
    Object run(Class<? extends Service> service) throws Exception {
        // Takes the oldest service Intent Robolectric recorded as started; if the launcher started
        // nothing, this is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        // Creates the service and delivers the Intent with flags 0 and start id 1.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        // Idles the main looper and sleeps 20 ms up to 1000 times (about 20 seconds) while no
        // event has arrived. On a timeout, remove(0) on the empty list throws an index exception,
        // which fails the test.
        for (int i = 0; i < 1000 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return events.remove(0);
    }

    /**
     * Builds a dealer session with the name in userName and the password in userId; the remaining
     * fields are fixed values.
     */
    SessionInfo user(String name, String password) {
        SessionInfo user = new SessionInfo();
        user.userName = name;
        user.userId = password;
        user.userType = UserType.DEALER;
        user.sessionKey = "US";
        user.refreshToken = "en";
        return user;
    }

    @Test
    public void loginDemoAndLiveWithAuthFailure() throws Exception {
        for (boolean demo : new boolean[]{true, false}) {
            mode(demo);
            // Demo and live use different account pairs. In each mode, the first pair must yield
            // LoginEvent and the pair with a changed password LoginFailEvent.
            new AccountManager(app).requestLogin(user(demo ? "dealer_en_us" : "dealer1", demo ? "demo" : "secret1"));
            assertTrue(run(AuthenticateService.class) instanceof LoginEvent);
            new AccountManager(app).requestLogin(user(demo ? "dealer_en_us" : "dealer1", demo ? "invalid" : "wrong"));
            assertTrue(run(AuthenticateService.class) instanceof LoginFailEvent);
        }
    }

    @Test
    public void turboModelSpecsTowAndVideosInDemoAndLive() throws Exception {
        for (boolean demo : new boolean[]{true, false}) {
            mode(demo);
            DeliveryTypeRequest deliveryTypes = new DeliveryTypeRequest();
            deliveryTypes.cookie = "accesstoken=x";
            new TurboServiceLauncher(app).sendDeliveryTypes(deliveryTypes);
            assertTrue(run(TurboService.class) instanceof DeliveryTypeSuccessEvent);

            ModelRequest models = new ModelRequest();
            models.cookie = "accesstoken=x";
            new ModelDetailsModule(app).sendModelRequest(models);
            assertTrue(run(ModelService.class) instanceof TurboSuccessEvent);

            TrimSpecsRequest specs = new TrimSpecsRequest();
            specs.cookie = "accesstoken=x";
            new DetailsModule(app).requestTrimSpecs(specs);
            assertTrue(run(SpecsService.class) instanceof TrimSpecsSuccessEvent);

            TowReverseRequest tow = new TowReverseRequest();
            tow.cookie = "accesstoken=x";
            new TowServiceStarter(app).startReverseTow(tow);
            assertTrue(run(TowService.class) instanceof TowLookupSuccessEvent);

            // A string-query video request carries an account id, an authorization header value
            // and a tag query instead of a cookie.
            BrightCoveVideoRequestStringQuery videos = new BrightCoveVideoRequestStringQuery();
            videos.account_id = "1";
            videos.authorization = "BCOV-Policy key";
            videos.q = "+tags:en_US +tags:chevrolet";
            new VideoRequester(app).requestBrightcoveVideos(videos);
            assertTrue(run(PropertiesService.class) instanceof BrightcovePlaylistSuccessEvent);
        }
    }

    @Test
    public void httpErrorExpiredSessionAndOfflineBecomeFailEvents() throws Exception {
        // Live mode only, so every request goes to the stub over HTTP.
        mode(false);
        VinAccessoryRequest request = new VinAccessoryRequest();
        request.cookie = "accesstoken=x";
        request.countryCode = "us";
        // The stub answers this request with 404, which arrives as a TurboFailEvent that carries
        // the HTTP status.
        request.vin = "1GCUYDED5KZ999999";
        new TurboServiceLauncher(app).send(TurboRequestType.VIN_ACCESSORIES, request);
        assertEquals(Integer.valueOf(404), ((TurboFailEvent) run(TurboService.class)).getError().getResponse().httpStatusCode);
        // An expired session: 403, which the screens take for an expired token.
        request.cookie = "accesstoken=old.1";
        new TurboServiceLauncher(app).send(TurboRequestType.VIN_ACCESSORIES, request);
        assertEquals(Integer.valueOf(403), ((TurboFailEvent) run(TurboService.class)).getError().getResponse().httpStatusCode);
        // With the stub stopped, the request cannot connect; only the event type is checked
        // because there is no HTTP response.
        stub.stop();
        request.vin = "1GCUYDED5KZ100001";
        new TurboServiceLauncher(app).send(TurboRequestType.VIN_ACCESSORIES, request);
        assertTrue(run(TurboService.class) instanceof TurboFailEvent);
    }
}
