package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.ConfigurationSuccessEvent;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

/** The videos screen and the user's playlists, opened from the start in demo mode and against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void freshProcess() {
        SessionState2.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        ConfigurationManager.instance = null;
    }

    @Test
    public void videosScreenListsTheHowToVideos() throws Exception {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        app.configureServiceUrls(app.testServiceUrl, "DEMO_MODE", app.mobileServiceUrl, app.akamaiServiceUrl);
        final HomeActivity activity = Launch.start();
        LoginFragment login = (LoginFragment) shown(activity);
        Launch.logIn(activity, "dealer_en_us", "secret");
        // Demo mode fetches no app configuration (the demo SDK answers no APP_CONFIG request), and how-to
        // videos are listed by the configuration's categories: hand over one as the back end sends it.
        ConfigurationResponse config = new ConfigurationResponse();
        config.put("howToCategories", new HashMap<String, Object>(Collections.singletonMap("other", "Other")));
        config.put("howToCategoryOrder", new HashMap<String, Object>(Collections.singletonMap("other", 1)));
        login.configurationManager.onEvent(new ConfigurationSuccessEvent(config));
        login.turboDatasource.selectedVehicle = vehicle("Camaro", "Camaro", "2018");
        final VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() != null
                && videos.recyclerView.getAdapter().getItemCount() > 0));
    }

    /** Live: the configuration is fetched at login, how-to videos come from Brightcove, YouTube's play in its player. */
    @Test
    public void liveVideosComeFromBrightcoveAndYouTubeAndPlay() throws Exception {
        HomeActivity activity = logInLive();
        AppPreferences preferences = ((LoginFragment) shown(activity)).turboDatasource;
        Launch.logIn(activity, "dealer1", "secret1");
        assertTrue(Launch.waitFor(() -> "Other".equals(preferences.getHowToCategories().get("other"))));
        preferences.selectedVehicle = vehicle("Silverado 1500", "Crew Cab", "2019");
        VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() instanceof CategoryAdapter2
                && videos.recyclerView.getAdapter().getItemCount() > 0));
        CategoryAdapter2 howTo = (CategoryAdapter2) videos.recyclerView.getAdapter();
        assertEquals("Other", howTo.categories.get(0).categoryName);
        assertEquals("2019 Silverado 1500 Crew Cab walkaround",
                ((BrightcoveVideoObject) howTo.categories.get(0).videos.get(0)).name);

        videos.presenter.selectPlaylist(activity.getString(StringResources.turbo_videos_youTubeItem));
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() instanceof StandardVideoAdapter
                && videos.recyclerView.getAdapter().getItemCount() == 1));
        Launch.idle();
        videos.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launch.idle();
        VideoFragment video = (VideoFragment) shown(activity);
        assertEquals("yt0002", ((PlayerSupportFragment) video.getChildFragmentManager().getFragments().get(0)).videoId);
    }

    /** Live: a YouTube playlist is added in the settings by its id, then deleted after confirmation. */
    @Test
    public void livePlaylistIsAddedAndDeleted() throws Exception {
        HomeActivity activity = logInLive();
        Launch.logIn(activity, "dealer1", "secret1");
        SettingsFragment settings = open(activity, StringResources.settings_key);
        settings.playlistInput.setText("PL1001");
        settings.addPlaylistButton.performClick();
        assertTrue(Launch.waitFor(() -> settings.playlistContainer.getChildCount() == 1));
        assertEquals("Brochures", settings.turboDatasource.getPlaylists().get(0).playlistTitle);
        ((PlaylistItemView) settings.playlistContainer.getChildAt(0)).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle();
        assertEquals(0, settings.playlistContainer.getChildCount());
        assertTrue(settings.turboDatasource.getPlaylists().isEmpty());
    }

    static HomeActivity logInLive() throws Exception {
        Launch.backend("stub");
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // As the debug service selector does: the stand-in also serves the configuration (akamai_service_url_key).
        app.configureServiceUrls(app.testServiceUrl, app.dsaServiceUrl, app.mobileServiceUrl, app.akamaiServiceUrl = app.dsaServiceUrl);
        return Launch.start();
    }

    static Vehicle vehicle(String carLine, String bodyStyle, String year) {
        Vehicle vehicle = new Vehicle();
        vehicle.division = "chevrolet";
        vehicle.carLine = carLine;
        vehicle.bodyStyle = bodyStyle;
        vehicle.modelYear = year;
        return vehicle;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(HomeActivity activity, int key) {
        activity.navigateTo(activity.getString(key));
        Launch.idle();
        return (T) shown(activity);
    }

    static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }
}
