package unnamed;

/**
 * Module of the videos screen's component that supplies the screen as its presenter's view.
 */
public class VideoModule {
    public final VideoPresenter.VideoView view;

    public VideoModule(VideoPresenter.VideoView view) {
        this.view = view;
    }
}
