package unnamed;

import android.support.v4.app.FragmentManager;

public abstract class TabAwareFragment extends CondensedSearchFragment implements TabControlled {
    public static final String TAG = TabAwareFragment.class.toString();
    public TabController tabController;

    /**
     * The tab observer is registered only while the fragment is shown. It is unregistered on hide,
     * before the superclass call. With no controller set, neither step happens.
     */
    @Override
    public void hide(FragmentManager fragmentManagerCompat) {
        TabController tabController = this.tabController;
        // A controller that is not a TabHostFragment.TabEntry.EntryController fails this cast.
        if (tabController != null) {
            ((TabHostFragment.TabEntry.EntryController) tabController).unregisterTabObserver();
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
            ((TabHostFragment.TabEntry.EntryController) tabController).registerTabObserver();
        }
        super.show(fragmentManagerCompat);
    }
}
