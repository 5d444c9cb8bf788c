package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The support library's fragment state pager adapter under the name the tutorial dialog uses.
 */
public abstract class StatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Only passes the fragment manager on; the pages come from subclasses.
     */
    public StatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
