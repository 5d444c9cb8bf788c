/*
 * Acts as the application object that picks the service base URLs, builds the shared preferences,
 * event bus and configuration from them, and holds app-wide state for other code to read. onCreate
 * reads the is_debug manifest flag, lets debug builds override URLs from DEV_PREFERENCES, then
 * calls initComponents, which must run before appPreferences is used. configureServiceUrls can
 * call initComponents again later with other URLs, replacing the three objects. Activity resume
 * and pause events are forwarded to the PageNames executor, and getSdkConfig exposes the current
 * URL fields to the SDK.
 */
package com.gm.dsa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.SDKConfig;
import com.ibm.mce.sdk.api.MceApplication;
import com.ibm.mce.sdk.api.SdkInitLifecycleCallbacks;

import java.io.File;

import unnamed.ActivityMonitor;
import unnamed.AppConfiguration;
import unnamed.AppPreferences;
import unnamed.AppPreferencesFactory;
import unnamed.ConfigurationFactory;
import unnamed.EventBus;
import unnamed.EventBusFactory;
import unnamed.PageNames;
import unnamed.PauseTask;
import unnamed.ResumeTask;
import unnamed.ServiceModule;
import unnamed.TurboApplication;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class CommonApplication extends MceApplication implements TurboApplication, SdkInitLifecycleCallbacks {
    /**
     * Default base URLs; in debug builds onCreate may replace dsaServiceUrl, mobileServiceUrl,
     * youtubeServiceUrl, brightcoveServiceUrl and akamaiServiceUrl from DEV_PREFERENCES before
     * they reach initComponents.
     */
    public String testServiceUrl = "https://test-api.example/";
    public String dsaServiceUrl = "https://api.example/services/";
    public String mobileServiceUrl = "https://mobile-api.example/";
    public String youtubeServiceUrl = "https://www.googleapis.com/youtube/v3/";
    public String brightcoveServiceUrl = "https://edge.api.brightcove.com/playback/v1/";
    public String akamaiServiceUrl = "https://apps.example/";
    /**
     * True when the chosen main base URL is the literal DEMO_MODE, compared without case;
     * initComponents reads it, so it must be set before that call.
     */
    public boolean demoMode = false;

    public AppPreferences appPreferences;
    public SharedPreferences devPreferences;
    public AppConfiguration configuration;
    public EventBus eventBus;
    public Activity currentActivity;
    /**
     * Plain values stored by the setters below without any checks and returned unchanged by the
     * matching getters.
     */
    public int mode;
    public int level;
    public int sessionCount;
    public int priority;
    public boolean debugMode = false;
    public File cacheFile;
    public File responseCacheDir;
    /**
     * Stored by their setters and handed back by the ResId getters; each stays 0 until its setter
     * runs.
     */
    public int entitlements;
    public int sideMenu;
    public int contextMenu;
    public int appConfig;

    /**
     * Registered at the end of onCreate; only resume and pause do any work, both handing a task to
     * the PageNames executor.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {

            // PageNames is initialised with the application context on every resume, before its
            // executor is fetched.
            PageNames.init(activity.getApplicationContext());
            PageNames.getExecutor().execute(new ResumeTask(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // ActivityMonitor is told of the pause on the calling thread, before the PauseTask is
            // queued.
            ActivityMonitor.onPause();
            PageNames.getExecutor().execute(new PauseTask());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Decides demo mode from the production URL, e.g. "demo_mode" gives true, then rebuilds
     * preferences, event bus and configuration with the given URLs. The URL fields are left as
     * they were, so getSdkConfig still reports the onCreate values, and initComponents still takes
     * YouTube and Brightcove from those fields.
     */
    @Override
    public void configureServiceUrls(String testEnvironmentBaseUrl, String prodEnvironmentBaseUrl, String nonGoMobileBaseUrl, String akamaiServiceUrl) {

        if(prodEnvironmentBaseUrl.equalsIgnoreCase("DEMO_MODE")){
            demoMode = true;
        }else{
            demoMode = false;
        }

        initComponents(testEnvironmentBaseUrl, prodEnvironmentBaseUrl, nonGoMobileBaseUrl, akamaiServiceUrl);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void setSessionCount(int count) {
        this.sessionCount = count;
    }

    @Override
    public AppConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    @Override
    public boolean isDemoMode() {
        return demoMode;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getSessionCount() {
        return sessionCount;
    }

    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Order matters: the debug flag must be known before the dev overrides are read, and
     * initComponents must run before migrateOldThemePreferences uses appPreferences.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // Bundle.getBoolean returns false when is_debug is absent; a null metaData throws the
            // NullPointerException caught below, also leaving debugMode false.
            this.setDebugMode(bundle.getBoolean("is_debug"));
        }catch (PackageManager.NameNotFoundException ne) {
            Log.e(CommonApplication.class.getSimpleName(), "Failed to load meta-data, is_debug: " + ne.getMessage());
        }catch(NullPointerException npe){
            Log.e(CommonApplication.class.getSimpleName(), "Failed to load meta-data, is_debug: " + npe.getMessage());
        }

        if(this.debugMode) {
            devPreferences = getSharedPreferences("DEV_PREFERENCES", Context.MODE_PRIVATE);
            // Either key may be missing, giving null, in which case the built-in default URL is
            // kept.
            String settingUrl = devPreferences.getString("service_url_key", null);
            String akamaiServiceUrl = devPreferences.getString("akamai_service_url_key", null);
            if(settingUrl != null){
                dsaServiceUrl = settingUrl;
                // The chosen server also answers the auth, YouTube and Brightcove requests (demo mode
                // reads fixtures instead).
                if (!settingUrl.equalsIgnoreCase("DEMO_MODE")) {
                    mobileServiceUrl = youtubeServiceUrl = brightcoveServiceUrl = settingUrl;
                }
            }
            // The local akamaiServiceUrl shadows the field; writing the field here is what lets
            // the initComponents call below see the override, since that call reads the field.
            if(akamaiServiceUrl != null){
                this.akamaiServiceUrl = akamaiServiceUrl;
            }

            // Example: service_url_key set to DEMO_MODE makes dsaServiceUrl DEMO_MODE, leaves the
            // other URLs at their defaults and turns demo mode on; with no key stored, the default
            // URL gives false.
            if(dsaServiceUrl.equalsIgnoreCase("DEMO_MODE")){
                demoMode = true;
            }else{
                demoMode = false;
            }
        }

        // Outside debug builds demoMode keeps its false default and all URLs are the built-in
        // ones.
        initComponents(testServiceUrl, dsaServiceUrl, mobileServiceUrl, akamaiServiceUrl);
        appPreferences.migrateOldThemePreferences();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Each call builds a new ServiceModule and new DoubleCheck providers, so every call replaces
     * appPreferences, eventBus and configuration with fresh instances rather than reusing earlier
     * ones.
     */
    public final void initComponents(String testEnvironmentBaseUrl, String prodEnvironmentBaseUrl, String nonGoMobileBaseUrl, String akamaiServiceUrl){

        // The YouTube and Brightcove URLs and demoMode come from the fields, not from parameters,
        // so those fields must already hold their final values.
        ServiceModule serviceModule = new ServiceModule(testEnvironmentBaseUrl, prodEnvironmentBaseUrl, nonGoMobileBaseUrl,
                youtubeServiceUrl, this, brightcoveServiceUrl, akamaiServiceUrl, demoMode);
        Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);

        // DoubleCheck memoises each factory, but since the providers are local each is read only
        // once here.
        final Provider<AppPreferences> preferences = DoubleCheck.provider(new AppPreferencesFactory(serviceModule));
        final Provider<EventBus> eventBus = DoubleCheck.provider(new EventBusFactory(serviceModule));
        final Provider<TurboConfiguration> configuration = DoubleCheck.provider(new ConfigurationFactory(serviceModule));

        this.appPreferences = preferences.get();
        this.eventBus = eventBus.get();
        // The factory's TurboConfiguration is cast down; a value that is not an AppConfiguration
        // throws ClassCastException.
        this.configuration = (AppConfiguration) configuration.get();
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public void setDebugMode(boolean debugMode){
        this.debugMode = debugMode;
    }

    public void setActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setResponseCacheDir(File responseCacheDir) {
        this.responseCacheDir = responseCacheDir;
    }

    public void setEntitlements(int entitlements) {
        this.entitlements = entitlements;
    }

    public void setSideMenu(int sideMenu) {
        this.sideMenu = sideMenu;
    }

    public void setContextMenu(int contextMenu) {
        this.contextMenu = contextMenu;
    }

    public void setAppConfig(int appConfig) {
        this.appConfig = appConfig;
    }

    public int getEntitlementsResId() {
        return entitlements;
    }

    public int getLeftNavItemsResId() {
        return sideMenu;
    }

    public int getContextMenuItemsResId() {
        return contextMenu;
    }

    public int getAppConfigResId() {
        return appConfig;
    }

    /**
     * Returns a new view over the fields on each call; its getters read the fields at call time,
     * so later changes to them show through.
     */
    @Override
    public SDKConfig getSdkConfig(){
        return new SDKConfig() {
            @Override
            public String getTestEnvironmentBaseUrl() {
                // A null test, main or mobile URL is reset to its built-in default and written
                // back to the field; the Akamai, YouTube and Brightcove URLs and cacheFile are
                // returned as they are, cacheFile being null until setCacheFile runs.
                if(testServiceUrl == null){
                    testServiceUrl = "https://test-api.example/";
                }
                return testServiceUrl;
            }

            @Override
            public String getGoMobileBaseUrl() {
                if(dsaServiceUrl == null){
                    dsaServiceUrl = "https://api.example/services/";
                }
                return dsaServiceUrl;
            }

            @Override
            public String getNonGoMobileBaseUrl() {
                if(mobileServiceUrl == null){
                    mobileServiceUrl = "https://mobile-api.example/";
                }
                return mobileServiceUrl;
            }

            @Override
            public String getAkamaiUrl() {
                return akamaiServiceUrl;
            }

            @Override
            public boolean isDebugMode() {
                return debugMode;
            }

            @Override
            public String getYoutubeServiceUrl() {
                return youtubeServiceUrl;
            }

            @Override
            public String getBrightcoveServiceUrl() {
                return brightcoveServiceUrl;
            }

            @Override
            public File getCacheFile() {
                return cacheFile;
            }


        };
    }
}
