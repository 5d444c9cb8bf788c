/*
 * Adds to the VIN incentive detail fragment the hooks its tabs call on their parent. These store
 * selected items and a fab analytics tag, set colours on the shared static ToolbarHelper bar, and
 * install share and back handling. prepareToolbar rebuilds the whole bar, while updateToolbar
 * keeps a tab's own bar and only re-adds back and share. A back-stack listener is registered only
 * between onStart and onStop; it compares the stack size with the last one seen to detect a return
 * to this screen.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;

import java.util.List;

/**
 * The VIN details screen: the tabbed detail fragment (details, incentives, invoice) with the
 * toolbar, share and fab calls its child tabs make on their parent.
 */
public class ContainerFragment extends VinIncentiveDetailFragment {

    public List<IncentiveTerms> selectedItems;
    public String fabAnalyticsTag;
    /**
     * Back-stack count at the last change. It starts at 0, so the first change can never count as
     * a pop.
     */
    public int backStackEntries;

    public void setVehicleItem(IncentiveTerms item) {
        setLocateItem(item);
        setCallback(AppPreferences.instance.getCurrentUser());
    }

    public void setSelectedItems(List<IncentiveTerms> items) {
        this.selectedItems = items;
    }

    public void setFabAnalyticsTag(String tag) {
        this.fabAnalyticsTag = tag;
    }

    public void setBackgroundColorResource(int colorRes) {
        setContainerColor(colorRes);
    }

    public void setToolbarColor(int colorRes) {
        ToolbarHelper.toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        // The bar turns light here, so the (white) title turns dark, as in ToolbarHelper.setToolbarLight.
        ((TextView) ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title)).setTextColor(ContextCompat.getColor(getContext(), ColorIds.black));
    }

    public void setToolbarBackground(int colorRes) {
        setToolbarColor(colorRes);
    }

    /** Closes the share overlay before a child opens a share screen. */
    public void hideContainer() {
        hideShareOverlay();
    }

    public void hide() {
        hideShareOverlay();
    }

    public void resetNavigation() {
        // Earlier back handling is cleared before the new listener goes in. On click the activity
        // is cast to HomeActivity; when getActivity returns null, as after detaching, the click
        // does nothing.
        ToolbarHelper.resetBackNavigation();
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (homeActivity != null) {
                    homeActivity.handleBack();
                }
            }
        });
    }

    public void refreshShareButton() {
        ToolbarHelper.setShareButtonVisible(true);
        setupClickListeners();
    }

    public void prepareToolbar() {
        // The resets run before back and share are set, so those two are applied to the freshly
        // reset bar.
        ToolbarHelper.resetToolbarHome();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.showContentView();
        resetNavigation();
        refreshShareButton();
    }

    /** After a tab has set its own toolbar (the invoice's lock), so the bar is not reset here: back and share only. */
    public void updateToolbar() {
        resetNavigation();
        refreshShareButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added here and removed in onStop, so the listener fires only while the fragment is
        // started and is never registered twice.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /** Back on this screen after the one over it closed (fewer entries: detailed pricing, compare): the shown tab's toolbar again, as its onResume sets it. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Fragment tab = getChildFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
            // Without a FragmentManager the count is taken as 0.
            int entries = getFragmentManager() != null ? getFragmentManager().getBackStackEntryCount() : 0;
            // Example: with backStackEntries at 3, a pop to 2 while this fragment is still the one
            // in its container reruns the current tab's onResume. A push from 2 to 3 does not.
            if (entries < backStackEntries && getFragmentManager().findFragmentById(getId()) == ContainerFragment.this && tab != null) {
                tab.onResume();
            }
            // Updated on every change, so each comparison is against the size just before it.
            backStackEntries = entries;
        }
    };

    public void refreshMenu() {
        // updateFloatingButton also ends here, so both reload the context menu through the
        // presenter.
        presenter.loadContextMenu();
    }

    public void updateFloatingButton() {
        refreshMenu();
    }
}
