package unnamed;

import android.support.v4.app.Fragment;

/**
 * A page of the tutorial dialog; its page info is the tutorial step that names it in analytics.
 */
public abstract class TutorialPage extends Fragment {

    public abstract TutorialItem createPresenter();

    public TutorialItem getPageInfo() {
        return createPresenter();
    }
}
