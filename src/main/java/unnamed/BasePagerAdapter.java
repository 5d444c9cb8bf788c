package unnamed;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the app's pager adapters; the support library's PagerAdapter does the work.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
