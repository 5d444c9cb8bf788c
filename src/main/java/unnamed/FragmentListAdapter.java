/*
 * Pages a list of ShareDataSource fragments, added with addFragment, and hands the primary page's
 * view to the DisabledViewPager container. Fragments missing from the list report POSITION_NONE,
 * so the pager drops them.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.gm.dsa.custom.DisabledViewPager;

import java.util.ArrayList;

public class FragmentListAdapter extends BaseFragmentPagerAdapter {
    public ArrayList<ShareDataSource> fragments = new ArrayList<>();
    public int primaryPosition = -1;
    /** The page the share dialog is on; negative while its first page has not been shown. */
    public int currentPosition = -1;

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the list size from before the call even when the fragment is already present: with
     * [A, B], adding A leaves the list unchanged and returns 2, not 0.
     */
    public int addFragment(ShareDataSource dataSource) {
        int position = fragments.size();
        if (!fragments.contains(dataSource)) {
            fragments.add(position, dataSource);
        }
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        if (index < 0) {
            index = -2; // POSITION_NONE
        }
        return index;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // primaryPosition advances only once the fragment has a view, so a page whose view is not
        // yet created is tried again on the next call.
        if (position != primaryPosition) {
            Fragment fragment = (ShareDataSource) object;
            DisabledViewPager viewPager = (DisabledViewPager) container;
            if (fragment != null && fragment.getView() != null) {
                primaryPosition = position;
                viewPager.setContentView(fragment.getView());
            }
        }
    }
}
