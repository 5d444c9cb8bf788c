package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * The support library's fragment state pager adapter under the name the share dialog uses, with its
 * short-named calls: {@code a} = getItem, {@code b} = setPrimaryItem, {@code d} = notifyDataSetChanged.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment a(int position) {
        return getItem(position);
    }

    public void b(ViewGroup container, int position, Object object) {
        setPrimaryItem(container, position, object);
    }

    /**
     * Any change to the page list must be followed by d(), so that the pager asks for its items
     * again.
     */
    public void d() {
        notifyDataSetChanged();
    }
}
