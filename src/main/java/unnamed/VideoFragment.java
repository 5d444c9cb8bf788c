/*
 * Builds a full-screen black view that plays the one video taken from the arguments. For a
 * Brightcove item, a VideoView with media controls plays the first source whose url contains
 * "http" and ".mp4". For a YouTube item, a PlayerSupportFragment child is placed into the root,
 * which gets a generated id so the transaction can target it. The toolbar title is saved on
 * creation, replaced with the video's name, and put back in onDestroyView.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

/**
 * Plays one video of the videos screen: a Brightcove video from its first http mp4 source, a
 * YouTube video in the YouTube player.
 */
public class VideoFragment extends BaseFragment implements PlayerError.InitializedListener {
    /**
     * Read from the arguments in onCreateView; it stays null until then.
     */
    public ShareableVideoItem video;
    /** The list's toolbar title, put back when the video is closed (the list under it is not resumed). */
    public CharSequence listTitle;

    /**
     * Stores all four values as serializable arguments under fixed keys; onCreateView reads back
     * only "video", so that key string must match in both places.
     */
    public static VideoFragment newInstance(ShareableVideoItem video, Vehicle vehicle, CategoryType category,
                                            DetailsViewType viewMode) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("video", video);
        args.putSerializable("vehicle", vehicle);
        args.putSerializable("category", category);
        args.putSerializable("viewMode", viewMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments that newInstance sets; a fragment constructed directly has none, and
        // this line throws.
        video = (ShareableVideoItem) getArguments().getSerializable("video");
        // Captured before either branch changes the title, so onDestroyView restores the list's
        // title rather than the video's.
        listTitle = ((TextView) ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title)).getText();
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(android.graphics.Color.BLACK); // opaque over the list it was opened from
        // An item of neither type leaves the root empty and black, with the title unchanged.
        if (video instanceof BrightcoveVideoObject) {
            BrightcoveVideoObject brightcoveVideo = (BrightcoveVideoObject) video;
            ToolbarHelper.setToolbarTitle(brightcoveVideo.name);
            VideoView videoView = new VideoView(getActivity());
            root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            // The controller is anchored to the video view so that its controls sit over the
            // picture.
            MediaController controller = new MediaController(getActivity());
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            // Takes the first matching source in list order; e.g. an rtmp url followed by an https
            // .mp4 url picks the second. Null urls are skipped, and if nothing matches, no URI is
            // set and nothing plays.
            for (BrightcoveVideoObject.BrightcoveSourceObject source : brightcoveVideo.sources) {
                if (source.src != null && source.src.contains("http") && source.src.contains(".mp4")) {
                    videoView.setVideoURI(Uri.parse(source.src));
                    // VideoView accepts start before the media is prepared and begins playing once
                    // it is ready.
                    videoView.start();
                    break;
                }
            }
        } else if (video instanceof YouTubeVideoListResponse.Item) {
            YouTubeVideoListResponse.Item youTubeVideo = (YouTubeVideoListResponse.Item) video;
            ToolbarHelper.setToolbarTitle(youTubeVideo.snippet.title);
            // A child fragment transaction needs a container id, and a view built in code has none
            // until one is set here.
            root.setId(View.generateViewId());
            PlayerSupportFragment player = new PlayerSupportFragment();
            player.videoId = youTubeVideo.id;
            player.autoPlay = true;
            // The player reports its initialization to this fragment through
            // PlayerError.InitializedListener.
            player.initializedListener = this;
            // commit is asynchronous, so the player attaches after this view has been returned.
            getChildFragmentManager().beginTransaction().replace(root.getId(), player).commit();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // If onCreateView never ran, listTitle is still null when it is written back to the
        // toolbar.
        super.onDestroyView();
        ((TextView) ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title)).setText(listTitle);
    }
}
