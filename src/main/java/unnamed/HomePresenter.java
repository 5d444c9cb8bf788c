/*
 * Drives the home screen: it sends the user to the login plugin or, once logged in with legal
 * terms accepted, to a pending or restored plugin screen. Each plugin is opened by finding a
 * service in this app's own process, binding to it, showing the fragment registered for it and
 * unbinding once connected. Event-bus subscriptions, active between start and unregister, handle
 * login success, navigation, logout, errors, analytics and fingerprint enrolment. After login,
 * returned image URLs are downloaded in batches of three on a background thread that waits on a
 * counter incremented by finished download tasks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.gm.dsa.core.sdk.analytics.AnalyticsEvent;
import com.gm.dsa.core.sdk.analytics.DSAAnalyticsLogger;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.LoginMethod;
import com.gm.dsa.core.sdk.event.DataCacheUrlsSuccessEvent;
import com.gm.dsa.core.sdk.event.EnableFingerprintEvent;
import com.gm.dsa.core.sdk.event.EnableFingerprintEventFromSettings;
import com.gm.dsa.core.sdk.event.FingerprintFailEvent;
import com.gm.dsa.core.sdk.event.FingerprintListeningEvent;
import com.gm.dsa.core.sdk.event.FingerprintListeningSettingsEvent;
import com.gm.dsa.core.sdk.event.FingerprintLoginEnabledEvent;
import com.gm.dsa.core.sdk.event.GenericErrorEvent;
import com.gm.dsa.core.sdk.event.ImageCacheUrlsSuccessEvent;
import com.gm.dsa.core.sdk.event.LegalSuccessEvent;
import com.gm.dsa.core.sdk.event.LogoutEvent;
import com.gm.dsa.core.sdk.event.NoEnrolledFingerprintEvent;
import com.gm.dsa.core.sdk.event.OfflineEvent;
import com.gm.dsa.core.sdk.event.SettingsFingerprintFailEvent;
import com.gm.dsa.core.sdk.event.SettingsFingerprintSuccesEvent;
import com.gm.dsa.core.sdk.event.TokenExpiredEvent;
import com.gm.dsa.entitlement.PluginFeature;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.ImageCacheUrlsRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class HomePresenter extends BasePresenter implements HomePresenterContract {
    public final HomeView view;
    public Context context;
    public TurboConfiguration configuration;
    /**
     * Counts OfflineEvents posted on the bus; this class only ever increments it.
     */
    public int offlineEventCount = 0;
    /**
     * Finished ImageDownloadTasks in the current batch: onPostExecute increments it on the main
     * thread, and the download thread polls it and resets it to zero.
     */
    public int cachedBatchesDone = 0;
    public IPluginService pluginService;
    /**
     * Set when a bind is requested; cleared only when the connection that is still the current one
     * connects and unbinds.
     */
    public boolean bound;
    /**
     * Back-button flag and arguments of the last openPlugin call, read later by
     * PluginServiceConnection when the service connects.
     */
    public boolean showBackButton = true;
    public HashMap<String, Object> arguments;
    /**
     * Plugin to open once the user is logged in and has accepted the legal terms; null makes
     * routeToStartScreen restore the session instead.
     */
    public String pendingPlugin = null;
    public String pendingAction;
    public PluginServiceConnection connection;
    /**
     * When true, the next connected plugin screen also fills and shows the left menu, and the flag
     * is then cleared.
     */
    public boolean openSettingsOnLogin = false;
    public FingerprintHelper fingerprintHelper;
    /**
     * Session read by both fingerprint success callbacks; it must be set through setCurrentUser
     * before either runs, since they dereference it.
     */
    public SessionInfo userInfo;
    public TurboServiceLauncher turboServiceLauncher;

    /**
     * Only the view, datasource, context, bus, configuration and launcher are kept;
     * turboDatasource and eventBus are fields inherited from the superclass.
     */
    public HomePresenter(HomeView view, AppPreferences turboDatasource, Context appContext,
                         EventBus eventBus,
                         TurboConfiguration configuration, TurboServiceLauncher turboServiceLauncher,
                         ModelDetailsModule modelDetailsModule, DetailsModule detailsModule,
                         TowServiceStarter towServiceStarter) {
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.context = appContext;
        this.eventBus = eventBus;
        this.configuration = configuration;
        this.turboServiceLauncher = turboServiceLauncher;
    }

    /**
     * The first argument becomes pendingPlugin, which routeToStartScreen opens, and the second
     * becomes pendingAction, which restoreSession opens.
     */
    public void start(String action, String plugin) {
        pendingPlugin = action;
        pendingAction = plugin;
        eventBus.register(this);
        routeToStartScreen();
    }

    public final List<SideMenuItem> getLeftMenuItems() {
        List<SideMenuItem> menuItems = new ArrayList<>();
        // With no current user the list stays empty.
        SessionInfo userAccount = turboDatasource.getCurrentUser();

        if (userAccount != null) {
            // The lowercased session key and the user type name select which plugin features the
            // configuration allows in the left menu.
            String userSource = userAccount.sessionKey.toLowerCase();
            String userType = userAccount.userType.name();
            for (PluginFeature leftMenuItem : configuration.supportedLeftMenuItems(userSource, userType)) {
                // Each feature name is mapped to an icon, a title resource and a label resource
                // through LeftMenuItem.fromLabel.
                LeftMenuItem item = LeftMenuItem.fromLabel(leftMenuItem.name, context);
                SideMenuItem menuItem = new SideMenuItem();
                menuItem.icon = item.iconRes;
                menuItem.titleRes = item.titleRes;
                menuItem.title = context.getString(item.labelRes);
                menuItems.add(menuItem);
                // Family First users without programs get no authorization key entry
                if (userType.equalsIgnoreCase("gm_family_first") && item.labelRes == R.string.obtain_authorization_key &&
                        turboDatasource.getCurrentUser().tokenResponse.familyfirst != null &&
                        turboDatasource.getCurrentUser().tokenResponse.familyfirst.length > 0 &&
                        (turboDatasource.getCurrentUser().tokenResponse.familyfirst[0].programs == null ||
                        turboDatasource.getCurrentUser().tokenResponse.familyfirst[0].programs.length == 0)) {
                    menuItems.remove(menuItem);
                }
            }
        }
        return menuItems;
    }

    /**
     * Resets the tutorial flags for a new session and opens pendingAction with a back button.
     * openPlugin only requests the bind, so the progress dialog is hidden right after the request
     * rather than when the screen appears.
     */
    public final void restoreSession() {
        turboDatasource.setFirstModelOverviewAfterLogin(false);
        turboDatasource.setModelsOverviewTutorialSession(true);
        turboDatasource.setModelDetailsTutorialSession(true);
        turboDatasource.setLocateTutorialSession(true);
        turboDatasource.setVinIncentivesTutorialSession(true);

        view.showProgressDialog();
        openPlugin(pendingAction, true, arguments);
        view.hideProgressDialog();
    }

    public final void routeToStartScreen() {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appVersion = pInfo.versionName;
            if (LoginState.getInstance().loggedIn) {
                // The user counts as accepted only when both the privacy policy and the EULA are
                // accepted and the stored app version name matches the installed one, ignoring
                // case; otherwise the login plugin is opened again.
                boolean isUserAccepted = turboDatasource != null
                        && turboDatasource.isPrivacyPolicyAccepted()
                        && turboDatasource.isEulaAccepted()
                        && turboDatasource.getAppVersionName().equalsIgnoreCase(appVersion);

                // A pending locale update also falls through to the login plugin, even for an
                // accepted user.
                if (isUserAccepted && !turboDatasource.isLocaleUpdated()) {
                    if (turboDatasource.shouldClearBackStack()) { // set at login: the login and legal screens go
                        turboDatasource.setClearBackStack(false);
                        view.clearContent();
                    }
                    if (pendingPlugin != null) {
                        // Opening settings as the pending plugin also sets openSettingsOnLogin, so
                        // the left menu appears once that screen connects.
                        if (pendingPlugin.equalsIgnoreCase(context.getString(R.string.plugin_settings))) {
                            openSettingsOnLogin = true;
                        }
                        openPlugin(pendingPlugin, false, arguments);
                    } else {
                        // With no pending plugin, the left menu is shown after the restored screen
                        // connects.
                        openSettingsOnLogin = true;
                        restoreSession();
                    }
                } else {
                    view.clearContent();
                    view.showEmptyState();
                    openPlugin(context.getString(R.string.plugin_login), false, arguments);
                }
            } else {
                // A logged-out user drops any pending plugin, so it is not opened after the next
                // login.
                pendingPlugin = null;
                view.clearContent();
                view.showEmptyState();
                openPlugin(context.getString(R.string.plugin_login), false, arguments);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package cannot be found; the user sees a generic error
            // and no screen is opened.
            Log.e("HomeActivityPresenter", e.toString());
            view.showError("Can not launch screen.");
        }
    }

    /**
     * Clears the login state and stored account data, keeps the system locale for the next launch
     * and shows the logged-out view.
     */
    public void logout() {
        pendingPlugin = null;
        LoginState.getInstance().loggedIn = false;
        Locale current = Resources.getSystem().getConfiguration().locale;
        // Language and country are joined by a hyphen, for example en-US; a locale with no country
        // yields a trailing hyphen such as en-.
        String locale = current.getLanguage() + "-" + current.getCountry();
        String str = "saving logout: ===========================> " + locale;
        // Empties the stored customer search email.
        clearAccessToken();
        turboDatasource.setFirstLaunch(false);
        turboDatasource.setAuthCode("");
        turboDatasource.saveSelectedLocale(locale);
        turboDatasource.setCurrentUserAccount(null);
        turboDatasource.setCurrentLocaleAccount(null);

        view.showLoggedOut();
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    /**
     * Does nothing until a fingerprint event has created a helper.
     */
    public void cancelFingerprint() {
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelAuthentication();
        }
    }

    @Subscribe
    public void onEvent(LegalSuccessEvent event) {
        // Legal acceptance completes login: the user is marked logged in and an image cache URL
        // request is sent with the session cookie. Routing then runs again, now in the logged-in
        // branch.
        turboDatasource.setUserManuallyLoggedOut(false);
        LoginState.getInstance().loggedIn = true;
        ImageCacheUrlsRequest imageCacheUrlsRequest = new ImageCacheUrlsRequest();
        imageCacheUrlsRequest.cookie = turboDatasource.getCurrentUser().getCookie();
        turboServiceLauncher.send(TurboRequestType.IMAGE_CACHE, imageCacheUrlsRequest);
        routeToStartScreen();
    }

    public void onStart() {
        SessionInfo currentUser = turboDatasource.getCurrentUser();
        if (currentUser != null) {
            // Both dates are compared at day precision. Today's date is formatted and parsed back
            // to midnight, and the expiration string is parsed as a yyyy-MM-dd day, so a token
            // expiring today is still accepted and logout happens only from the following day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
            AccessTokenResponse tokenResponse = currentUser.tokenResponse;

            try {
                Date d = sdf.parse(tokenResponse.authHeader.expirationString);
                String date = sdfSimpleDate.format(new Date());

                if (sdfSimpleDate.parse(date).getTime() > d.getTime()) {

                    logout();
                }
            } catch (ParseException e) {
                // An unparsable expiration keeps the user logged in; the error is only logged.
                Log.e("HomeActivityPresenter", "onStart: ", e);
            }
        }
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        entry.setLeftMenuClick(view.getLeftMenuClick());
    }

    /**
     * Looks up services that handle the given intent action and keeps only those whose process
     * name equals this app's package name, so services of other apps or other processes are
     * ignored. Returns an empty list when nothing matches.
     */
    public List<PluginServiceInfo> findPluginServices(String action) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(new Intent(action), PackageManager.GET_META_DATA);
        List<PluginServiceInfo> pluginServices = new ArrayList<>();

        if (resolveInfos != null && resolveInfos.size() != 0) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (context.getPackageName().equalsIgnoreCase(resolveInfo.serviceInfo.processName)) {
                    pluginServices.add(new PluginServiceInfo(resolveInfo, context));
                }
            }
        }
        return pluginServices;
    }

    @Subscribe
    public void onEvent(DataCacheUrlsSuccessEvent event) {
        String[] urls = event.getResponse().data;
        if (urls == null || urls.length <= 0) {
            String message = "onMessageEvent: DataCacheUrlsSuccessEvent failed, the data cache length is "
                    + (urls == null ? 0 : urls.length);
        }
    }

    @Subscribe
    public void onEvent(AnalyticsEvent event) {
        // Entries that carry an event action are tracked as actions and the others as screen
        // views, both under this class's name.
        Bundle bundle = new Bundle();
        bundle.putSerializable(DSAAnalyticsLogger.DSA_LOG_DATA, event.getLogEntry());
        if (event.getLogEntry().getEventAction() != null) {
            turboDatasource.getAnalytics().trackAction(HomePresenter.class.getName(), bundle);
        } else {
            turboDatasource.getAnalytics().trackScreen(HomePresenter.class.getName(), bundle);
        }
    }

    @Subscribe
    public void onEvent(OfflineEvent event) {
        offlineEventCount++;
    }

    @Subscribe
    public void onEvent(ImageCacheUrlsSuccessEvent event) {
        String[] urls = event.getResponse().data;
        // Nothing happens when the response holds no URLs.
        if (urls != null && urls.length > 0) {
            final ImageCache cache = new ImageCache(context.getExternalCacheDir().getAbsolutePath());
            final ArrayList<List<String>> batches = new ArrayList<>();
            int batchNumberMax = 3;
            // Splits the URLs into batches of at most three. For seven URLs, batch 0 copies
            // indexes 0 to 2 and batch 1 copies 3 to 5. Batch 2 takes only index 6, because 9 is
            // not below 7, and the loop stops at batch 3 since 9 is not below 7.
            for (int batchNumber = 0; (batchNumber * batchNumberMax) < urls.length; batchNumber++) {
                String[] batch;
                if (((batchNumber +1) * batchNumberMax) < urls.length) {
                    batch = Arrays.copyOfRange(urls, (batchNumber * batchNumberMax), ((batchNumber + 1) * batchNumberMax));
                } else {
                    batch = Arrays.copyOfRange(urls, (batchNumber * batchNumberMax), urls.length);
                }
                batches.add(Arrays.asList(batch));
            }
            // A single-thread executor runs the download work once; shutdown lets it finish and
            // then releases the executor.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            Thread downloadThread = new Thread() {
                public void run() {
                    int batchNumber = 0;
                    for (List<String> batch : batches) {
                        for (String url : batch) {
                            if (!StringUtils.isEmpty(url)) {
                                // Each URL gets its own AsyncTask; empty URLs are skipped.
                                new ImageDownloadTask(cache).execute(url);
                            }
                        }
                        String progress = "run: " + ++batchNumber;
                        // Wait until the downloads of the current batch have finished
                        synchronized (this) {
                            try {
                                // Polls every 100 ms until the number of finished tasks reaches
                                // the batch size, capped at three, then resets the counter for the
                                // next batch.
                                while (cachedBatchesDone < batchNumberMax && cachedBatchesDone < batch.size()) {
                                    Thread.sleep(100);
                                }
                                cachedBatchesDone = 0;
                            } catch (InterruptedException e) {
                                Log.e("HomeActivityPresenter", "Interrupted", e);
                            }
                        }
                    }
                    // After all batches, a new ImageCacheHolder wraps the filled cache and the
                    // current time is stored as the offline date.
                    ImageCacheHolder.instance = null;
                    ImageCacheHolder.instance = new ImageCacheHolder(context, cache);
                    Date date = Calendar.getInstance().getTime();
                    turboDatasource.setOfflineDate(date);
                }
            };
            downloadThread.setPriority(Thread.MIN_PRIORITY);
            executor.execute(downloadThread);
            executor.shutdown();
        }
    }

    /**
     * The back-button flag and arguments are stored in fields because the connection reads them
     * only when the service connects. A second call before that moment changes what the first
     * screen receives.
     */
    public void openPlugin(String pluginId, boolean showBackButton, HashMap<String, Object> arguments) {
        this.showBackButton = showBackButton;
        this.arguments = arguments;
        List<PluginServiceInfo> plugins = findPluginServices(pluginId);

        if (plugins.size() > 0) {
            // Only the first matching service is used.
            PluginServiceInfo plugin = plugins.get(0);
            LeftMenuItem leftMenuItem = LeftMenuItem.fromLabel(pluginId, context);
            // Analytics are tracked only for plugin ids that map to a left menu item.
            if (leftMenuItem != null) {
                trackAnalyticEvent(leftMenuItem.eventAction);
            }
            Intent intent = new Intent();
            intent.setClassName(plugin.packageName,plugin.className);
            // Each open gets a new connection object that remembers the plugin id; the field
            // points to the latest one.
            connection = new PluginServiceConnection(pluginId);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            bound = true;
        } else {
            // When no service matches, an error is shown and nothing is bound.
            view.showError("No plugin available");
        }
    }


    /**
     * Shows the plugin's registered fragment once the service connects and then unbinds itself, so
     * each bind serves a single screen display.
     */
    public class PluginServiceConnection implements ServiceConnection {
        public String pluginName;
        private boolean unbound;

        public PluginServiceConnection(String createdPluginName) {
            pluginName = createdPluginName;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // registerComponents runs on the remote interface before the fragment is looked up in
            // the ComponentRegistry by this connection's plugin name.
            pluginService = IPluginService.Stub.asInterface(service);
            try {
                pluginService.registerComponents("some fragment name");
                PluginFragment fragment = ComponentRegistry.getInstance(context).components.get(pluginName);
                // The arguments and back-button flag are the presenter's current fields, not
                // values captured when this connection was created.
                fragment.setArgument(arguments);

                view.showScreen(fragment, showBackButton);

                // The settings-on-login flag is consumed here, so the left menu is built and shown
                // for only one screen.
                if (openSettingsOnLogin) {
                    openSettingsOnLogin = false;
                    view.setLeftMenu(getLeftMenuItems());
                    view.showLeftMenu();
                }
            } catch (RemoteException e) {
                // A failing remote call shows a generic error; the connection is still unbound
                // below.
                Log.e("HomeActivityPresenter", "onServiceConnected: " + e.getMessage());
                view.showError("Can not launch screen.");
            }

            // A per-connection flag makes sure the unbind happens once, even if the service
            // connects again.
            if (!unbound) {
                unbound = true;
                // bound is cleared only if no newer openPlugin call has replaced this connection.
                if (connection == this) {
                    bound = false;
                }
                // This unbinds this connection itself, even if another plugin was opened
                // meanwhile.
                context.unbindService(this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only drops the stale interface; the screen already shown stays.
            pluginService = null;
        }
    }

    @Subscribe
    public void onEvent(EnableFingerprintEvent fingerprintEvent) {
        // Enrolment runs only on API 23 and above; on older versions the event is ignored. A new
        // helper replaces any previous one, and startAuthentication(1) begins listening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper = new FingerprintHelper(context, new FingerprintCallback() {

                @Override
                public void onStarted() {
                }

                @Override
                public void onHardwareUnavailable() {
                    // Missing hardware is reported with the same event as having no enrolled
                    // fingerprint.
                    eventBus.post(new NoEnrolledFingerprintEvent());
                }

                @Override
                public void onNoEnrolledFingerprint() {
                    eventBus.post(new NoEnrolledFingerprintEvent());
                }

                @Override
                public void onSuccess(FingerprintManager.AuthenticationResult result) {
                    // The session fields are joined by single spaces in the order name, id, user
                    // type, refresh token and session key, plus the access key when it is
                    // non-empty. That string is encrypted and stored with the biometric login
                    // method.
                    fingerprintHelper.cancelAuthentication();
                    view.hideFingerprintDialog();
                    StringBuilder sb = new StringBuilder();
                    sb.append(userInfo.userName).append(" ")
                            .append(userInfo.userId).append(" ")
                            .append(userInfo.userType.name()).append(" ")
                            .append(userInfo.refreshToken).append(" ")
                            .append(userInfo.sessionKey);
                    if (!StringUtils.isEmpty(userInfo.getAccessKey())) {
                        sb.append(" ").append(userInfo.getAccessKey());
                    }
                    String encrypted = fingerprintHelper.encrypt(sb.toString());
                    turboDatasource.setFingerprintAuth(encrypted);
                    turboDatasource.setCurrentUserFingerprintAuth(userInfo.userName);
                    turboDatasource.setLoginMethod(LoginMethod.BIOMETRIC);
                    eventBus.post(new FingerprintLoginEnabledEvent());
                }

                @Override
                public void onFailure() {
                    view.showError(context.getString(R.string.common_cannotRecognizeFingerprint));
                    eventBus.post(new FingerprintFailEvent());
                }

                @Override
                public void onError(CharSequence errString) {
                    view.showError(errString.toString());
                }

                @Override
                public void onStopped() {
                }

                @Override
                public void onListening() {
                    eventBus.post(new FingerprintListeningEvent());
                }
            });

            fingerprintHelper.startAuthentication(1);
        }
    }

    /**
     * Must be called before fingerprint enrolment succeeds, since both success callbacks read this
     * session.
     */
    public void setCurrentUser(SessionInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Subscribe
    public void onEvent(EnableFingerprintEventFromSettings fingerprintEvent) {
        // Same enrolment as the login flow, but it posts settings-specific events, ignores missing
        // fingerprints and treats a null encryption result as failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintHelper helper = null;
            fingerprintHelper = helper;
            fingerprintHelper = new FingerprintHelper(context, new FingerprintCallback() {

                @Override
                public void onStarted() {

                }

                @Override
                public void onNoEnrolledFingerprint() {

                }

                @Override
                public void onSuccess(FingerprintManager.AuthenticationResult result) {
                    fingerprintHelper.cancelAuthentication();
                    view.hideFingerprintDialog();
                    StringBuilder sb = new StringBuilder();
                    sb.append(userInfo.userName).append(" ")
                            .append(userInfo.userId).append(" ")
                            .append(userInfo.userType.name()).append(" ")
                            .append(userInfo.refreshToken).append(" ")
                            .append(userInfo.sessionKey);
                    if (!StringUtils.isEmpty(userInfo.getAccessKey())) {
                        sb.append(" ").append(userInfo.getAccessKey());
                    }
                    String encrypted = fingerprintHelper.encrypt(sb.toString());
                    // A null result leaves the stored fingerprint data unchanged and asks the user
                    // to log out to enable fingerprint again.
                    if (encrypted != null) {
                        turboDatasource.setFingerprintAuth(encrypted);
                        turboDatasource.setCurrentUserFingerprintAuth(userInfo.userName);
                        turboDatasource.setLoginMethod(LoginMethod.BIOMETRIC);
                        eventBus.post(new SettingsFingerprintSuccesEvent());
                    } else {
                        Toast.makeText(context, context.getString(R.string.common_logoutToReenableFingerprint), Toast.LENGTH_SHORT).show();
                        eventBus.post(new SettingsFingerprintFailEvent());
                    }
                }

                @Override
                public void onFailure() {
                    view.showError(context.getString(R.string.common_cannotRecognizeFingerprint));
                    eventBus.post(new FingerprintFailEvent());
                }

                @Override
                public void onError(CharSequence errString) {
                    view.showError(errString.toString());
                }

                @Override
                public void onStopped() {

                }

                @Override
                public void onListening() {
                    eventBus.post(new FingerprintListeningSettingsEvent());
                }
            });

            fingerprintHelper.startAuthentication(1);
        }
    }

    public void clearAccessToken() {
        turboDatasource.setCustomerSearchEmail("");
    }

    @Subscribe
    public void onEvent(LocateEvent event) {
        // Reuses the current arguments, unlike the two detail events below, which open with an
        // empty map.
        openPlugin(context.getString(R.string.plugin_locate), event.showBackButton, arguments);
    }

    @Subscribe
    public void onEvent(ModelDetailsEvent event) {
        openPlugin(context.getString(R.string.plugin_model_details), true, new HashMap<String, Object>());
    }

    @Subscribe
    public void onEvent(VinDetailsEvent event) {
        openPlugin(context.getString(R.string.plugin_vin_details), true, new HashMap<String, Object>());
    }

    @Subscribe
    public void onEvent(LogoutEvent logoutEvent) {
        logout();
    }

    @Subscribe
    public void onEvent(TokenExpiredEvent tokenExpiredEvent) {
        view.showTokenExpired();
    }

    @Subscribe
    public void onEvent(GenericErrorEvent genericErrorEvent) {
        view.showNetworkError();
    }

    /**
     * Downloads one image over HTTPS and stores its bytes in the cache, keyed by the URL;
     * completion is signalled through cachedBatchesDone.
     */
    public class ImageDownloadTask extends AsyncTask<String, Void, Void> {
        public final ImageCache cache;

        public ImageDownloadTask(ImageCache cache) {
            this.cache = cache;
        }

        @Override
        public Void doInBackground(String... arg0) {
            String imageURL = arg0[0];
            InputStream in = null;
            HttpsURLConnection urlConnection = null;
            try {
                URL url = new URL(imageURL);
                // A URL that is not HTTPS fails this cast with a ClassCastException, which the
                // generic handler below catches and logs.
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();

                in = urlConnection.getInputStream();
                if (in != null) {
                    byte[] bytes = StreamUtils.toByteArray(in);
                    cache.putBytes(imageURL, bytes);
                }

            } catch (IOException ioException) {
                // Every failure is only logged. The task still completes, so onPostExecute counts
                // it and the batch wait can end.
                Log.e("HomeActivityPresenter", "bitmapLoadingError: " + ioException.getLocalizedMessage(), ioException);
            } catch (OutOfMemoryError e1) {
                Log.e("HomeActivityPresenter", "Cannot Retrieve Image due to Image Size", e1);
            } catch (Exception e2) {
                Log.e("HomeActivityPresenter", "No is available", e2);
            } finally {
                // The stream and the connection are released whether or not the download
                // succeeded.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.e("HomeActivityPresenter", "run: ", e);
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground, so the download thread's poll sees one
            // more finished task.
            cachedBatchesDone++;
        }
    }
}
