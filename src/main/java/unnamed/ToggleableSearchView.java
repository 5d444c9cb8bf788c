package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * A search panel that slides in over a container and out again.
 */
public interface ToggleableSearchView {
    void setContainerViewId(Integer containerViewId);

    void toggle(FragmentManager fragmentManager);

    /**
     * Like toggle, but also hands the panel a zip code.
     */
    void toggle(FragmentManager fragmentManager, String zipCode);
}
