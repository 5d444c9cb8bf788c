/*
 * Tests the videos screen, custom playlists from the settings and video playback. Some tests use a
 * demo login through Launch.startLoggedIn with null, and others use a live back end set up in
 * logInLive. Each test logs in, stores a vehicle from the vehicle helper as the preferences'
 * selectedVehicle, opens a screen with open and waits on presenter or adapter state with
 * Launch.waitFor. open navigates by a string resource key, calls Launch.idle and returns whatever
 * fragment sits in the content container. freshProcess runs before every test so the login and
 * configuration of one test do not carry into the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

/** The videos screen, the user's playlists and video sharing, opened from the start in demo mode and against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void freshProcess() {
        // Static fields can outlive a single test, so the login flag is cleared and the preference
        // and configuration singletons are set to null before each one.
        LoginState.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        ConfigurationManager.instance = null;
    }

    /** Demo: the how-to videos of the model (not its brand's other models), under the configured category Other. */
    @Test
    public void videosScreenListsTheHowToVideos() throws Exception {
        // Demo login with the vehicle already chosen and the first category row bound.
        VideoListFragment videos = openCt5HowTo();
        // The first row of the category adapter; all of this vehicle's how-to videos fall under
        // the one row named Other.
        Category row = ((VideoCategoryAdapter) videos.recyclerView.getAdapter()).categories.get(0);
        assertEquals("Other", row.categoryName);
        // Names are mapped in list order, so the assertion fixes both which videos appear and
        // their order.
        assertEquals(Arrays.asList("2020 CT5 Sedan walkaround", "2020 CT5 Sedan: pairing a phone"),
                row.videos.stream().map(video -> ((BrightcoveVideoObject) video).name).collect(Collectors.toList()));
    }

    /** Demo: a category row's cards are narrower than the screen, so the second shows beside the first. */
    @Test
    public void categoryRowShowsASecondCardBesideTheFirst() throws Exception {
        VideoListFragment videos = openCt5HowTo();
        // Each category row holds its own horizontal RecyclerView of cards; two laid-out children
        // mean the second card fits beside the first, since a card as wide as the screen would
        // leave one.
        RecyclerView cards = ((VideoShareCategoryAdapter.CategoryViewHolder) videos.recyclerView.findViewHolderForAdapterPosition(0)).videoList;
        assertTrue(Launch.waitFor(() -> cards.getChildCount() == 2));
    }

    /**
     * Shared setup: the vehicle is stored before the videos screen opens, then the wait lasts
     * until the category adapter is attached and its first row has a view holder.
     */
    static VideoListFragment openCt5HowTo() throws Exception {
        // A null first argument, as in every demo test here.
        HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        ((CommonApplication) activity.getApplication()).getAppPreferences().selectedVehicle = vehicle("cadillac", "CT5", "CT5", "2020");
        VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() instanceof VideoCategoryAdapter
                && videos.recyclerView.findViewHolderForAdapterPosition(0) != null));
        return videos;
    }

    /** Demo: under a list longer than the screen (the 3 YouTube videos) the playlist picker stays on screen, and another playlist is picked there. */
    @Test
    public void playlistPickerStaysOnScreenUnderALongList() throws Exception {
        // Demo login, then a vehicle whose YouTube list is long enough to reach past the screen.
        HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        ((CommonApplication) activity.getApplication()).getAppPreferences().selectedVehicle = vehicle("chevrolet", "Silverado 1500", "Silverado 1500", "2019");
        VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() != null));
        // The spinner position is looked up by the item's displayed label rather than a fixed
        // index, so the selection follows the string resource.
        videos.playlistSpinner.setSelection(videos.playlistAdapter.getPosition(activity.getString(StringResources.turbo_videos_youTubeItem)));
        // Waits for the YouTube category, its 3 items and a measured spinner; with a height of 0
        // the spinner is not laid out and its bottom edge would prove nothing.
        assertTrue(Launch.waitFor(() -> videos.presenter.category == CategoryType.YOUTUBE_VIDEOS && videos.recyclerView.getAdapter().getItemCount() == 3
                && videos.playlistSpinner.getHeight() > 0));
        // The spinner's bottom must lie within the root view, so the list above did not push it
        // off screen.
        assertTrue(videos.playlistSpinner.getBottom() <= videos.rootView.getHeight());
        // Picking the training playlist from the same spinner shows it still responds under the
        // long list.
        videos.playlistSpinner.setSelection(videos.playlistAdapter.getPosition(activity.getString(StringResources.turbo_videos_trainingItem)));
        assertTrue(Launch.waitFor(() -> videos.presenter.category == CategoryType.TRAINING_VIDEOS));
    }

    /** Demo: a Canadian dealer's YouTube videos are the model's own (not the catch-all's Camaro). */
    @Test
    public void canadianDealersYouTubeVideosAreTheModels() throws Exception {
        // Logs in as the Canadian demo dealer.
        Launch.startLoggedIn(null, "dealer_en_ca", "secret");
        // The activity that startLoggedIn returns is dropped, and the current one is used instead.
        HomeActivity activity = Launch.current(); // restarted for the user's locale
        ((CommonApplication) activity.getApplication()).getAppPreferences().selectedVehicle = vehicle("cadillac", "CT5", "CT5", "2020");
        VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() != null));
        videos.playlistSpinner.setSelection(videos.playlistAdapter.getPosition(activity.getString(StringResources.turbo_videos_youTubeItem)));
        // Exactly one YouTube video is expected for this dealer and vehicle.
        assertTrue(Launch.waitFor(() -> videos.presenter.category == CategoryType.YOUTUBE_VIDEOS && videos.presenter.videos.size() == 1));
        // YouTube results are YouTubeVideoListResponse items and not Brightcove objects, so the
        // title is read from the item's snippet.
        assertEquals("2020 Cadillac CT5 overview", ((com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse.Item) videos.presenter.videos.get(0)).snippet.title);
    }

    /** Demo: a videos screen left through the side menu ends; its presenter no longer answers the video events. */
    @Test
    public void videosScreenLeftThroughTheSideMenuNoLongerAnswers() throws Exception {
        // Demo login with the vehicle stored before any navigation.
        HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        ((CommonApplication) activity.getApplication()).getAppPreferences().selectedVehicle = vehicle("cadillac", "CT5", "CT5", "2020");
        // An empty parameter map.
        activity.navigateWithParams(activity.getString(StringResources.context_menu_videos_key), new HashMap<>()); // as the model's menu does
        Launch.idle();
        // The fragment reference is kept after the fragment leaves the screen, so its presenter
        // can still be reached below.
        final VideoListFragment videos = (VideoListFragment) shown(activity);
        // Two videos load here, the count checked again at the end.
        assertTrue(Launch.waitFor(() -> !videos.presenter.videos.isEmpty()));
        // Opening the models screen replaces the videos fragment in the content container.
        open(activity, StringResources.plugin_models);
        // An empty playlist answer, posted on the old presenter's bus after it left; a presenter
        // still subscribed would take this list and drop its videos.
        BrightcovePlaylistResponse none = new BrightcovePlaylistResponse();
        none.videos = new ArrayList<>();
        videos.presenter.eventBus.post(new BrightcovePlaylistSuccessEvent(none));
        Launch.idle();
        // The two videos loaded before leaving are still there, so the late event was not handled.
        assertEquals(2, videos.presenter.videos.size());
    }

    /** Demo: one tap on the toolbar's navigation icon leaves the videos screen. */
    @Test
    public void oneTapOnTheNavigationIconLeavesTheVideosScreen() throws Exception {
        VideoListFragment videos = openCt5HowTo();
        // The navigation icon is searched for as an ImageButton child of the shared toolbar; every
        // such child gets clicked.
        for (int i = 0; i < ToolbarHelper.toolbar.getChildCount(); i++) {
            if (ToolbarHelper.toolbar.getChildAt(i) instanceof ImageButton) {
                ToolbarHelper.toolbar.getChildAt(i).performClick();
            }
        }
        Launch.idle();
        // assertNotSame compares identity, so any fragment other than the old videos screen
        // passes.
        assertNotSame(videos, shown(Launch.current()));
    }

    /**
     * Live: each model gets its own how-to videos from Brightcove (by model year and body style), a Brightcove video
     * plays from its MP4 source, YouTube's in the YouTube player.
     */
    @Test
    public void liveVideosComeFromBrightcoveAndYouTubeAndPlay() throws Exception {
        HomeActivity activity = logInLive();
        // The login screen's preferences object is kept before logging in, so the how-to
        // categories can be read from it and the vehicle set on it later.
        AppPreferences preferences = ((LoginFragment) shown(activity)).turboDatasource;
        Launch.logIn(activity, "dealer1", "secret1");
        // The how-to categories arrive after login; the wait lasts until the key other maps to the
        // label Other.
        assertTrue(Launch.waitFor(() -> "Other".equals(preferences.getHowToCategories().get("other"))));
        // Stored before the screen opens, because the screen is created by open and reads the
        // vehicle then.
        preferences.selectedVehicle = vehicle("cadillac", "CT5", "Sedan", "2020");
        VideoListFragment ct5 = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> !ct5.presenter.videos.isEmpty()));
        // The first presenter video is the vehicle's walkaround, named after its year, car line
        // and body style.
        assertEquals("2020 CT5 Sedan walkaround", firstHowTo(ct5).name);

        // A second vehicle, with a new videos screen opened for it.
        preferences.selectedVehicle = vehicle("chevrolet", "Silverado 1500", "Crew Cab", "2019");
        VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() instanceof VideoCategoryAdapter
                && videos.recyclerView.getAdapter().getItemCount() > 0));
        assertEquals("Other", ((VideoCategoryAdapter) videos.recyclerView.getAdapter()).categories.get(0).categoryName);
        BrightcoveVideoObject walkaround = firstHowTo(videos);
        assertEquals("2019 Silverado 1500 Crew Cab walkaround", walkaround.name);
        // Opening the walkaround shows a page whose first child view is the video player.
        videos.openVideoPage(walkaround);
        Launch.idle();
        VideoView player = (VideoView) ((ViewGroup) shown(activity).getView()).getChildAt(0);
        // The player's URI must be the second source's src, the same source index that the share
        // mail uses.
        assertEquals(walkaround.sources.get(1).src, shadowOf(player).getVideoURIString());
        activity.onBackPressed();
        Launch.idle();

        // The playlist is switched through the presenter with the YouTube label; the list then
        // uses StandardVideoAdapter with two items.
        videos.presenter.selectPlaylist(activity.getString(StringResources.turbo_videos_youTubeItem));
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() instanceof StandardVideoAdapter
                && videos.recyclerView.getAdapter().getItemCount() == 2));
        Launch.idle();
        // Tapping the first row opens a VideoFragment whose first child fragment is the YouTube
        // player, and that player carries the video id checked below.
        videos.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launch.idle();
        VideoFragment video = (VideoFragment) shown(activity);
        assertEquals("yt0002", ((PlayerSupportFragment) video.getChildFragmentManager().getFragments().get(0)).videoId);
    }

    /**
     * Live: a YouTube playlist is added in the settings by its id, once (a second add is refused); My Playlists lists
     * it with its videos and stores nothing more; it is deleted after confirmation.
     */
    @Test
    public void livePlaylistIsAddedListedAndDeleted() throws Exception {
        HomeActivity activity = logInLive();
        Launch.logIn(activity, "dealer1", "secret1");
        SettingsFragment settings = open(activity, StringResources.settings_key);
        // A playlist id is typed in and added; once the answer arrives, the container gets one row
        // and the stored playlist takes its title from that answer.
        settings.playlistInput.setText("PL1001");
        settings.addPlaylistButton.performClick();
        assertTrue(Launch.waitFor(() -> settings.playlistContainer.getChildCount() == 1));
        assertEquals("Brochures", settings.turboDatasource.getPlaylists().get(0).playlistTitle);
        // Adding the same id again is refused, and the refusal's message is read back from the
        // latest dialog.
        settings.playlistInput.setText("PL1001");
        settings.addPlaylistButton.performClick();
        assertEquals(activity.getString(StringIds.turbo_settings_playlistsDuplicatePlaylist),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

        // The vehicle is set through the settings' own preferences object.
        settings.turboDatasource.selectedVehicle = vehicle("chevrolet", "Silverado 1500", "Crew Cab", "2019");
        VideoListFragment videos = open(activity, StringResources.context_menu_videos_key);
        // Picks the custom playlist item through the presenter.
        videos.presenter.selectPlaylist(activity.getString(StringResources.turbo_videos_customItem));
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() instanceof VideoCategoryAdapter
                && "Brochures".equals(((VideoCategoryAdapter) videos.recyclerView.getAdapter()).categories.get(0).categoryName)));
        // The Brochures row lists 2 videos while only 1 playlist stays stored, so listing it
        // stores nothing more.
        assertEquals(2, ((VideoCategoryAdapter) videos.recyclerView.getAdapter()).categories.get(0).videos.size());
        assertEquals(1, settings.turboDatasource.getPlaylists().size());

        // The settings are opened again so the delete acts on a freshly built list.
        SettingsFragment reopened = open(activity, StringResources.settings_key);
        ((PlaylistItemView) reopened.playlistContainer.getChildAt(0)).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The delete is confirmed with the dialog's negative button; afterwards neither a row nor
        // a stored playlist remains.
        Launch.idle();
        assertEquals(0, reopened.playlistContainer.getChildCount());
        assertTrue(reopened.turboDatasource.getPlaylists().isEmpty());
    }

    /** Demo: a playlist added in the settings by its id is answered by the demo for that id and listed under its title. */
    @Test
    public void demoPlaylistIsAddedAndListed() throws Exception {
        // Demo login, with no vehicle needed for the settings screen.
        HomeActivity activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        SettingsFragment settings = open(activity, StringResources.settings_key);
        settings.playlistInput.setText("PL1002");
        settings.addPlaylistButton.performClick();
        assertTrue(Launch.waitFor(() -> settings.playlistContainer.getChildCount() == 1));
        // The id is stored as typed, and the title comes from the demo's answer for that id.
        assertEquals("PL1002", settings.turboDatasource.getPlaylists().get(0).playlistId);
        assertEquals("CT5 launch", settings.turboDatasource.getPlaylists().get(0).playlistTitle);
    }

    /**
     * Casts the presenter's first video to a Brightcove object; a YouTube item there would throw
     * ClassCastException.
     */
    static BrightcoveVideoObject firstHowTo(VideoListFragment videos) {
        return (BrightcoveVideoObject) videos.presenter.videos.get(0);
    }

    /**
     * Selects the back end named stub before the application's URLs are configured.
     */
    static HomeActivity logInLive() throws Exception {
        Launch.backend("stub");
        // The fourth argument both assigns akamaiServiceUrl from dsaServiceUrl and passes it on,
        // so the field and the configured URL agree.
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // As the debug service selector does: the stand-in also serves the configuration (akamai_service_url_key).
        app.configureServiceUrls(app.testServiceUrl, app.dsaServiceUrl, app.mobileServiceUrl, app.akamaiServiceUrl = app.dsaServiceUrl);
        // The activity is started only after the URLs are set, so it uses them from its first
        // request.
        return Launch.start();
    }

    /**
     * A Vehicle with only these four fields set; all other fields keep their defaults.
     */
    static Vehicle vehicle(String division, String carLine, String bodyStyle, String year) {
        Vehicle vehicle = new Vehicle();
        vehicle.division = division;
        vehicle.carLine = carLine;
        vehicle.bodyStyle = bodyStyle;
        vehicle.modelYear = year;
        return vehicle;
    }

    /**
     * The unchecked cast lets a caller assign the result to the fragment type it expects; a wrong
     * type fails only at that assignment, with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(HomeActivity activity, int key) {
        // The resource key is turned into its string for navigation, and Launch.idle runs before
        // the content container is read so the new fragment is there.
        activity.navigateTo(activity.getString(key));
        Launch.idle();
        return (T) shown(activity);
    }

    static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }
}
