package unnamed;

import android.app.Activity;

import com.gm.dsa.rest.sdk.SDKConfig;

import java.io.File;

/**
 * What the app's screens and services read from the Application: its preferences, configuration, event bus,
 * service addresses and session state.
 */
public interface TurboApplication {
    void configureServiceUrls(String testEnvironmentBaseUrl, String prodEnvironmentBaseUrl, String nonGoMobileBaseUrl,
            String akamaiServiceUrl);

    AppConfiguration getConfiguration();

    AppPreferences getAppPreferences();

    EventBus getEventBus();

    SDKConfig getSdkConfig();

    boolean isDemoMode();

    int getMode();

    void setMode(int mode);

    int getLevel();

    void setLevel(int level);

    int getPriority();

    void setPriority(int priority);

    int getSessionCount();

    void setSessionCount(int count);

    /**
     * The activity last set as current. Posting to the UI thread goes through it.
     */
    Activity getCurrentActivity();

    void setCurrentActivity(Activity activity);

    void setCacheFile(File cacheFile);

    void setActivity(Activity activity);

    void setResponseCacheDir(File responseCacheDir);

    void setEntitlements(int entitlements);

    void setSideMenu(int sideMenu);

    void setContextMenu(int contextMenu);

    void setAppConfig(int appConfig);

    int getEntitlementsResId();

    int getLeftNavItemsResId();

    int getContextMenuItemsResId();

    int getAppConfigResId();

    /** The main activity, as set by {@link #setActivity}. */
    default Activity getHomeActivity() {
        // The default returns the current activity; implementations may override.
        return getCurrentActivity();
    }

    /** Runs the requests that the SDK services make. */
    default Object getDispatcher() {
        // By default, the single shared RequestDispatcher.
        return RequestDispatcher.INSTANCE;
    }
}
