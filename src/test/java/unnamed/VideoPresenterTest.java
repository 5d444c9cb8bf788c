/*
 * Runs presenter-level checks against a plain Application. A dynamic proxy implements the video
 * view and logs each view call's name and arguments into shared lists, which the tests read to see
 * what the screen was asked to do. The last test drives a configuration manager instead of the
 * presenter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gm.dsa.core.sdk.event.ConfigurationSuccessEvent;
import com.gm.dsa.core.sdk.event.LoginSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubeSearchListSuccessEvent;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.YouTubeVideoRequest;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YoutubeSearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** The videos screen's lock rule, its YouTube search to video-details request and its how-to categories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPresenterTest {

    /**
     * Holds the names of view methods in call order, so the last entry is the presenter's most
     * recent request to the view.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Holds the arguments of the most recent view call only, because each call clears the list
     * first.
     */
    final List<Object> lastArgs = new ArrayList<>();

    /**
     * Builds a presenter on the proxy view, with preferences fixed to one US-locale user, a single
     * playlist and an empty selected vehicle.
     */
    VideoPresenter presenter(Activity activity, EventBus bus) {
        VideoPresenter.VideoView view = (VideoPresenter.VideoView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VideoPresenter.VideoView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    lastArgs.clear();
                    // A call without arguments leaves the list empty instead of failing on the
                    // null args array.
                    if (args != null) lastArgs.addAll(Arrays.asList(args));
                    return null;
                });
        final SessionInfo user = new SessionInfo();
        user.sessionKey = "us";
        final Playlist playlist = new Playlist();
        playlist.playlistId = "PL1";
        AppPreferences preferences = new AppPreferences(activity) {
            @Override public SessionInfo getCurrentUser() { return user; }
            @Override public List<Playlist> getPlaylists() { return Collections.singletonList(playlist); }
            @Override public Locale getSelectedLocale() { return Locale.US; }
        };
        preferences.selectedVehicle = new Vehicle();
        return new VideoPresenter(view, activity, bus, new VideoRequester(activity), new TurboServiceLauncher(activity), preferences);
    }

    @Test
    public void lockingHidesTrainingAndUnlockingNeedsThePassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus bus = new EventBus();
        VideoPresenter presenter = presenter(activity, bus);
        presenter.onResume();
        presenter.toggleLock();
        assertEquals("showLockAlert", calls.get(calls.size() - 1));
        // When locked, the alert gets three section names. The unlock below yields four, so
        // locking drops one section.
        assertEquals(Arrays.asList("How-To Videos", "YouTube Videos", "My Playlists"), lastArgs.get(0));

        // In customer view the same toggle asks for reauthentication instead of showing the lock
        // alert.
        presenter.setViewMode(DetailsViewType.CUSTOMERVIEW);
        presenter.toggleLock();
        assertEquals("showReauthentication", calls.get(calls.size() - 1));
        // The login success posted on the bus reaches the presenter, which completes the unlock
        // and hands the view the full list.
        bus.post(new LoginSuccessEvent());
        assertEquals("onUnlockSuccess", calls.get(calls.size() - 1));
        assertEquals(4, ((List<?>) lastArgs.get(0)).size());
    }

    @Test
    public void searchResultsAreAskedForByTheirIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPresenter presenter = presenter(activity, new EventBus());
        YoutubeSearchResponse response = new YoutubeSearchResponse();
        // Item and Id are inner classes, so each one is created through the response instance.
        YoutubeSearchResponse.Item withId = response.new Item();
        withId.id = response.new Id();
        withId.id.videoId = "yt0001";
        // The second item has no id, and only the first item's video id reaches the request.
        response.items = new ArrayList<>(Arrays.asList(withId, response.new Item()));
        presenter.onEvent(new YouTubeSearchListSuccessEvent(response));

        // A service was started with the activity. Its action names the request type, and an extra
        // keyed by that same action holds the request.
        Intent sent = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(TurboRequestType.YOUTUBE_VIDEOLIST.name(), sent.getAction());
        assertEquals(Collections.singletonList("yt0001"),
                ((YouTubeVideoRequest) sent.getSerializableExtra(sent.getAction())).id);

        // With no items there is nothing to ask for, so the view is told to show an error.
        response.items = new ArrayList<>();
        presenter.onEvent(new YouTubeSearchListSuccessEvent(response));
        assertEquals("showError", calls.get(calls.size() - 1));
    }

    @Test
    public void howToCategoriesWithoutAnOrderAreAllKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the shared preferences from getInstance, so the manager's writes can be read back.
        AppPreferences preferences = AppPreferences.getInstance(activity, new CryptoConfig(activity));
        ConfigurationManager manager = new ConfigurationManager(activity, new TurboServiceLauncher(activity),
                preferences, new EventBus(), false, null);
        ConfigurationResponse config = new ConfigurationResponse();
        HashMap<String, Object> categories = new HashMap<>();
        categories.put("suv", "SUVs");
        categories.put("other", "Other");
        // Neither category carries an order value, and both must still reach the stored
        // categories.
        config.put("howToCategories", categories);
        manager.onEvent(new ConfigurationSuccessEvent(config));
        // Copying into a HashMap makes equality compare entries whatever map type is returned.
        assertEquals(categories, new HashMap<Object, Object>(preferences.getHowToCategories()));
    }
}
