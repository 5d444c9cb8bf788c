package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

/**
 * A page of the tutorial dialog; its page info is the tutorial step that names it in analytics.
 */
public abstract class TutorialPage extends Fragment {

    public abstract TutorialItem createPresenter();

    /**
     * Delegates to createPresenter on each call.
     */
    public TutorialItem getPageInfo() {
        return createPresenter();
    }

    /** The drawable of that name, or null when there is none. */
    public static Drawable getDrawableByName(Context context, String name) {
        // A null name or an unknown drawable gives id 0, which is returned as null.
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }
}
