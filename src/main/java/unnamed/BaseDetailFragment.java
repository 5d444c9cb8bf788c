package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.custom.FloatingActionButton;
import com.gm.dsa.entitlement.ContextMenuObject;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the detail screens (model details, vehicle locate, VIN incentive details). Their
 * floating action button opens a menu of other screens; the chosen one is opened with this
 * screen's ContextMenuSupport under "selectedContextMenuSupporting".
 */
public abstract class BaseDetailFragment extends BaseFragment {

    /** The item tapped in the open menu; it is opened once the menu has closed. */
    public ContextMenuObject selectedMenuItem;
    /**
     * This is the ContextMenuSupport last handed to a screen opened from the menu.
     */
    public ContextMenuSupport menuSupport;

    /** The menu's parts, handed to the floating action button as its action listener. */
    public static class ContextMenuHolder implements FloatingActionButton.OnActionListener {
        public BaseDetailFragment fragment;
        public FloatingActionButton fab;
        public LinearLayout menuBackground;
        public LinearLayout menuContainer;
        public List<ContextMenuObject> menuItems;
        public LayoutInflater inflater;
    }

    public void setupFabMenu(final FloatingActionButton fab, LinearLayout menuBackground, List<ContextMenuObject> items,
                             LayoutInflater inflater, LinearLayout menuContainer) {
        ContextMenuHolder holder = new ContextMenuHolder();
        holder.fragment = this;
        holder.fab = fab;
        holder.menuBackground = menuBackground;
        holder.menuContainer = menuContainer;
        holder.menuItems = items;
        holder.inflater = inflater;
        // The holder becomes the listener, so it keeps this fragment and the menu views alive as
        // long as the button keeps it.
        fab.setOnActionListener(holder);
        // A tap beside the open menu closes it.
        menuBackground.setOnClickListener(v -> fab.toggle());
    }

    public void setUpFabListener(FloatingActionButton fab, LinearLayout menuBackground, List<ContextMenuObject> items,
                                 LayoutInflater inflater, LinearLayout menuContainer) {
        setupFabMenu(fab, menuBackground, items, inflater, menuContainer);
    }

    public static void clearMenuItems(BaseDetailFragment fragment, ContextMenuObject selected) {
        // This only records the tap; showMenuItems opens the item once the menu has closed.
        fragment.selectedMenuItem = selected;
    }

    public static void resetMenuState(BaseDetailFragment fragment, ContextMenuSupport support) {
        fragment.menuSupport = support;
    }

    /** Called as the menu closes: hides it, then opens the item tapped in it, if any. */
    public static void showMenuItems(BaseDetailFragment fragment, LinearLayout menuContainer, LinearLayout menuBackground) {
        // The views are removed, so the menu must be filled again the next time it opens.
        menuContainer.removeAllViews();
        menuContainer.setVisibility(View.GONE);
        menuBackground.setVisibility(View.GONE);
        if (fragment.selectedMenuItem != null) {
            // The item is cleared after opening so that a later close without a tap opens nothing.
            fragment.openContextMenuItem(fragment.selectedMenuItem);
            fragment.selectedMenuItem = null;
        }
    }

    public void openContextMenuItem(ContextMenuObject item) {
        // A new support object is made each time, so a screen opened earlier keeps its own.
        menuSupport = createContextMenuSupport();
        // The resource title is used only when the string title is empty and the id is non-zero;
        // otherwise the string is used as it is, even when empty.
        menuSupport.title = StringUtils.isEmpty(item.getTitleString()) && item.getTitle() != 0
                ? getString(item.getTitle()) : item.getTitleString();
        // Here getContextMenuInfo() returns a fresh PluginInfo, so URLs come only from subclasses
        // that override it.
        menuSupport.urls = getContextMenuInfo().contextMenu;
        HashMap<String, Object> arguments = new HashMap<>();
        // The screen opened reads this key, so the name must match there.
        arguments.put("selectedContextMenuSupporting", menuSupport);
        ((HomeActivity) getActivity()).navigateWithParams(item.getKey(), arguments);
    }

    /** What the screens opened from the menu are told about this one. */
    public ContextMenuSupport createContextMenuSupport() {
        return new ContextMenuSupport();
    }

    public PluginInfo getContextMenuInfo() {
        return new PluginInfo();
    }

    /** Screens with a compare selection give its callback and toolbar button; others have none. */
    public ActionModeHost.ActionItemClickListener getActionModeCallback() {
        // null means the screen has no compare selection; getCompareButtonId follows the same
        // rule.
        return null;
    }

    public Integer getCompareButtonId() {
        return null;
    }

    /** After a load, gives the toolbar's back navigation back. */
    public void restoreToolbar() {
        ToolbarHelper.restoreBackButton();
    }
}
