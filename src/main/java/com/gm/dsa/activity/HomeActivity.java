/*
 * Hosts the app's main screen. On creation it reads manifest meta-data, passes it to the
 * application, builds a HomePresenter by hand from factory and module objects, and asks the
 * presenter to start routing. The presenter then calls back through the HomeView methods to show
 * fragments, dialogs, toasts and side menu items, and most of those methods post their work to the
 * UI thread. Shown fragments are tracked in a local list alongside the fragment manager's back
 * stack. The refreshRequested flag makes the next shown fragment replace the whole stack.
 */
package com.gm.dsa.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import unnamed.ActionModeHost;
import unnamed.ActivityModule;
import unnamed.ActivityProviderModule;
import unnamed.AnimRes;
import unnamed.AppAlertDialog;
import unnamed.AppModule;
import unnamed.AppPreferences;
import unnamed.ActivityHelper;
import unnamed.BaseFragment;
import unnamed.ConfigurationFactory;
import unnamed.ContextFactory;
import unnamed.DetailsModule;
import unnamed.EventBusFactory;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.LoggerPluginImpl;
import unnamed.LoggerProvider;
import unnamed.ModelDetailsModule;
import unnamed.NavigationController;
import unnamed.NetworkModule;
import unnamed.ProviderFactory;
import unnamed.ProvidedValueFactory;
import unnamed.SelectableView;
import unnamed.SessionInfo;
import unnamed.SideMenuItem;
import unnamed.StringRes;
import unnamed.StringUtils;
import unnamed.TowServiceStarter;
import unnamed.TurboApplication;
import unnamed.TurboProgressDialog;
import unnamed.TurboServiceLauncher;
import unnamed.VehicleLocateClickListener;
import unnamed.VehicleLocateActionModeCallback;
import unnamed.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class HomeActivity extends BaseActivity implements HomeView {

    private static final String TAG = "HomeActivity";

    /**
     * Built in onCreate. Lifecycle, navigation and tracking methods all delegate to it, so none of
     * them may run before onCreate has finished building it.
     */
    public HomePresenter presenter;
    /**
     * This is the same AppPreferences object that was handed to the presenter, because the
     * memoizing provider in onCreate returns one instance for every get().
     */
    public AppPreferences session;
    /**
     * Assigned only at the end of onCreate. showFragment, removeAllFragments and handleBackPress
     * read it.
     */
    public FragmentManager fragmentManager;
    public TurboConfiguration turboConfiguration;

    public int getToolbarHeight() {
        return toolbar.getHeight();
    }
    /**
     * Cached screen configuration. It stays null until getScreenConfiguration or
     * onConfigurationChanged fills it.
     */
    @android.support.annotation.Nullable
    public Configuration configuration;

    /**
     * Integer values read from manifest meta-data. They stay 0 when the meta-data can't be read,
     * and they are forwarded unchanged to the application.
     */
    public int appConfig;
    public int contextMenu;
    public int entitlements;
    public int sideMenu;
    /**
     * Flag that indicates if the activity should be refreshed when we navigate between screens.
     */
    public boolean refreshRequested = false;

    /**
     * Fragments added by showFragment, in the order they were added. removeAllFragments removes
     * them and empties the list, and handleBackPress searches it.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * When true, updateOrientation leaves rotation unspecified as it does on tablets, and
     * onConfigurationChanged caches each new configuration.
     */
    public boolean forcePortrait;
    /**
     * Each dialog field is non-null only while its dialog is showing, so at most one dialog of
     * each kind is open at a time.
     */
    public AppAlertDialog authErrorDialog;
    public AppAlertDialog networkErrorDialog;

    /**
     * Set by setDialog and cleared by dismissDialog.
     */
    @android.support.annotation.Nullable
    public Dialog progressDialog;

    /**
     * Read from the "home_screen" meta-data key. It is null if the read fails, and it is passed to
     * presenter.start together with the intent's screen id.
     */
    public String homeScreen;

    @Override
    @SuppressWarnings("deprecation")
    public void attachBaseContext(Context newBase) {

        // Stores the base context in the inherited field before calling super. onCreate later uses
        // it for the external cache directory, and onConfigurationChanged uses it for locale
        // updates.
        context = newBase;
        super.attachBaseContext(context);
    }

    public Configuration getScreenConfiguration() {
        // Filled lazily, once. On phones the cached object's orientation is overwritten with
        // portrait, so callers see portrait whatever the device reports. Tablets keep the real
        // value until onConfigurationChanged replaces the cached object.
        if (configuration == null) {
            configuration = getResources().getConfiguration();
            if (!isTablet()) {
                configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }

        return configuration;
    }

    @Override
    public void navigateTo(String pluginId) {
        currentFragmentId = pluginId;

        // Open plugin for navigation.
        refreshRequested = true;
        presenter.openPlugin(pluginId, false, null);
    }

    public boolean hasActiveSession() {
        // Reads the same preference flag that setSessionActive writes.
        return session.isTipBubbleShown();
    }

    @Override
    public void finish() {
        super.finish();
        // These animations are the reverse of the forward transition in showFragment: enter from
        // the left, exit to the right.
        overridePendingTransition(AnimRes.slide_in_from_left, AnimRes.slide_out_to_right);
    }

    public void handleBack() {
        handleBackPress();
    }

    @Override
    public void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void exitFullscreen() {
        // Posted to the UI thread, whereas setFullscreen changes the window flags on the caller's
        // thread.
        runOnUiThread(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    public void setForcePortrait(boolean isForcePortrait) {
        forcePortrait = isForcePortrait;
        // The orientation request is applied at once. True behaves like a tablet and leaves
        // rotation unspecified.
        updateOrientation();
    }

    public boolean isScreenOn() {
        return ((PowerManager) getSystemService(POWER_SERVICE)).isInteractive();
    }

    @Override
    public void markForRefresh() {
        refreshRequested = true;
    }

    @Override
    public void showAuthError() {
        runOnUiThread(() -> {
            // The null check runs inside the posted block, so repeated calls show a single dialog
            // until its button is pressed.
            if (authErrorDialog == null) {
                final AppAlertDialog.Builder dialogBuilder = new AppAlertDialog.Builder(HomeActivity
                        .this);
                dialogBuilder.setMessage(StringRes.common_authError);
                dialogBuilder.setPositiveButton(StringRes.common_ok, (dialog, which) -> {
                    // Force a refresh of the current route
                    authErrorDialog.dismiss();
                    authErrorDialog = null;

                    requestRefresh();
                });

                // The dialog is non-cancelable, so the OK button is the only way out, and every
                // dismissal goes through requestRefresh.
                dialogBuilder.setCancelable(false);
                authErrorDialog = dialogBuilder.build();
                authErrorDialog.show();
            }
        });
    }

    @Override
    public void restartActivity() {
        runOnUiThread(() -> {
            Intent intent = getIntent();
            // Removing the saved screen id means the recreated instance reads null in onCreate, so
            // presenter.start gets only homeScreen to route with.
            intent.removeExtra("CURRENT_FRAGMENT_IDENTIFIER");
            recreate();
        });
    }

    @Override
    public void requestRefresh() {
        // The flag is set before logout, so whatever fragment the presenter shows next clears the
        // previous stack.
        refreshRequested = true;
        presenter.logout();
    }

    public int getOrientation() {
        // Tablets report the cached configuration's orientation. Every other device reports
        // portrait.
        if (isTablet()) {
            return getScreenConfiguration().orientation;
        }

        return Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void dismissDialog() {
        runOnUiThread(() -> {
            // The null check makes repeated calls harmless. Clearing the field lets setDialog
            // install a new dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        });
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    public void navigateWithParams(String pluginId, HashMap<String, Object> myData) {
        // Unlike navigateTo, this leaves refreshRequested untouched, so the new screen stacks on
        // top of the current ones. openPlugin gets true and the data map.
        currentFragmentId = pluginId;
        // Open plugin for navigation.
        presenter.openPlugin(pluginId, true, myData);
    }

    public void setSessionActive(boolean isSessionActive) {
        session.setTipBubbleShown(isSessionActive);
    }

    public String getCurrentFragmentId() {
        return currentFragmentId;
    }

    public void openSideMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void showNetworkError() {
        // Unlike showAuthError, this is not posted to the UI thread, so the dialog is built on the
        // calling thread. The message is chosen once, at creation: the offline text when
        // isNetworkConnected is false, otherwise the generic one. OK only dismisses it, with no
        // refresh.
        if (networkErrorDialog == null) {
            final AppAlertDialog.Builder dialogBuilder = new AppAlertDialog.Builder(HomeActivity.this);
            if (!isNetworkConnected()) {
                dialogBuilder.setMessage(StringRes.common_networkOfflineError);
            } else {
                dialogBuilder.setMessage(StringRes.common_networkError);
            }

            dialogBuilder.setPositiveButton(StringRes.common_ok, (dialog, which) -> {
                networkErrorDialog.dismiss();
                networkErrorDialog = null;
            });

            dialogBuilder.setCancelable(false);
            networkErrorDialog = dialogBuilder.build();
            networkErrorDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        TurboProgressDialog mProgressDiag = loadingDialog;
        // The inherited loading dialog is dismissed only when it exists and is showing.
        if (mProgressDiag != null && mProgressDiag.isShowing()) {
            mProgressDiag.dismiss();
        }
    }

    @Override
    public void showFragment(android.support.v4.app.Fragment fragment, boolean addToBackstack) {
        runOnUiThread(() -> {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Enter from the right and exit to the left. Pops mirror this, matching the animations
            // in finish.
            transaction.setCustomAnimations(AnimRes.slide_in_from_right,
                    AnimRes.slide_out_to_left,
                    AnimRes.slide_in_from_left,
                    AnimRes.slide_out_to_right);

            // A refresh consumes the flag, removes all earlier screens, and puts this transaction
            // on the back stack so the new screen becomes the first entry. Example: after
            // navigateTo with three entries, they are popped to zero and this commit leaves one.
            if (refreshRequested) {
                removeAllFragments();
                refreshRequested = false;
                // The new screen is the first entry of the new stack, as the home screen is after login.
                transaction.addToBackStack("DSA_BACKSTACK");
            }
            // A null fragment skips the add, but the transaction is still committed, so a refresh
            // with null only clears. The tag is the class name, which getCurrentScreenName later
            // turns into a screen name.
            if (fragment != null) {
                fragments.add(fragment);
                transaction.add(IdRes.content, fragment, fragment.getClass().getName());
            }
            if (addToBackstack) {
                transaction.addToBackStack("DSA_BACKSTACK");
            }
            transaction.commit();
        });
    }

    public void removeAllFragments() {
        // Popping the back stack too lets the removed screens end (onDestroy) rather than wait in it.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // A separate remove covers tracked fragments that were added without a back stack entry,
        // which popping alone would leave in place. The list is cleared so it matches the manager
        // again.
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commit();
        fragments.clear();
    }

    @Override
    public TurboConfiguration getTurboConfiguration() {
        return turboConfiguration;
    }

    @Override
    public void showMainContent() {
        runOnUiThread(this::showMainContentNow);
    }

    public NavigationController getTitleBar() {
        return navigationController;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public void recreateUi() {
        runOnUiThread(this::refreshUi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start below routes afresh, so a recreated activity restores no screens of its own.
        super.onCreate(null);

        LoggerProvider.install(this, new LoggerPluginImpl());

        Intent intent = getIntent();

        try {
            // Bundle.getInt returns 0 for a missing key. When the manifest declares no meta-data,
            // ai.metaData is null, and the caught NullPointerException leaves homeScreen null and
            // the int fields at 0.
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            homeScreen = bundle.getString("home_screen");
            entitlements = bundle.getInt("entitlements");
            sideMenu = bundle.getInt("side_menu");
            contextMenu = bundle.getInt("context_menu");
            appConfig = bundle.getInt("app_config");

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        // The application receives the activity and the meta-data values before the presenter is
        // built.
        TurboApplication application = (TurboApplication) getApplication();
        application.setActivity(this);
        application.setResponseCacheDir(new File(context.getExternalCacheDir(), "/responses"));
        application.setEntitlements(entitlements);
        application.setSideMenu(sideMenu);
        application.setContextMenu(contextMenu);
        application.setAppConfig(appConfig);

        AppModule application_module = new AppModule(application, getApplicationContext());

        ActivityModule activityModule = new ActivityModule(this);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(application_module, AppModule.class);


        // DoubleCheck wraps each factory in a memoizing provider, so the get() calls after the
        // presenter is built return the same objects the presenter received.
        Provider<HomeView> homeView = DoubleCheck.provider(new ActivityProviderModule(activityModule));
        Provider<AppPreferences> appPreferences = DoubleCheck.provider(new ProvidedValueFactory(application_module));
        Provider<Context> applicationContext = DoubleCheck.provider(new ContextFactory(application_module));
        Provider<EventBus> eventBus = DoubleCheck.provider(new EventBusFactory(application_module));
        Provider<TurboConfiguration> configuration = DoubleCheck.provider(new ConfigurationFactory(application_module));
        Provider<TurboServiceLauncher> serviceLauncher = DoubleCheck.provider(new NetworkModule(application_module));

        // These three are built straight from the activity rather than through providers. Each one
        // is checked for null before use.
        ModelDetailsModule modelDetailsModule = new ModelDetailsModule(activityModule.activity);
        Preconditions.checkNotNull(modelDetailsModule, "Cannot return null from a non-@Nullable @Provides method");
        DetailsModule detailsModule = new DetailsModule(activityModule.activity);
        Preconditions.checkNotNull(detailsModule, "Cannot return null from a non-@Nullable @Provides method");
        TowServiceStarter towServiceStarter = new TowServiceStarter(activityModule.activity);
        Preconditions.checkNotNull(towServiceStarter, "Cannot return null from a non-@Nullable @Provides method");

        presenter = new HomePresenter(
                homeView.get(),
                appPreferences.get(),
                applicationContext.get(),
                eventBus.get(),
                configuration.get(),
                serviceLauncher.get(),
                modelDetailsModule,
                detailsModule,

                towServiceStarter
        );

        this.session = appPreferences.get();
        this.turboConfiguration = configuration.get();

        // forcePortrait is still false at this point, so phones are locked to portrait at startup.
        updateOrientation();

        String logo;
        // The drawable name comes from configuration and is resolved at runtime. getIdentifier
        // returns 0 when no drawable has that name.
        logo = turboConfiguration.getResourceNames().side_menu_logo;
        int resID = getResources().getIdentifier(logo, "drawable", getPackageName());
        logoView.setImageResource(resID);

        // The screen id is null on a first launch and after restartActivity. presenter.start
        // receives it together with homeScreen.
        currentFragmentId = intent.getStringExtra("CURRENT_FRAGMENT_IDENTIFIER");
        presenter.start(currentFragmentId, homeScreen);

        fragmentManager = getFragmentManagerCompat();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unregistered after the base teardown.
        presenter.unregister();

        String date = new Date().toString();
        String destroyMessage = "onDestroy: ==================>" + date;

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The access token is cleared on every pause with a signed-in user, unless the
        // email-sending flag is set. onResume resets that flag, so it spares exactly one pause.
        if (session.getCurrentUser() != null && !session.isEmailBeingSent()) {
            presenter.clearAccessToken();
        }
        super.onPause();

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onResume() {

        if (session.getCurrentUser() != null) {
            session.setEmailBeingSent(false);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's start hook runs after the base onStart.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void updateOrientation() {
        // Tablets and forcePortrait leave orientation to the system. Every other device is locked
        // to portrait.
        if (isTablet() || forcePortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void refreshData() {
        runOnUiThread(() -> presenter.cancelFingerprint());
    }

    @Override
    public void displayItems(List<SideMenuItem> items) {
        // The side menu is populated on the UI thread, because the presenter may call from
        // elsewhere.
        runOnUiThread(() -> populateMenu(items));
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration cfg) {

        // The user's chosen locale overrides the system one in both the incoming configuration and
        // the context's resources, so a system change does not replace the app language.
        Locale locale = session.getSelectedLocale();
        cfg.setLocale(locale);
        context.getResources().getConfiguration().setLocale(locale);

        // Only setups that can rotate cache the new configuration. Phones re-apply the portrait
        // lock and keep their cached portrait configuration.
        if (isTablet() || forcePortrait) {
            this.configuration = cfg;
            "onConfigurationChanged orientation : ".concat(Integer.toString(configuration.orientation));
        } else {
            updateOrientation();
        }

        super.onConfigurationChanged(cfg);
    }

    public boolean hasBackButtonOverride() {
        // Scans the fragment manager's fragments rather than the local list, so fragments added by
        // other paths count too. The first BaseFragment that allows the back button decides.
        List<Fragment> fragments = getFragments();

        // Look if any one of the fragments are requesting to override the back button.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (baseFragment.isAllowBackButton()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void handleBackPress() {
        boolean actionModeFinished = false;
        // An active action mode consumes the back press. Nothing is popped in that case.
        if (actionMode != null && actionMode.isActive()) {
            actionMode.finishActionMode();
            actionModeFinished = true;
        }
        if (actionModeFinished) {
            return;
        }

        int backStackEntryCount = 0;
        backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // With at most one entry left, back closes the activity only when a tracked fragment whose
        // class name contains "ModelsOverView" is visible; if several match, the last one in the
        // list is used. The placeholder Fragment is never attached, so it is never visible, and
        // without a match the code falls through to popping.
        if (backStackEntryCount <= 1) {
            Fragment delFrag = new Fragment();
            for (Fragment frag : fragments) {
                if (frag.getClass().getName().contains("ModelsOverView"))
                    delFrag = frag;
            }
            if (delFrag.isVisible()) {
                finish();
                return;
            }
        }
        // Otherwise one entry is popped. Example: with two entries, back returns to the first
        // screen.
        fragmentManager.popBackStack();
        fragmentManager.beginTransaction().commitNow();
    }

    public List<Fragment> getFragments() {
        FragmentManager fm = getFragmentManagerCompat();
        return fm.getFragments();
    }

    public ActionModeHost startActionMode(int actionViewResId, View.OnClickListener clickListener,
                                          ActionModeHost.ActionItemClickListener actionItemClickListener, boolean isTabPressed) {
        // If the mode is inactive and the selection is empty, it returns unchanged, with no
        // configuration. If the mode is already active, it skips starting and reconfigures the
        // callback.
        final ActionModeHost localActionMode = actionMode;
        if (!localActionMode.isActive()) {

            // The listener must be a VehicleLocateActionModeCallback. Any other type makes these
            // casts throw ClassCastException.
            if (((VehicleLocateActionModeCallback)
                    actionItemClickListener).presenter.isSelectionNonEmpty()) {
                actionMode.startActionMode(actionViewResId, clickListener, actionItemClickListener);

            } else {
                return actionMode;
            }
        }
        ((VehicleLocateActionModeCallback) actionItemClickListener)
                .presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateCompare);

        ((VehicleLocateActionModeCallback) actionItemClickListener).selectionListener.setSelectionMode(false, false);

        ((VehicleLocateActionModeCallback) actionItemClickListener)
                .setFabVisible(false);

        ((VehicleLocateActionModeCallback) actionItemClickListener)
                .showSelectionToast(((VehicleLocateActionModeCallback) actionItemClickListener)
                        .hasSelection());
        ((VehicleLocateActionModeCallback) actionItemClickListener).gridView
                .setActionModeClickListener(new VehicleLocateClickListener((VehicleLocateActionModeCallback)
                        actionItemClickListener));

        ((VehicleLocateActionModeCallback) actionItemClickListener).gridView.setActionMode(true);

        // isTabPressed only chooses whether the main grid shows or hides its action mode. Every
        // grid in gridViews is still switched into action mode.
        if (isTabPressed) {
            ((VehicleLocateActionModeCallback) actionItemClickListener).gridView.showActionMode();
        } else {
            ((VehicleLocateActionModeCallback) actionItemClickListener).gridView.hideActionMode();
        }

        for (SelectableView gridView : ((VehicleLocateActionModeCallback) actionItemClickListener).gridViews) {
            gridView.setActionMode(true);
        }

        ((VehicleLocateActionModeCallback) actionItemClickListener).isCompareEnabled = true;
        return actionMode;
    }

    /**
     * Returns the current screen name. Helper for Analytics screen tracking.
     */
    @Override
    public String getCurrentScreenName() {
        // Walks the manager's fragments in order, and the first visible fragment with a usable
        // name decides. Its analytics tag wins; otherwise the last dotted segment of its tag is
        // used. Example: tag "a.b.CarListFragment" gives "carlist". With no fragments the result
        // is "". A visible fragment with a null tag can make it return null.
        FragmentManager manager = getFragmentManagerCompat();
        List<Fragment> fragments = manager.getFragments();
        String screenName = "";

        if (!StringUtils.isCollectionEmpty(fragments)) {
            //ensure visible fragments are only considered
            for (Fragment frag : fragments) {
                if (frag != null && frag.isVisible()) {
                    screenName = frag.getTag();
                    if (frag instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) frag;
                        if (!StringUtils.isNullOrEmpty(baseFragment.getAnalyticsTag())) {
                            return baseFragment.getAnalyticsTag();
                        }
                    }

                    if (!StringUtils.isNullOrEmpty(screenName) && screenName.split("\\.").length > 0) {
                        return getScreenName(screenName);
                    }
                }
            }
        }

        return screenName;
    }

    private String getScreenName(String fullScreenName) {
        if (!StringUtils.isNullOrEmpty(fullScreenName) && fullScreenName.split("\\.").length > 0) {
            // Takes the last dotted segment, removes every "Fragment" inside it and lowercases the
            // rest. Example: "x.ModelDetailsFragment" becomes "modeldetails". A string made only
            // of dots splits into zero parts and is returned unchanged.
            String[] splits = fullScreenName.split("\\.");
            String screenName = splits[splits.length - 1];

            screenName = screenName.replace("Fragment", "").toLowerCase();

            return screenName;
        }
        return fullScreenName;
    }

    @Override
    public void enableSideMenu() {
        // Only stores the manually-logged-out preference. No view changes here.
        session.setUserManuallyLoggedOut(true);
    }

    public void setDialog(final AlertDialog dialog) {
        // Stored so that dismissDialog can later close it on the UI thread.
        progressDialog = dialog;
    }

    public void trackEvent(DSALogEntry.EventAction eventAction) {
        presenter.trackAnalyticEvent(eventAction);
    }

    public void dispatchEvent(SessionInfo userAttributes) {
        presenter.setCurrentUser(userAttributes);
    }

    public void applyTheme(String theme) {
        ActivityHelper.applyTheme(theme, this);
        // The status bar and logo tint are read after applyTheme, so they pick up the new theme's
        // color.
        getWindow().setStatusBarColor(ActivityHelper.getThemeColor(this));
        logoView.setColorFilter(ActivityHelper.getThemeColor(this));
    }

    @Override
    public void trackLogout() {
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.LeftMenuLogout);
    }

    @Override
    public void trackLeftMenu() {
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.LeftMenu);
    }

    @Override
    public int getLayoutId() {
        // Layout that the base activity inflates for this screen.
        return LayoutRes.activity_main;
    }

}
