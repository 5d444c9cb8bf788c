package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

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

/** The share dialog's how-to page: videos arrive from Brightcove, and leaving with no video chosen is caught. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoShareTest {

    @Test
    public void noChoiceShowsTheErrorAndAChoiceGoesToTheDialog() {
        final List<String> calls = new ArrayList<>();
        final List<Object> lastArgs = new ArrayList<>();
        VideoShareCallback view = (VideoShareCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VideoShareCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    lastArgs.clear();
                    if (args != null) lastArgs.addAll(Arrays.asList(args));
                    return null;
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppPreferences preferences = new AppPreferences(activity) {
            @Override public boolean isHowToCategoryEnabled() { return false; }
        };
        EventBus bus = new EventBus();
        SharePresenter presenter = new SharePresenter(view, activity, bus, new VideoRequester(activity),
                new TurboServiceLauncher(activity), null, CategoryType.HOW_TO_VIDEOS, preferences);
        presenter.onStart();

        BrightcovePlaylistResponse response = new BrightcovePlaylistResponse();
        BrightcoveVideoObject video = new BrightcoveVideoObject();
        response.videos = new ArrayList<>(Collections.singletonList(video));
        bus.post(new BrightcovePlaylistSuccessEvent(response));
        assertEquals("updateVideos", calls.get(calls.size() - 1));

        presenter.reload();
        assertEquals("clearVideos", calls.get(calls.size() - 1));

        presenter.setVideoChecked(video, true);
        presenter.reload();
        assertEquals("showVideos", calls.get(calls.size() - 1));
        assertEquals(Collections.<ShareableVideoItem>singletonList(video), lastArgs.get(0));
    }
}
