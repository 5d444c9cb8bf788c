/*
 * Finds and wires the main screen's views in onCreate, then acts as the HomeView that presenters
 * drive. Login state changes show or hide the drawer and toolbar, menu lists arrive through
 * setLeftMenu and populateMenu, and plugin screens arrive through showScreen. Subclasses supply
 * the layout, how items are displayed, back handling and analytics hooks. Every other method reads
 * the view fields set in onCreate, so onCreate must have run first. Several callbacks are wrapped
 * in runOnUiThread so they can be called from any thread.
 */
package com.gm.dsa.sidemenu;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.gm.ambassador.R;
import com.gm.dsa.core.sdk.event.LogoutEvent;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionModeHost;
import unnamed.PluginFragment;
import unnamed.HomeView;
import unnamed.NavigationController;
import unnamed.SideMenuAdapter;
import unnamed.SideMenuItem;
import unnamed.ToolbarHelper;
import unnamed.TurboApplication;
import unnamed.TurboProgressDialog;
import unnamed.VinKeyboard;

/**
 * The shell of the main screen: toolbar, side menu drawer with its logo and logout, the content
 * container the plugin fragments go into, the share menu and the action mode.
 */
public abstract class NavigationActivity extends AppCompatActivity implements HomeView {
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public ImageView logoView;
    public View shareMenu;
    public NavigationController navigationController;
    public ActionModeHost actionMode;
    /**
     * Compared against each item's title in populateMenu to pick the highlighted row. A null value
     * matches no row.
     */
    public String currentFragmentId;
    /**
     * Title of the last tapped drawer row. It is set before trackLeftMenu so the tracker can read
     * it through getLeftMenuClick.
     */
    public String leftMenuClick;
    /**
     * Indexed by the drawer's click position, so it must hold the same list the drawer adapter was
     * built from.
     */
    public List<SideMenuItem> menuItems = new ArrayList<>();
    public VinKeyboard vinKeyboard;
    /**
     * When true, back presses go to handleBackPress even when the back stack has one entry or
     * none.
     */
    public boolean backPressActive;
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    public TurboProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void displayItems(List<SideMenuItem> items);

    public abstract void handleBackPress();

    public abstract String getCurrentScreenName();

    public abstract void enableSideMenu();

    public abstract void trackLogout();

    public abstract void trackLeftMenu();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below reads from this layout.
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        logoView = findViewById(R.id.side_menu_logo);
        shareMenu = findViewById(R.id.share_menu);
        // Registered as a drawer listener so the toolbar toggle icon follows the drawer's open and
        // closed state.
        navigationController = new NavigationController(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(navigationController);
        actionMode = new ActionModeHost(this, toolbar);
        ToolbarHelper.init(this, toolbar, true, getTitle(), findViewById(R.id.toolBarDropShadowId), navigationController, drawerLayout);
        // With more than one back stack entry the icon acts as back; otherwise it opens the side
        // menu. Example: with two entries, a tap pops back to the first; with one entry, the
        // drawer opens.
        toolbar.setNavigationOnClickListener(v -> {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                onBackPressed();
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            SideMenuItem item = menuItems.get(position);
            leftMenuClick = item.title;
            trackLeftMenu();
            drawerLayout.closeDrawer(GravityCompat.START);
            // The adapter is rebuilt before navigating, so the highlight is computed from
            // currentFragmentId as it was at the moment of the tap.
            populateMenu(menuItems);
            navigateTo(item.title);
        });
        findViewById(R.id.side_menu_logout).setOnClickListener(v -> {
            // Analytics are recorded and the drawer is closed before the LogoutEvent is posted, so
            // bus listeners run with the menu already shut.
            trackLogout();
            drawerLayout.closeDrawer(GravityCompat.START);
            enableSideMenu();
            ((TurboApplication) getApplication()).getEventBus().post(new LogoutEvent());
        });
        // The drawer starts locked closed; showLeftMenu unlocks it once a menu is available.
        hideDrawer();
    }

    @Override
    public void onBackPressed() {
        // Checks run in priority order: an open drawer, then a visible VIN keyboard, then subclass
        // back handling, and only then finishing the activity. Each press does exactly one of
        // these.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (vinKeyboard != null && vinKeyboard.getVisibility() == View.VISIBLE) {
            vinKeyboard.setVisibility(View.GONE);
        } else if (backPressActive || getSupportFragmentManager().getBackStackEntryCount() > 1) {
            handleBackPress();
        } else {
            finish();
        }
    }

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    public TurboConfiguration getThemeConfiguration() {
        return getTurboConfiguration();
    }

    public boolean isTablet() {
        // Masks out the size bits of screenLayout. LARGE and XLARGE pass, SMALL and NORMAL do not,
        // so any large screen counts as a tablet.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isTabletLayout() {
        return isTablet();
    }

    public boolean isTabLayout() {
        return isTablet();
    }

    /** The side menu's rows; the row of the current screen is highlighted. */
    public void populateMenu(List<SideMenuItem> items) {
        menuItems = items;
        // Stays -1 when no title matches. If titles repeat, the last matching row wins, because
        // the loop does not stop early.
        int selected = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title.equals(currentFragmentId)) {
                selected = i;
            }
        }
        // A new adapter is set on every call rather than updating the old one, so the list always
        // reflects both items and the selection.
        drawerList.setAdapter(new SideMenuAdapter(this, items, selected, getTurboConfiguration()));
    }

    /** The content takes the whole screen: the toolbar is hidden. */
    public void showMainContentNow() {
        toolbar.setVisibility(View.GONE);
        findViewById(R.id.toolBarDropShadowId).setVisibility(View.GONE);
    }

    /** Brings the toolbar back. */
    public void refreshUi() {
        toolbar.setVisibility(View.VISIBLE);
        findViewById(R.id.toolBarDropShadowId).setVisibility(View.VISIBLE);
    }

    public void updateNavigationState() {
        navigationController.syncState();
    }

    @Override
    public void showScreen(PluginFragment fragment, boolean showBackButton) {
        showFragment(fragment, showBackButton);
    }

    @Override
    public void clearContent() {
        markForRefresh();
        closeShareMenu();
    }

    /** Nobody is logged in: no toolbar and no side menu. */
    @Override
    public void showEmptyState() {
        // Locks the drawer and hides the toolbar together, so the empty screen offers no way into
        // the menu.
        runOnUiThread(() -> {
            hideDrawer();
            showMainContentNow();
        });
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showTokenExpired() {
        showAuthError();
    }

    @Override
    public void showLoggedOut() {
        runOnUiThread(() -> {
            // The item list is cleared along with the adapter, so a stale click position cannot
            // index an old item.
            menuItems = new ArrayList<>();
            drawerList.setAdapter(null);
            hideDrawer();
            showMainContentNow();
            navigateTo(getString(R.string.plugin_login));
        });
    }

    @Override
    public void setLeftMenu(List<SideMenuItem> items) {
        displayItems(items);
    }

    @Override
    public void showLeftMenu() {
        // Only unlocks the drawer and sets the home icon; the drawer stays closed until the user
        // opens it.
        runOnUiThread(this::showDrawer);
    }

    @Override
    public String getLeftMenuClick() {
        return leftMenuClick;
    }

    @Override
    public void showProgressDialog() {
        runOnUiThread(() -> {
            // The drawable id is looked up by the name given in the configuration. getIdentifier
            // returns 0 when no drawable has that name.
            if (loadingDialog == null) {
                String logo = getTurboConfiguration().getResourceNames().loading_icon_logo;
                loadingDialog = new TurboProgressDialog(this, getResources().getIdentifier(logo, "drawable", getPackageName()));
            }
            loadingDialog.show();
        });
    }

    @Override
    public void hideFingerprintDialog() {
        dismissDialog();
    }

    public void showDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        toolbar.setNavigationIcon(R.drawable.actionbar_home);
    }

    public void hideDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Closing before locking keeps the drawer shut and stops swipes from reopening it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /** Back to the first screen after login. */
    public void showHome() {
        try {
            // The target screen name comes from the "home_screen" meta-data entry of the
            // application in the manifest.
            navigateTo(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("home_screen"));
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is shown as a long toast instead of ending the activity.
            showError(e.getMessage());
        }
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void setVinKeyboard(VinKeyboard vinKeyboard) {
        this.vinKeyboard = vinKeyboard;
    }

    public void setBackPressActive(boolean backPressActive) {
        this.backPressActive = backPressActive;
    }

    public void setEmailOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.share_email).setOnClickListener(listener);
    }

    public void setPrintOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.share_print).setOnClickListener(listener);
    }

    public void setTextOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.share_text).setOnClickListener(listener);
    }

    public void setShareDropdownMargin(int marginTop) {
        ((ViewGroup.MarginLayoutParams) shareMenu.getLayoutParams()).topMargin = marginTop;
        shareMenu.requestLayout();
    }

    public void showShareMenu() {
        shareMenu.setVisibility(View.VISIBLE);
    }

    public void hideShareMenu() {
        shareMenu.setVisibility(View.GONE);
    }

    public void closeShareMenu() {
        hideShareMenu();
    }

    public void showPrintShareOption() {
        findViewById(R.id.share_print).setVisibility(View.VISIBLE);
    }

    public void hidePrintShareOption() {
        findViewById(R.id.share_print).setVisibility(View.GONE);
    }

    public void showTextShareOption() {
        findViewById(R.id.share_text).setVisibility(View.VISIBLE);
    }

    public void hideTextShareOption() {
        findViewById(R.id.share_text).setVisibility(View.GONE);
    }
}
