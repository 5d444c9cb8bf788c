/*
 * Fragment base that gives empty title and subtitle strings and no-op handlers for category and
 * visibility changes, for subclasses to override.
 */
package unnamed;

import android.content.Context;

public abstract class BaseTitledFragment extends BaseFragment implements TitledSection, ShareFieldAdapter {
    public String getSubtitle() {
        return "";
    }

    public String getTitle(Context context) {
        return "";
    }

    public void onVideoTypeChanged(CategoryType categoryType) {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }
}
