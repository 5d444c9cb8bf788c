/*
 * Tests the share dialog's video pages. The first test drives SharePresenter directly: a proxy
 * view records each callback name and the arguments of the latest call, and the playlist event is
 * posted on the test's own bus only after onStart. The two live tests log in and open the videos
 * screen. They open the share dialog with the toolbar's share button, pick a share item and step
 * through the pages with the dialog's next button. They end by reading the HTML text of the mail
 * intent that the activity started. boxColour turns a check box's tint into one colour for the
 * box's current state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.gm.ambassador.DSAApplication;
import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.BrightcovePlaylistSuccessEvent;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The share dialog's how-to page: videos arrive from Brightcove, and leaving with no video chosen is caught; live, a chosen one is mailed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoShareTest {

    @Test
    public void noChoiceShowsTheErrorAndAChoiceGoesToTheDialog() {
        // Names of the VideoShareCallback methods in the order the presenter calls them; the
        // assertions read only the last entry.
        final List<String> calls = new ArrayList<>();
        // Holds only the latest call's arguments, because the handler clears it on every call, so
        // after showVideos it holds that call's single argument.
        final List<Object> lastArgs = new ArrayList<>();
        // Every interface method is answered by recording it and returning null, so no real view
        // is needed.
        VideoShareCallback view = (VideoShareCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VideoShareCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    lastArgs.clear();
                    // args is null for a method without parameters, hence the check before
                    // copying.
                    if (args != null) lastArgs.addAll(Arrays.asList(args));
                    return null;
                });
        // A real activity, built and set up, is the context given to the presenter, requester,
        // launcher and preferences.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // isHowToCategoryEnabled always answers false here, whatever the stored settings hold.
        AppPreferences preferences = new AppPreferences(activity) {
            @Override public boolean isHowToCategoryEnabled() { return false; }
        };
        EventBus bus = new EventBus();
        // Built for the how-to category with the test's own bus, so events posted on bus can reach
        // this presenter.
        SharePresenter presenter = new SharePresenter(view, activity, bus, new VideoRequester(activity),
                new TurboServiceLauncher(activity), null, CategoryType.HOW_TO_VIDEOS, preferences);
        // Started before anything is posted on the bus.
        presenter.onStart();

        // A playlist with one video, wrapped in an ArrayList so the list can be changed.
        BrightcovePlaylistResponse response = new BrightcovePlaylistResponse();
        BrightcoveVideoObject video = new BrightcoveVideoObject();
        response.videos = new ArrayList<>(Collections.singletonList(video));
        // The success event makes the presenter hand the list to the view, so updateVideos is the
        // last recorded call.
        bus.post(new BrightcovePlaylistSuccessEvent(response));
        assertEquals("updateVideos", calls.get(calls.size() - 1));

        // With nothing checked, reload ends in clearVideos, which is the path taken when the user
        // moves on with no choice.
        presenter.reload();
        assertEquals("clearVideos", calls.get(calls.size() - 1));

        // Checking the video and reloading ends in showVideos instead, with only that video as its
        // argument.
        presenter.setVideoChecked(video, true);
        presenter.reload();
        assertEquals("showVideos", calls.get(calls.size() - 1));
        // lastArgs.get(0) is the list passed to showVideos; List.equals compares elements, so any
        // list holding just this video matches.
        assertEquals(Collections.<ShareableVideoItem>singletonList(video), lastArgs.get(0));
    }

    /**
     * Live, from a model's videos: the share dialog's How-To page lists the model's videos, with no loading dialog left over them; going on with none ticked
     * is refused, a ticked one's link goes with the mail.
     */
    @Test
    @Config(application = DSAApplication.class, shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class, HostSupport.PlatformWebView.class})
    public void liveHowToVideoLinkIsMailed() throws Exception {
        CommonScreensLiveTest model = new CommonScreensLiveTest();
        model.logInLive();
        // Opens the videos screen through its menu key.
        VideoListFragment videos = (VideoListFragment) model.open(StringResources.context_menu_videos_key);
        // Launch.waitFor reports whether the condition came true; the share button is pressed only
        // once the presenter holds videos.
        assertTrue(Launch.waitFor(() -> !videos.presenter.videos.isEmpty()));
        model.activity.findViewById(ViewIds.shareButtonId).performClick();
        // The dialog is found through the videos fragment and can appear later, so the wait checks
        // both that it exists and that its first page is the selection page.
        assertTrue(Launch.waitFor(() -> CommonScreensLiveTest.share(videos) != null
                && CommonScreensLiveTest.share(videos).pageProvider instanceof ShareSelectionFragment));
        ShareDialogFragment dialog = CommonScreensLiveTest.share(videos);
        ShareSelectionFragment choice = (ShareSelectionFragment) dialog.pageProvider;
        // Selects the share item named how_to_videos; findFirst().get() throws if no item has that
        // name, which fails the test.
        choice.setItemSelected(choice.shareItems.stream().filter(item -> item.name.equals("how_to_videos")).findFirst().get(), true);
        dialog.nextButton.performClick();
        // Next moves the dialog to the how-to page, and its presenter must have loaded videos
        // before the page is used.
        assertTrue(Launch.waitFor(() -> dialog.pageProvider instanceof HowToShareVideoFragment
                && !((HowToShareVideoFragment) dialog.pageProvider).presenter.videos.isEmpty()));
        HowToShareVideoFragment page = (HowToShareVideoFragment) dialog.pageProvider;
        // Lets pending work finish so that any loading dialog has had its chance to close before
        // the field is read.
        Launch.settle();
        assertNull(page.turboProgressDialog); // no loading dialog stays over the videos
        // Next with no video ticked keeps the dialog on this page and shows the error section.
        dialog.nextButton.performClick();
        assertEquals(View.VISIBLE, page.errorSection.getVisibility());

        // The first loaded video is ticked through the page's own callback, as a tap on its row
        // would do.
        BrightcoveVideoObject video = (BrightcoveVideoObject) page.presenter.videos.get(0);
        page.onVideoChecked(video, true);
        dialog.nextButton.performClick();
        // The next started activity is the mail intent; its HTML must hold the video's name
        // closing its link, a line break, then the URL of the video's second source.
        Intent mail = shadowOf(model.activity).getNextStartedActivity();
        assertTrue(mail.getStringExtra(Intent.EXTRA_HTML_TEXT).contains(video.name + "</a><br>" + video.sources.get(1).src));
    }

    /** Live: on the share dialog's YouTube page a ticked video's box takes the accent colour, an unticked one's does not; the mail holds the ticked one alone. */
    @Test
    @Config(application = DSAApplication.class, shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class, HostSupport.PlatformWebView.class})
    public void tickedVideoIsSeenTickedAndMailedAlone() throws Exception {
        CommonScreensLiveTest model = new CommonScreensLiveTest();
        model.logInLive();
        HomeActivity activity = model.activity;
        VideoListFragment videos = (VideoListFragment) model.open(StringResources.context_menu_videos_key);
        assertTrue(Launch.waitFor(() -> !videos.presenter.videos.isEmpty()));
        activity.findViewById(ViewIds.shareButtonId).performClick();
        // The dialog is awaited before its first page is cast to the selection page.
        assertTrue(Launch.waitFor(() -> CommonScreensLiveTest.share(videos) != null));
        ShareDialogFragment dialog = CommonScreensLiveTest.share(videos);
        ShareSelectionFragment choice = (ShareSelectionFragment) dialog.pageProvider;
        // Selects the share item named youtube_videos.
        choice.setItemSelected(choice.shareItems.stream().filter(item -> item.name.equals("youtube_videos")).findFirst().get(), true);
        dialog.nextButton.performClick();
        // More than one child means that rows 0 and 1 are laid out;
        // findViewHolderForAdapterPosition gives null for a row that isn't.
        assertTrue(Launch.waitFor(() -> dialog.pageProvider instanceof VideoPlaylistFragment
                && ((VideoPlaylistFragment) dialog.pageProvider).recyclerView.getChildCount() > 1));
        RecyclerView list = ((VideoPlaylistFragment) dialog.pageProvider).recyclerView;
        VideoShareAdapter.VideoViewHolder ticked = (VideoShareAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        VideoShareAdapter.VideoViewHolder unticked = (VideoShareAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(1);
        // Only the first row's box is clicked; the second stays unticked to compare against.
        ticked.checkBox.performClick();
        // A ticked box resolves to the accent colour and an unticked one to dark grey, both read
        // through boxColour.
        assertEquals(ContextCompat.getColor(activity, R.color.accent_material_light), boxColour(ticked.checkBox));
        assertEquals(Color.DKGRAY, boxColour(unticked.checkBox));
        dialog.nextButton.performClick();
        String mail = shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_HTML_TEXT);
        // The mail must contain the ticked row's title and not the unticked one's, so two rows
        // with the same title could not pass this check.
        assertTrue(mail.contains(ticked.titleTextView.getText()) && !mail.contains(unticked.titleTextView.getText()));
    }

    /**
     * Looks up the box's button tint list for its current drawable state, so the colour follows
     * the checked state; 0 is the fallback for a state the list has no colour for.
     */
    static int boxColour(CheckBox box) {
        return CompoundButtonCompat.getButtonTintList(box).getColorForState(box.getDrawableState(), 0);
    }
}
