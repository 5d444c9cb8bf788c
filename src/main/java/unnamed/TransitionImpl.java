package unnamed;

import android.graphics.Rect;
import android.support.v4.app.FragmentTransitionImpl;
import android.view.View;

/** The support library's fragment transition implementation, with its screen-bounds helper public. */
public abstract class TransitionImpl extends FragmentTransitionImpl {

    @Override
    public void getBoundsOnScreen(View view, Rect epicenter) {
        super.getBoundsOnScreen(view, epicenter);
    }
}
