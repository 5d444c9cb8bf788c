package unnamed;

import android.support.v4.app.FragmentManager;

public abstract class TabAwareFragment extends CondensedSearchFragment implements TabControlled {
    public static final String TAG = TabAwareFragment.class.toString();
    public TabController tabController;

    /**
     * The screen's tabs are hidden only while the fragment is shown. They are shown again on hide,
     * before the superclass call. With no controller set, neither step happens.
     */
    @Override
    public void hide(FragmentManager fragmentManagerCompat) {
        TabController tabController = this.tabController;
        if (tabController != null) {
            tabController.showTabs();
        }
        super.hide(fragmentManagerCompat);
    }

    @Override
    public void setTabController(TabController tabController) {
        this.tabController = tabController;
    }

    @Override
    public void show(FragmentManager fragmentManagerCompat) {
        TabController tabController = this.tabController;
        if (tabController != null) {
            tabController.hideTabs();
        }
        super.show(fragmentManagerCompat);
    }
}
