/*
 * Keeps the app's settings and per-user state in the shared AppPreferenceStore, with a few
 * in-memory fields for the current session. Callers get the single instance from getInstance,
 * which also builds the static store; most methods read or write through that store, so
 * getInstance must run before them. Most keys pass through buildKey and so depend on userAccount,
 * which setCurrentUserAccount sets; a value written before a user is set sits under the bare key
 * and is not found by the same getter once a user is set. Server configuration is read back as
 * nested maps by getConfigurationResponse, and several feature getters turn it into flags and
 * limits. The two encrypted getters use a separate SharedPreferences file rather than the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.DSAAnalyticsLogger;
import com.gm.dsa.core.sdk.analytics.IAnalytics;
import com.gm.dsa.core.sdk.analytics.OmnitureAnalyticsLogger;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.LoginMethod;
import com.gm.dsa.core.sdk.enums.State;
import com.gm.dsa.core.sdk.models.ClickStatus;
import com.gm.dsa.core.sdk.models.DealerContentCategory;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.dao.ModelYear;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.GDLDealerAddressResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.TowReverseWithCode;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackDefinition;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Single access point for app settings kept in AppPreferenceStore. Most keys go through buildKey, so
 * they are scoped to the user in userAccount. Keys built from the package name are shared by every
 * user on the device. A few keys (login method, remember-me user, locale, fingerprint, manual
 * logout) use the bare enum name and are global.
 */
public class AppPreferences {
    /**
     * Shared by all instances; created once in getInstance with the first CryptoConfig passed, and
     * not replaced by later getInstance calls.
     */
    public static AppPreferenceStore store;
    /**
     * Lazily created singleton; getInstance builds it once, and getVivpPricingFlag reads the
     * configuration through it rather than through this.
     */
    public static AppPreferences instance;
    /**
     * Replaced on every getInstance call, unlike the store. getEncryptedPreference reads its
     * cipher and fills that cipher in on first use.
     */
    public static CryptoConfig cryptoConfig;

    public Context context;
    /**
     * Prefix source for buildKey: when set, its userName is put in front of every scoped key, so
     * changing it switches which user's values all scoped getters and setters see.
     */
    public SessionInfo userAccount;
    /**
     * Set by setCurrentLocaleAccount alongside the stored LOCALE_USER value; it plays no part in
     * key scoping, which uses userAccount only.
     */
    public SessionInfo currentUser;
    public String keyPrefix;
    /**
     * In memory only and not saved to the store; setSelectedVehicle clears locateVehicle and
     * vinDetails whenever a non-null vehicle is chosen, so stale locate or VIN data never sits
     * beside a new selection.
     */
    public Vehicle selectedVehicle;
    public LocateVehicle locateVehicle;

    public Object cachedObject;
    public String cachedValue;

    public VinDetailsResponse.Data vinDetails;
    public Vehicle cachedVehicle;
    /**
     * Kept on the instance by getAppStoreReviewConfig, so a value parsed on one call is reused by
     * later calls whose configuration lacks the key.
     */
    public Double minimumReviewActions, minimumReviewDays;
    public String cachedPostalCode;

    public boolean initialized;
    /**
     * Memory-only twin of the stored IS_MODEL_DATA_DIRTY flag: setContentReloadRequired and
     * isDirtyInMemory use this field, while setModelDataDirty and isModelDataDirty use the store,
     * and neither pair updates the other.
     */
    public boolean modelDataDirty;
    public boolean invoiceInitialized;
    public Object pendingSelection;

    public ArrayList<String> focusedList;
    public GDLDealerAddressResponse dealerAddress;
    /**
     * Created lazily by getAnalytics and reused after that.
     */
    public DSAAnalyticsLogger analyticsLogger;

    public boolean flag;

    /**
     * Only records the context and package name; the static store is built by getInstance, so an
     * object made with this constructor has no store to work with until getInstance has run once.
     */
    public AppPreferences(Context context) {
        this.context = context;
        this.keyPrefix = context.getPackageName();
    }

    /**
     * Creates the instance and store on the first call only. Every call, the first included, then
     * writes IS_MODEL_DATA_DIRTY as true and UPDATE_PLAYLIST as false under the key for the
     * current userAccount and swaps in the given CryptoConfig, so even a call made just to fetch
     * the instance resets those two stored flags.
     */
    public static AppPreferences getInstance(Context context, CryptoConfig cryptoConfig){
        if(instance == null) {
            instance = new AppPreferences(context);
            // The store must exist before the two setters below run, since both write through it.
            store = new AppPreferenceStore(context, cryptoConfig);
        }
        instance.setModelDataDirty(true);
        instance.setUpdatePlaylist(false);
        // Assigned after the flag writes; the store keeps the config it was built with, while this
        // static field always holds the latest one passed in.
        AppPreferences.cryptoConfig = cryptoConfig;
        return instance;
    }

/*********************************************************************************************
 *                                    PREFERENCE METHODS
 *********************************************************************************************/

    public HashMap<String, String> getHowToCategoriesAnalytics() {
        // Asks the store for this concrete generic map type; a missing value yields an empty map
        // rather than null, so callers can iterate without a check.
        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        // Device-wide key: built from the package name and the enum name instead of buildKey, so
        // it is the same whichever user is set.
        HtmlBuilder.appendPackageName(context, builder);
        HashMap<String, String> howToCategoriesAnalytics = AppPreferences.store.getByType(builder.append(PreferenceKey.HOW_TO_CATEGORIES_ANALYTICS.name()).toString(), type);
        if (howToCategoriesAnalytics == null) {
            return new HashMap<>();
        }
        return howToCategoriesAnalytics;
    }

    /**
     * Set the boolean that determines if the self help has been displayed to the user
     */
    public void markSelfHelpTutorialSeen() {
        // Scoped through buildKey, so another user signing in on the same device still sees the
        // tutorial.
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_SELF_HELP), true);
    }

    public LinkedHashMap<String, String> getHowToCategories() {
        // Requested as a LinkedHashMap, so the result keeps the order in which its entries were
        // filled in; the empty fallback uses the same type so callers always get ordered
        // iteration.
        Type type = new TypeToken<LinkedHashMap<String, String>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(context, builder);
        LinkedHashMap<String, String> howToCategories = AppPreferences.store.getByType(builder.append(PreferenceKey.HOW_TO_CATEGORIES.name()).toString(), type);
        if (howToCategories == null) {
            return new LinkedHashMap<>();
        }
        return howToCategories;
    }

    public void markVinIncentivesTutorialSeen() {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_VIN_INCENTIVES), true);
    }

    /**
     * Defaults to enabled: the feature is off only when the configuration holds a
     * howToCategoryFeature map whose enabled entry is false. That entry is cast straight to
     * boolean.
     */
    public boolean isHowToCategoryEnabled() {
        boolean isEnable = true;
        HashMap<String, HashMap<String, Object>> getConfigurationResponse = getConfigurationResponse();
        if (getConfigurationResponse != null && getConfigurationResponse.get("howToCategoryFeature") != null) {
            Map<String, Object> featureMap = getConfigurationResponse.get("howToCategoryFeature");
            if (featureMap != null && featureMap.containsKey("enabled"))
                isEnable = (boolean) featureMap.get("enabled");
        }
        return isEnable;
    }

        public void migrateOldThemePreferences() {
            // This reads the old "ThemePreferences" file directly, not AppPreferenceStore. When no
            // old value exists, nothing is written.
            String themeName = context.getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE).getString("ThemeName", null);
            HtmlBuilder.discardConcat("updataOldSharedPrefrences: Themed ", themeName);
            if (themeName != null) {
                Theme theme = Theme.GM;
                // Matching is by substring on the lower-cased name, and the longer theme name is
                // tested before the shorter name it contains; in the other order a saved name
                // holding the longer one would be caught by the shorter check first. A name
                // matching none keeps the default set just above.
                if(themeName.toLowerCase().contains(Theme.GMC.name().toLowerCase())){
                    theme = Theme.GMC;
                }else if(themeName.toLowerCase().contains(Theme.GM.name().toLowerCase())){
                    theme = Theme.GM;
                }else if(themeName.toLowerCase().contains(Theme.CHEVROLET.name().toLowerCase())){
                    theme = Theme.CHEVROLET;
                }else if(themeName.toLowerCase().contains(Theme.BUICK.name().toLowerCase())){
                    theme = Theme.BUICK;
                }else if(themeName.toLowerCase().contains(Theme.CADILLAC.name().toLowerCase())){
                    theme = Theme.CADILLAC;
                }

                // Written through buildKey, so the migrated theme lands under the current user's
                // key; the old ThemePreferences file is not changed.
                setSelectedTheme(theme.name());
            }
        }

    public Map<String, FeedbackDefinition> getInAppFeedbackTriggers(){
        Type mapType = new TypeToken<Map<String, FeedbackDefinition>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(context, builder);
        // Device-wide key in the same package-name form as the other feedback getters; an absent
        // value gives an empty map.
        Map<String, FeedbackDefinition> inAppTriggers = AppPreferences.store.getByType(builder.append(PreferenceKey.IN_APP_FEEDBACK_TRIGGERS.name()).toString(), mapType);
        if (inAppTriggers == null) {
            return new HashMap<>();
        }
        return inAppTriggers;
    }

    public HashMap<String, String> getInAppFeedbackStrings() {
        Type stringType = new TypeToken<HashMap<String, String>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(context, builder);
        // Device-wide key; an absent value is swapped for an empty map, so the result is never
        // null.
        HashMap<String, String> feedbackStrings = AppPreferences.store.getByType(builder.append(PreferenceKey.IN_APP_FEEDBACK_STRINGS.name()).toString(), stringType);
        if (feedbackStrings == null) {feedbackStrings = new HashMap<>();}
        return feedbackStrings;
    }

    public String getInventoryStatus() {
        // Written by setDeliveryInfo together with the delivery date and type.
        return AppPreferences.store.getObject(buildKey(PreferenceKey.INVENTORY_STATUS), String.class);
    }

    public boolean isLocaleUpdated() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.LOCALE_UPDATED));
    }

    /**
     * The access token is stored apart from the session under ACCESS_TOKEN, so it is attached on
     * each read; when no session is stored, null is returned and the token is not looked up.
     */
    public SessionInfo getLocaleUser() {
        SessionInfo localeUser = AppPreferences.store.getObject(buildKey(PreferenceKey.LOCALE_USER), SessionInfo.class);
        if (localeUser != null) {
            localeUser.tokenResponse = getAccessToken();
        }
        return localeUser;
    }

    /**
     * Stored as a string by setLocateRadius; e.g. setLocateRadius(25) stores "25" and this returns
     * 25, while no stored value returns 0. A stored string that is not a number makes
     * Integer.valueOf throw.
     */
    public int getLocateRadius() {
        String radius = AppPreferences.store.getObject(buildKey(PreferenceKey.LOCATE_RADIUS), String.class);
        if (radius == null) {
            return 0;
        }
        return Integer.valueOf(radius);
    }

    /**
     * Global key, not passed through buildKey, so one login method is remembered for the device
     * whatever userAccount holds.
     */
    public LoginMethod getLoginMethod() {
        return AppPreferences.store.getObject(PreferenceKey.LOGIN_METHOD_FOR_USER.name(), LoginMethod.class);
    }

    public ModelDetailsNavSelections getModelDetailsNavSelections() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.MODEL_DETAILS_NAV_SELECTIONS), ModelDetailsNavSelections.class);
    }

    /**
     * A missing list gives a new empty list, so adding to the result changes nothing stored until
     * setModelYears is called with it.
     */
    public List<ModelYear> getModelYears() {
        Type type = new TypeToken<List<ModelYear>>(){}.getType();
        List<ModelYear> yearsList = AppPreferences.store.getByType(buildKey(PreferenceKey.MODEL_YEARS), type);
        if(yearsList == null){
            return new ArrayList<>();
        }
        return yearsList;
    }

    public String getAuthCode() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.OBTAIN_AUTH_CODE), String.class);
    }

    public Date getOfflineDate() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.OFFLINE_DATE), Date.class);
    }

    public List<Playlist> getPlaylists(){
        Type type = new TypeToken<List<Playlist>>() {
        }.getType();

        // Read by addPlaylist and removePlaylist, which edit the returned list and write it back
        // whole.
        List<Playlist> playlists = AppPreferences.store.getByType(buildKey(PreferenceKey.PLAYLIST_LIST), type);
        if(playlists == null){
            return new ArrayList<>();
        }
        return playlists;
    }

    public String getPostalCodeRadius() {
        // Written by setPostalCodeRadius; hasDeliveryInfo falls back to it when the VIN-incentives
        // postal code is empty.
        return AppPreferences.store.getObject(buildKey(PreferenceKey.POSTAL_CODE_RADIUS), String.class);
    }

    /**
     * Starts from a default AppStoreReviewConfig and overwrites only the fields whose keys appear
     * under appStoreReviewFeature. Each value is parsed from its string form, so a number or a
     * numeric string both work; e.g. a minimumReviewWorthyActionCount of 3.0 becomes the int 3,
     * and 2.9 would become 2 because intValue truncates.
     */
    public AppStoreReviewConfig getAppStoreReviewConfig() {
        HashMap<String, HashMap<String, Object>> getConfigurationResponse = getConfigurationResponse();
        AppStoreReviewConfig reviewConfig = new AppStoreReviewConfig();
        if (getConfigurationResponse != null && getConfigurationResponse.get("appStoreReviewFeature") != null) {
            HashMap<String, Object> appStoreReview = getConfigurationResponse.get("appStoreReviewFeature");
            if (appStoreReview != null) {
                if (appStoreReview.containsKey("enableAppStoreReview")) {
                    // requireNonNull makes a key that is present with a null value throw instead
                    // of parsing as false.
                    reviewConfig.enableAppStoreReview = Boolean.parseBoolean(Objects.requireNonNull(appStoreReview.get("enableAppStoreReview")).toString());
                }
                if (appStoreReview.containsKey("checkAppVersionForReview")) {
                    reviewConfig.checkAppVersionForReview = Boolean.parseBoolean(Objects.requireNonNull(appStoreReview.get("checkAppVersionForReview")).toString());
                }
                if (appStoreReview.containsKey("minimumReviewWorthyActionCount")) {
                    this.minimumReviewActions = Double.parseDouble(Objects.requireNonNull(appStoreReview.get("minimumReviewWorthyActionCount")).toString());
                }
                // Checks the field rather than the map, so a count parsed on an earlier call still
                // applies when this configuration omits the key.
                if (minimumReviewActions != null) {
                    reviewConfig.minimumReviewWorthyActionCount = minimumReviewActions.intValue();
                }
                if (appStoreReview.containsKey("minimumDaysBetweenReviews")) {
                    this.minimumReviewDays = Double.parseDouble(Objects.requireNonNull(appStoreReview.get("minimumDaysBetweenReviews")).toString());
                }
                if (minimumReviewDays != null) {
                    reviewConfig.minimumDaysBetweenReviews = minimumReviewDays.intValue();
                }
            }
        }
        return reviewConfig;
    }

    public LoginCredentials getRememberMeUser() {
        // Global key, so the remembered login is shared across users on the device;
        // getSavedUserName reads its userName.
        return AppPreferences.store.getObject(PreferenceKey.REMEMBER_ME_USER.name(), LoginCredentials.class);
    }

    /**
     * The locale is stored as a language tag by saveSelectedLocale; e.g. a stored "fr-CA" comes
     * back as French (Canada). With nothing stored the device default is returned and nothing is
     * written.
     */
    public Locale getSelectedLocale() {
        String s = AppPreferences.store.getString(PreferenceKey.SELECTED_LOCALE.name());
        Locale l;
        if (s == null) {
            l = Locale.getDefault();
        } else {
            l = Locale.forLanguageTag(s);
        }
        HtmlBuilder.newStringBuilder("getSelectedLocale: ").append(l.getDisplayName()).toString();
        return l;
    }

    /**
     * Looks first under the user-scoped key and then under the bare enum key, ending with the
     * default theme constant. When only the bare key holds a value, that value is copied to the
     * scoped key and the bare key is cleared, so the next read finds it in the first lookup.
     */
    public String getSelectedTheme() {
        String themeName = AppPreferences.store.getString(buildKey(PreferenceKey.SELECTED_THEME));

        if(StringUtils.isEmpty(themeName)){
            // fall back to the key without the user prefix and move its value to the user key
            themeName = AppPreferences.store.getString(PreferenceKey.SELECTED_THEME.name());
            if(!StringUtils.isEmpty(themeName)){
                setSelectedTheme(themeName);
                AppPreferences.store.putString(PreferenceKey.SELECTED_THEME.name(), (String) null);
            }

        }

        if (themeName == null) {
            themeName = Theme.GM.name();
        }

        return themeName;
    }

    public boolean isCustomerViewEnabled() {
        // Stored per user, so turning customer view on for one account leaves it off for others.
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.SETTINGS_CUSTOMER_VIEW_ENABLED));
    }

    public boolean isShareAsContactCard() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.SHARE_AS_CONTACT_CARD));
    }

    public boolean shouldClearBackStack() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.CLEAR_BACK_STACK));
    }

    public boolean shouldUpdatePlaylist() {
        // getInstance writes this as false on every call, so a true set earlier does not survive
        // the next getInstance.
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.UPDATE_PLAYLIST));
    }

    public TowReverseWithCode getTowReverseCode() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.LOCATE_VEHICLE_TOW_REVERSE_CODE), TowReverseWithCode.class);
    }

    /**
     * Reads the session under the CURRENT_USER key built from the current userAccount, so it finds
     * the session only once setCurrentUserAccount has set that same account. The access token
     * lives under its own key and is attached here on every read.
     */
    public SessionInfo getCurrentUser() {
        SessionInfo currentUser = AppPreferences.store.getObject(buildKey(PreferenceKey.CURRENT_USER), SessionInfo.class);
        if (currentUser != null) {
            currentUser.tokenResponse = getAccessToken();
        }
        return currentUser;
    }

    public String getFingerprintAuth() {
        // Global key, shared by every user on the device, as are the other fingerprint keys below.
        return AppPreferences.store.getString(PreferenceKey.FINGERPRINT_AUTH.name());
    }

    /**
     * Passes a fresh CryptoConfig to getInstance, which also resets the stored dirty and playlist
     * flags as any getInstance call does; this happens only when the logger is first created.
     */
    public IAnalytics getAnalytics() {
        if (analyticsLogger == null) {
                analyticsLogger = new OmnitureAnalyticsLogger(context, AppPreferences.getInstance(context.getApplicationContext(), new CryptoConfig(context.getApplicationContext())));
        }
        return analyticsLogger;
    }

    public boolean isUserManuallyLoggedOut() {
        // Global key, so a manual logout is remembered across users and survives a change of
        // userAccount.
        return AppPreferences.store.getBoolean(PreferenceKey.USER_MANUALLY_LOGGED_OUT.name());
    }

    /**
     * Writes both the flag and the version; isSoftwareConsentAccepted needs both and also needs
     * the version to match the running app.
     */
    public void setSoftwareConsentAccepted(boolean accepted, String appVersion) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.HAS_SOFTWARE_CONSENT_ACCEPTED), accepted);
        AppPreferences.store.putString(buildKey(PreferenceKey.ACCEPTED_SOFTWARE_CONSENT_APP_VERSION_KEY), appVersion);
    }

    public HashMap<String, HashMap<String, Object>> getRateMeUserCounts() {
        Type type = new TypeToken<HashMap<String, HashMap<String, Object>>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(this.context, builder);
        // Device-wide map of maps, one inner map per key passed to putRateMeUserCount; an absent
        // value gives an empty map.
        HashMap<String, HashMap<String, Object>> rateMeUserCounts = AppPreferences.store.getByType(builder.append(PreferenceKey.RATE_ME_USER_COUNTS.name()).toString(), type);
        if (rateMeUserCounts == null) {
            return new HashMap<>();
        }
        return rateMeUserCounts;
    }

    /**
     * Generic method for retrieving user session specific values from the encryptedSharedPreferences
     * @param key
     *    the user specific key
     * @return
     *    The string key's data value
     */
    public final String getEncryptedPreference(String key){
        // Needs a stored current user; without one it returns null before opening the encrypted
        // file.
        SessionInfo session = getCurrentUser();
        if (session == null) return null;
        // Per-user key by plain concatenation, e.g. userName "u1" and key "pin" give "u1pin"; this
        // file is separate from AppPreferenceStore.
        String safeKey = session.userName + key;

        SharedPreferences encryptedPreferences = context.getSharedPreferences("EncryptedPreferenceInfo", Context.MODE_PRIVATE);
        String encString = encryptedPreferences.getString(safeKey, null);
        CryptoConfig config = AppPreferences.cryptoConfig;
        // the cipher is created on first use
        if (config.cipher == null) {
            CipherFactory factory = new CipherFactory(config.context);
            try {
                config.cipher = factory.create();
            } catch (SecureKeyStore.KeyException e) {
                Log.e("CryptoConfig", "init failed");
                config.cipher = null;
            } catch (Exception e) {
                Log.e("CryptoConfig", "init failed");
                config.cipher = null;
            }
        }
        // If the cipher is still null here, the decrypt call throws and the general catch below
        // returns null, as it does for any decryption failure.
        DefaultStringCipher cipher = (DefaultStringCipher) config.cipher;
        try {
            return cipher.decrypt(encString);
        } catch (StringCipher.CipherException e) {
            Log.e("CryptoConfig", "Decryption failed");
            return null;
        } catch (Exception e) {
            Log.e("CryptoConfig", "Decryption failed");
            return null;
        }
    }

    /**
     * The first read on a fresh install stores 0 and returns it, so later reads go straight to the
     * Integer lookup below.
     */
    public int getVinDetailsLoadCount() {
        if (AppPreferences.store.getObject(buildKey(PreferenceKey.VIN_DETAILS_LOAD_COUNT), Object.class) == null) {
            setVinDetailsLoadCount(0);
            return 0;
        }
        return AppPreferences.store.getObject(buildKey(PreferenceKey.VIN_DETAILS_LOAD_COUNT), Integer.class);
    }

    public void setSelectedTouchId(boolean enabled) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.SELECTED_TOUCH_ID), enabled);
    }

    public String getPostalCodeVinIncentives() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.POSTAL_CODE_VIN_INCENTIVES), String.class);
    }

    public String getBusinessCardSignature() {
        // Returns an empty string instead of null, so callers can append the signature directly.
        String sig = AppPreferences.store.getString(buildKey(PreferenceKey.BUSINESS_CARD_SIGNATURE));
        if (sig == null) {
            return "";
        }
        return sig;
    }

    public boolean isVinIncentivesTutorialSession() {
         return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_VIN_INCENTIVES_SESSION));
    }

    /**
     * Global key: one locale for the device, not per user; getSelectedLocale reads it back with
     * Locale.forLanguageTag, so a tag such as "en-US" is the expected form.
     */
    public void saveSelectedLocale(String s) {
        HtmlBuilder.discardConcat("saveSelectedLocale: ", s);
        AppPreferences.store.putString(PreferenceKey.SELECTED_LOCALE.name(), s);
    }

    /**
     * True only when the flag is set and the stored version equals the running version name,
     * ignoring case; e.g. accepted at "5.1" and now running "5.2" gives false until
     * setEulaAccepted is called again. A null version name from getAppVersionName also gives
     * false.
     */
    public boolean isEulaAccepted() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.HAS_EULA_ACCEPTED)) && !StringUtils.isEmpty(AppPreferences.store.getString(buildKey(PreferenceKey.ACCEPTED_EULA_APP_VERSION_KEY))) && AppPreferences.store.getString(buildKey(PreferenceKey.ACCEPTED_EULA_APP_VERSION_KEY)).equalsIgnoreCase(getAppVersionName());
    }

    public String getCurrentUserFingerprintAuth() {
        return AppPreferences.store.getString(PreferenceKey.CURRENT_USER_FINGERPRINT_AUTH.name());
    }

    public boolean isFingerprintAuthPrompt() {
        return AppPreferences.store.getBoolean(PreferenceKey.FINGERPRINT_AUTH_PROMPT.name());
    }

    public void setBusinessCardSignature(String cardSignature) {
        AppPreferences.store.putString(buildKey(PreferenceKey.BUSINESS_CARD_SIGNATURE), cardSignature);
    }

    public boolean isLocateTutorialSeen() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_LOCATE));
    }

    public void setCurrentUserFingerprintAuth(String currentUserFingerprintAuth) {
        // Global key, like the other fingerprint settings, so it is not tied to userAccount.
        AppPreferences.store.putString(PreferenceKey.CURRENT_USER_FINGERPRINT_AUTH.name(), currentUserFingerprintAuth);
    }

    public boolean isLocateTutorialSession() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_LOCATE_SESSION));
    }

    public void setFingerprintAuthLogInAgain(String fingerprintAuthLogInAgain) {
        AppPreferences.store.putString(PreferenceKey.FINGERPRINT_AUTH_USER_LOG_IN_AGAIN.name(), fingerprintAuthLogInAgain);
    }

    public boolean isModelDetailsTutorialSeen() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_MODEL_DETAILS));
    }

    public void setPostalCodeGenIncentives(String code) {
        // Stored through putObject, so getPostalCodeGenIncentives reads it back with getObject as
        // a String.
        AppPreferences.store.putObject(buildKey(PreferenceKey.POSTAL_CODE_GEN_INCENTIVES), (Object) code);
    }

    public boolean isModelDetailsTutorialSession() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_MODEL_DETAILS_SESSION));
    }

    public void setIncludeHoursInEmail(boolean includeHoursOfOpertaion) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.INCLUDE_HOURS_OF_OPERATION_IN_EMAIL), includeHoursOfOpertaion);
    }

    public boolean isModelsOverviewTutorialSeen() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_MODELS_OVERVIEW));
    }

    public void setPostalCodeRadius(String code) {
        // Stored through putObject and read by getPostalCodeRadius; hasDeliveryInfo may copy it
        // into the VIN-incentives key.
        AppPreferences.store.putObject(buildKey(PreferenceKey.POSTAL_CODE_RADIUS), (Object) code);
    }

    public boolean isModelsOverviewTutorialSession() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_MODELS_OVERVIEW_SESSION));
    }

    public void setFingerprintAuth(String fingerprintAuth) {
        AppPreferences.store.putString(PreferenceKey.FINGERPRINT_AUTH.name(), fingerprintAuth);
    }

    public boolean isPrivacyPolicyAccepted() {
        // Same rule as isEulaAccepted, applied to the privacy-policy flag and its stored version.
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.HAS_PRIVACY_POLICY_ACCEPTED)) && !StringUtils.isEmpty(AppPreferences.store.getString(buildKey(PreferenceKey.ACCEPTED_PRIVACY_POLICY_APP_VERSION_KEY))) && AppPreferences.store.getString(buildKey(PreferenceKey.ACCEPTED_PRIVACY_POLICY_APP_VERSION_KEY)).equalsIgnoreCase(getAppVersionName());
    }

    public boolean isModelDataDirty() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.IS_MODEL_DATA_DIRTY));
    }

    public boolean isSelfHelpTutorialSeen() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_SELF_HELP));
    }

    public void setShareAsContactCard(boolean share) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.SHARE_AS_CONTACT_CARD), share);
    }

    public boolean isSoftwareConsentAccepted() {
        // Same rule as isEulaAccepted, applied to the software-consent flag and its stored
        // version.
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.HAS_SOFTWARE_CONSENT_ACCEPTED)) && !StringUtils.isEmpty(AppPreferences.store.getString(buildKey(PreferenceKey.ACCEPTED_SOFTWARE_CONSENT_APP_VERSION_KEY))) && AppPreferences.store.getString(buildKey(PreferenceKey.ACCEPTED_SOFTWARE_CONSENT_APP_VERSION_KEY)).equalsIgnoreCase(getAppVersionName());
    }

    /**
     * Filters the stored list, dropping entries missing body style, division or model year and
     * entries whose upper-cased division is not a Brand name, then writes the filtered list back;
     * each read therefore also prunes the store, and dropped entries are gone for good.
     */
    public List<Vehicle> getFavorites(){
        Type type = new TypeToken<List<Vehicle>>(){}.getType();
        List<Vehicle> favoritesList = AppPreferences.store.getByType(buildKey(PreferenceKey.FAVORITES_LIST), type);
        if(favoritesList == null){
            return new ArrayList<>();
        }

        List<Vehicle> favorites = new ArrayList<>();
        for (Vehicle v: favoritesList){
            try {
                if (StringUtils.isEmpty(v.bodyStyle) || StringUtils.isEmpty(v.division) || StringUtils.isEmpty(v.modelYear)) {
                    continue;
                }
                // throws for a division that is not a known brand, which drops the entry
                Brand.valueOf(v.division.toUpperCase(Locale.ROOT));

                favorites.add(v);
            } catch (Exception e){
                Log.e("AppPreferences", "getFavorites: ", e);
                continue;
            }
        }
        // Written even when nothing was dropped, so each call costs a store write.
        setFavorites(favorites);
        return favorites;
    }

    /**
     * Picks a postal code by priority: the VIN-incentives code, then the radius code, then the
     * business card zip, copying the second or third into the VIN-incentives key so later calls
     * take the first branch. A non-empty code makes the result true whatever the delivery fields
     * hold; with an empty code it is true only when date, status and type are all set and
     * non-empty.
     */
    public boolean hasDeliveryInfo() {
        Date deliveryDate = AppPreferences.store.getObject(buildKey(PreferenceKey.DELIVERY_DATE), Date.class);
        String inventoryStatus = AppPreferences.store.getObject(buildKey(PreferenceKey.INVENTORY_STATUS), String.class);
        String deliveryType = AppPreferences.store.getObject(buildKey(PreferenceKey.DELIVERY_TYPE), String.class);
        String postalCode = "";
        if (!TextUtils.isEmpty(getPostalCodeVinIncentives())) {
            postalCode = getPostalCodeVinIncentives();
        } else if (!TextUtils.isEmpty(getPostalCodeRadius())) {
            postalCode = getPostalCodeRadius();
            setPostalCodeVinIncentives(postalCode);
        } else if (getBusinessCard() != null && !TextUtils.isEmpty(getBusinessCard().zip)) {
            postalCode = getBusinessCard().zip;
            setPostalCodeVinIncentives(postalCode);
        }

        return (deliveryDate != null && inventoryStatus != null && !"".equals(inventoryStatus) && deliveryType != null && !"".equals(deliveryType) && postalCode != null) || !"".equals(postalCode);
    }

    public void setUpdatePlaylist(boolean updatePlaylist) {
        // getInstance calls this with false each time it runs.
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.UPDATE_PLAYLIST), updatePlaylist);
    }

    public boolean isVinIncentivesTutorialSeen() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TUTORIAL_VIN_INCENTIVES));
    }

    public String getFingerprintAuthLogInAgain() {
        return AppPreferences.store.getString(PreferenceKey.FINGERPRINT_AUTH_USER_LOG_IN_AGAIN.name());
    }

    public boolean isIncludeBusinessCardInEmail() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.INCLUDE_BUSINESS_CARD_IN_EMAIL));
    }

    public boolean isFirstModelOverviewAfterLogin() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.FIRST_MODELOVERVIEW_AFTER_LOGIN));
    }

    public boolean isIncludeHoursInEmail() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.INCLUDE_HOURS_OF_OPERATION_IN_EMAIL));
    }

    public boolean isEmailBeingSent() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.EMAIL_BEING_SENT));
    }

    public boolean isDirtyInMemory() {
        // Returns the memory-only field, not the stored flag read by isModelDataDirty.
        return modelDataDirty;
    }

    public String getPostalCodeGenIncentives() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.POSTAL_CODE_GEN_INCENTIVES), String.class);
    }

    public void markFingerprintAuthPrompted() {
        // Global key, so once prompted the flag holds for every user on the device.
        AppPreferences.store.putBoolean(PreferenceKey.FINGERPRINT_AUTH_PROMPT.name(), true);
    }

    public boolean isTipBubbleShown() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.TIP_BUBBLE_SHOWN));
    }

    /**
     * Set the boolean that determines if the locate has been displayed to the user
     */
    public void markLocateTutorialSeen() {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_LOCATE), true);
    }

    public boolean isHideReleaseNote() {
        return AppPreferences.store.getBoolean(buildKey(PreferenceKey.HIDE_RELEASE_NOTE));
    }

    /**
     * Set the boolean that determines if the model details has been displayed to the user
     */
    public void markModelDetailsTutorialSeen() {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_MODEL_DETAILS), true);
    }

    public HoursOfOperation getHoursOfOperation() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.HOURS_OF_OPERATION), HoursOfOperation.class);
    }

    /**
     * Set the boolean that determines if the models overview has been displayed to the user
     */
    public void markModelsOverviewTutorialSeen() {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_MODELS_OVERVIEW), true);
    }

    /**
     * Finds the index of the first playlist whose id equals playlistId ignoring case, removes the
     * entry at that index and writes the whole list back under the scoped key.
     */
    public void removePlaylist(String playlistId) {
        List<Playlist> currentList = getPlaylists();

        int i = 0;
        for (Playlist p : currentList) {
            if (p.playlistId.equalsIgnoreCase(playlistId)) {
                break;
            }
            ++i;
        }

        currentList.remove(i);
        AppPreferences.store.putObject(buildKey(PreferenceKey.PLAYLIST_LIST), currentList);
    }

    public void setCustomerSearchEmail(String email) {
        AppPreferences.store.putString(buildKey(PreferenceKey.CUSTOMER_SEARCH_EMAIL), email);
    }

    public void setModelDataDirty(boolean modelDataDirty) {
        // getInstance writes true here on every call, so the stored flag is reset whenever the
        // instance is fetched.
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.IS_MODEL_DATA_DIRTY), modelDataDirty);
    }

    public void setIncludeBusinessCardInEmail(boolean includeBusinessCard) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.INCLUDE_BUSINESS_CARD_IN_EMAIL), includeBusinessCard);
    }

    public Date getDeliveryDate() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.DELIVERY_DATE), Date.class);
    }

    public String getDeliveryType() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.DELIVERY_TYPE), String.class);
    }

    public void setPostalCodeVinIncentives(String code) {
        // Read first by hasDeliveryInfo and written by setDeliveryInfo, so both share one postal
        // code per user.
        AppPreferences.store.putObject(buildKey(PreferenceKey.POSTAL_CODE_VIN_INCENTIVES), (Object) code);
    }

    public String getCustomerSearchEmail() {
        return AppPreferences.store.getString(buildKey(PreferenceKey.CUSTOMER_SEARCH_EMAIL));
    }

    public String getInAppFeedbackLastModified() {
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(context, builder);
        // Device-wide key; returns null when nothing has been saved.
        String lastModifiedDate = AppPreferences.store.getString(builder.append(PreferenceKey.IN_APP_FEEDBACK_LAST_MODIFIED.name()).toString());
        return lastModifiedDate;
    }

    public void setSelectedTheme(String selectedTheme) {
        // Scoped to the user; getSelectedTheme and migrateOldThemePreferences both write through
        // here.
        AppPreferences.store.putString(buildKey(PreferenceKey.SELECTED_THEME), selectedTheme);
    }

    public void setFirstModelOverviewAfterLogin(boolean firstModelOverviewAfterLogin) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.FIRST_MODELOVERVIEW_AFTER_LOGIN), firstModelOverviewAfterLogin);
    }

    public void setTipBubbleShown(boolean tipBubbleShown) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TIP_BUBBLE_SHOWN), tipBubbleShown);
    }

    public ArrayList<MediaFileDAO> getDcmSelectedContent() {
        Type type = new TypeToken<ArrayList<MediaFileDAO>>(){}.getType();
        ArrayList<MediaFileDAO> selectedContent = AppPreferences.store.getByType(buildKey(PreferenceKey.DCM_SELECTED_CONTENT), type);
        if (selectedContent == null) {
            return new ArrayList<>();
        }
        return selectedContent;
    }

    /**
     * Defaults to 5.0 when the configuration lacks VIVPImagesFeature; when present, its
     * dealerImagesMaximum entry is cast straight to double.
     */
    public double getDealerImagesMaximum() {
        HashMap<String, HashMap<String, Object>> getConfigurationResponse = getConfigurationResponse();
        double dealerImg = 5.0;
        if (getConfigurationResponse != null && getConfigurationResponse.get("VIVPImagesFeature") != null) {
            Map<String, Object> featureMap = getConfigurationResponse.get("VIVPImagesFeature");
            double maximum = (double) featureMap.get("dealerImagesMaximum");
            dealerImg = maximum;
        }
        return dealerImg;
    }

    public void setAuthCode(String code) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.OBTAIN_AUTH_CODE), (Object) code);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.FIRST_LAUNCH), firstLaunch);
    }

    public void setLocaleUpdated(boolean localeUpdated) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.LOCALE_UPDATED), localeUpdated);
    }

    public void setCustomerViewEnabled(boolean customerViewEnabled) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.SETTINGS_CUSTOMER_VIEW_ENABLED), customerViewEnabled);
    }

    /**
     * Uses the installed package's versionName, against which the three acceptance checks compare
     * their stored versions. Returns null if the package lookup fails.
     */
    public String getAppVersionName() {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppPreferences", e.toString());
            return null;
        }
        return info.versionName;
    }

    public void setUserManuallyLoggedOut(boolean userManuallyLoggedOut) {
        AppPreferences.store.putBoolean(PreferenceKey.USER_MANUALLY_LOGGED_OUT.name(), userManuallyLoggedOut);
    }

    public void setVinIncentivesTutorialSession(boolean session) {
       AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_VIN_INCENTIVES_SESSION), session);
    }

    public ArrayList<DealerContentCategory> getDcmCategoryList() {
        Type type = new TypeToken<ArrayList<DealerContentCategory>>() {}.getType();
        // An absent list gives an empty list; setDcmCategoryList writes the same scoped key.
        ArrayList<DealerContentCategory> categories = AppPreferences.store.getByType(buildKey(PreferenceKey.DCM_CATEGORY_LIST), type);

        if (categories == null) {
            return new ArrayList<>();
        }
        return categories;
    }

    public void setDcmCategoryList(ArrayList<DealerContentCategory> categoryList) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.DCM_CATEGORY_LIST), categoryList);
    }

    public void setDcmEmpty(boolean dcmEmpty) {
    }

    public void setDcmSelectedContentMap(LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> selectedContentMap) {
    }

    public ArrayList<String> getDcmFocusedList() {
        Type type = new TypeToken<List<String>>() {}.getType();
        ArrayList<String> focused = AppPreferences.store.getByType(buildKey(PreferenceKey.DCM_FOCUSED_LIST), type);
        if (focused == null) {
            return new ArrayList<>();
        }
        return focused;
    }

    public Map<String, ClickStatus> getAppFeedback() {
        Type mapType = new TypeToken<Map<String, ClickStatus>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(context, builder);
        Map<String, ClickStatus> feedback = AppPreferences.store.getByType(builder.append(PreferenceKey.APP_FEEDBACK.name()).toString(), mapType);
        if (feedback == null) {
            return new HashMap<>();
        }
        return feedback;
    }

    /**
     * Device-wide configuration read as feature name to settings map. It never returns null, since
     * an absent value gives an empty map, and every feature getter here reads through it.
     */
    public HashMap<String, HashMap<String, Object>> getConfigurationResponse() {
        Type type = new TypeToken<HashMap<String, HashMap<String, Object>>>(){}.getType();
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(this.context, builder);
        HashMap<String, HashMap<String, Object>> configurationResponse = AppPreferences.store.getByType(builder.append(PreferenceKey.CONFIGURATION_RESPONSE.name()).toString(), type);
        if (configurationResponse == null) {
            return new HashMap<>();
        }
        return configurationResponse;
    }

    public void setPrivacyPolicyAccepted(boolean accepted, String appVersion) {
        // Writes both the flag and the version; isPrivacyPolicyAccepted needs both and needs the
        // version to match the running app.
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.HAS_PRIVACY_POLICY_ACCEPTED), accepted);
        AppPreferences.store.putString(buildKey(PreferenceKey.ACCEPTED_PRIVACY_POLICY_APP_VERSION_KEY), appVersion);
    }

    /**
     * Generic method for retrieving user session specific boolean values from the encryptedSharedPreferences
     * @param key
     *    the user specific key
     * @return
     *    The boolean key's data value
     */
    public final boolean getEncryptedBoolean(String key){
        // Reads a plain boolean from the same per-user file as getEncryptedPreference, giving
        // false when there is no current user or no stored value.
        SessionInfo session = getCurrentUser();
        if (session == null) return false;
        String safeKey = session.userName + key;

        SharedPreferences encryptedPreferences = context.getSharedPreferences("EncryptedPreferenceInfo", Context.MODE_PRIVATE);
        return encryptedPreferences.getBoolean(safeKey, false);
    }

    public BusinessCard getBusinessCard() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.BUSINESS_CARD), BusinessCard.class);
    }

    public void setHideReleaseNote(boolean hide) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.HIDE_RELEASE_NOTE), hide);
    }

    /**
     * A null argument clears only the selection; locateVehicle and vinDetails are left as they
     * were.
     */
    public void setSelectedVehicle(Vehicle v) {
        selectedVehicle = v;
        if (v != null) {
            locateVehicle = null;
            vinDetails = null;
        }
    }

    public Vehicle getSelectedVehicle() {
        return selectedVehicle;
    }

    public void setLocatedVehicle(LocateVehicle vehicle) {
        locateVehicle = vehicle;
    }

    public void setVinDetails(VinDetailsResponse.Data details) {
        vinDetails = details;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setContentReloadRequired(boolean required) {
        // Sets only the in-memory flag; the stored IS_MODEL_DATA_DIRTY is untouched.
        modelDataDirty = required;
    }

    /**
     * This and the methods down to getShareLink delegate to the preference getters and setters
     * above under other names, so both names read and write the same keys.
     */
    public ModelDetailsNavSelections getSelectedModel() {
        return getModelDetailsNavSelections();
    }

    public Locale getLocale() {
        return getSelectedLocale();
    }

    public String getPostalCode() {
        return getPostalCodeVinIncentives();
    }

    public SessionInfo getAuthSession() {
        return getCurrentUser();
    }

    /** The logged-in dealer's details, as the auth response gave them. */
    public AccessTokenResponse getDealerInfo() {
        return getAccessToken();
    }

    public String getCustomerEmail() {
        return getCustomerSearchEmail();
    }

    public List<String> getBccEmails() {
        return getBccEmail();
    }

    public void setShareInProgress(boolean inProgress) {
        setEmailBeingSent(inProgress);
    }

    public BusinessCard getDealer() {
        return getBusinessCard();
    }

    public HoursOfOperation getConsultant() {
        return getHoursOfOperation();
    }

    public boolean isDealerInfoEnabled() {
        return isIncludeBusinessCardInEmail();
    }

    public boolean isConsultantInfoEnabled() {
        return isIncludeHoursInEmail();
    }

    public void setShareLink(String signature) {
        setBusinessCardSignature(signature);
    }

    public String getShareLink() {
        return getBusinessCardSignature();
    }

    /** The images, videos and documents chosen for the share under way. */
    public ArrayList selectedImages, selectedVideos, selectedDocuments;

    public void setSelectedImages(ArrayList images) {
        selectedImages = images;
    }

    public void setSelectedVideos(ArrayList videos) {
        selectedVideos = videos;
    }

    public void setSelectedDocuments(ArrayList documents) {
        selectedDocuments = documents;
    }

    public void setModelYears(List<ModelYear> modelYears) {
        // Overwrites the whole stored list under the scoped key; getModelYears reads it back.
        AppPreferences.store.putObject(buildKey(PreferenceKey.MODEL_YEARS), modelYears);
    }

    public void setModelDetailsTutorialSession(boolean session) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_MODEL_DETAILS_SESSION), session);
    }

    public void setLocateTutorialSession(boolean session) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_LOCATE_SESSION), session);
    }

    public void setDcmFocusedList(ArrayList<String> focusedList) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.DCM_FOCUSED_LIST), focusedList);
    }

    public void setOfflineDate(Date offlineDate) {
        // Stored as an object under the scoped key and read back as a Date by getOfflineDate.
        AppPreferences.store.putObject(buildKey(PreferenceKey.OFFLINE_DATE), offlineDate);
    }

    public void setVinDetailsLoadCount(int vinDetailsLoadCount) {
        // Stored as an Integer, which getVinDetailsLoadCount reads back with Integer.class.
        AppPreferences.store.putObject(buildKey(PreferenceKey.VIN_DETAILS_LOAD_COUNT), vinDetailsLoadCount);
    }

    public void setClearBackStack(boolean clearBackStack) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.CLEAR_BACK_STACK), clearBackStack);
    }

    public void setEulaAccepted(boolean accepted, String appVersion) {
        // Writes both the flag and the version; isEulaAccepted needs both and needs the version to
        // match the running app.
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.HAS_EULA_ACCEPTED), accepted);
        AppPreferences.store.putString(buildKey(PreferenceKey.ACCEPTED_EULA_APP_VERSION_KEY), appVersion);
    }

    public void setDcmSelectedContent(ArrayList<MediaFileDAO> selectedContent) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.DCM_SELECTED_CONTENT), selectedContent);
    }

    /**
     * Reads the configuration through the static instance. Only a Boolean true counts: a missing
     * key, a missing feature map or a string such as "true" all give false.
     */
    public boolean getVivpPricingFlag(String key) {
        if (AppPreferences.instance.getConfigurationResponse() != null) {
            HashMap<String, Object> features = AppPreferences.instance.getConfigurationResponse().get("VIVPPricingFeature");

            if (features != null) {
                return Boolean.TRUE.equals(features.get(key));
            }
        }

        return false;
    }

    public void setModelDetailsNavSelections(ModelDetailsNavSelections selections) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.MODEL_DETAILS_NAV_SELECTIONS), selections);
    }

    public void setModelsOverviewTutorialSession(boolean session) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.TUTORIAL_MODELS_OVERVIEW_SESSION), session);
    }

    /**
     * Stored under its own scoped key so that getCurrentUser and getLocaleUser can attach the
     * latest token to the session they load.
     */
    public final AccessTokenResponse getAccessToken() {
        return AppPreferences.store.getObject(buildKey(PreferenceKey.ACCESS_TOKEN), AccessTokenResponse.class);
    }

    public List<String> getBccEmail(){
        Type type = new TypeToken<List<String>>(){}.getType();
        // An absent list gives a new empty list; getBccEmails is an alias for this getter.
        List<String> bccEmail = AppPreferences.store.getByType(buildKey(PreferenceKey.BCC_EMAIL), type);
        if (bccEmail == null) {
            return new ArrayList<>();
        }
        return bccEmail;
    }

    public void setAccessToken(AccessTokenResponse accessToken){
        // Scoped through buildKey, so the token is saved for whichever userAccount is set when
        // this runs.
        AppPreferences.store.putObject(buildKey(PreferenceKey.ACCESS_TOKEN), accessToken);
    }

    public void setTowReverseCode(TowReverseWithCode towReverseWithCode) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.LOCATE_VEHICLE_TOW_REVERSE_CODE), towReverseWithCode);
    }

    public void setFavorites(List<Vehicle> favorites){
        // Also called by getFavorites to write back the filtered list, so a list stored here may
        // shrink on its next read.
        AppPreferences.store.putObject(buildKey(PreferenceKey.FAVORITES_LIST), favorites);
    }

    public void setModelViewState(HashMap<Brand, State> modelViewState){
        // Saved as an object keyed by Brand under the scoped key.
        AppPreferences.store.putObject(buildKey(PreferenceKey.MODEL_VIEW_STATE), modelViewState);
    }

/*********************************************************************************************
 *                                    HELPER METHODS
 *********************************************************************************************/

    /**
     * Helper method for building SharedPreferences keys for user
     * sensitive data.
     * @param key
     *    The base key value
     * @return
     *    The full safe key for storing and retrieving from
     *    SharedPreferences
     */
    public final String buildKey(PreferenceKey key){
        // Puts the current userAccount's userName in front of the enum name with no separator;
        // e.g. userName "u1" and FAVORITES_LIST give "u1FAVORITES_LIST". With no account set the
        // bare name is used, the same form the global keys use.
        if(userAccount != null){
            return userAccount.userName + key.name();
        }
        else {
            return key.name();
        }
    }

    public void setHoursOfOperation(HoursOfOperation hoursOfOperation) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.HOURS_OF_OPERATION), hoursOfOperation);
    }

    /**
     * Reads the underlying preferences directly so that a brand never stored defaults to selected;
     * the key appends the brand name to the scoped key, e.g. "u1SELECTED_BRAND" followed by the
     * brand's name.
     */
    public boolean isBrandSelected(Brand b) {
        AppPreferenceStore p = AppPreferences.store;
        return p.preferences.getBoolean(buildKey(PreferenceKey.SELECTED_BRAND)+b.name(), true);
    }

    public void setBrandSelected(Brand b, boolean selected) {
        // Uses the same scoped key plus brand name that isBrandSelected reads.
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.SELECTED_BRAND)+b.name(), selected);
    }

    /**
     * Appends to the list from getPlaylists and saves the whole list again; duplicates are not
     * checked.
     */
    public void addPlaylist(Playlist p) {
        List<Playlist> currentList = getPlaylists();
        currentList.add(p);

        AppPreferences.store.putObject(buildKey(PreferenceKey.PLAYLIST_LIST), currentList);
    }

    public void setLocateRadius(int radius) {
        // Stored as a string, which getLocateRadius parses back into an int.
        AppPreferences.store.putObject(buildKey(PreferenceKey.LOCATE_RADIUS), (Object)String.valueOf(radius));
    }

    public void setBusinessCard(BusinessCard businessCard) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.BUSINESS_CARD), businessCard);
    }

    /**
     * Converts a 24-hour time to 12-hour text by parsing "hour:minute" and formatting it; e.g.
     * (14, 5) builds "14:5", parses as 14:05 and returns "02:05 PM". The US locale keeps the AM/PM
     * marker in English, and any parse failure returns an empty string.
     */
    public final String formatTime(int hour, int minute) {
        String hourOfOperation = "";
        try {
            String time = String.valueOf(hour) + ":" + String.valueOf(minute);
            Date parsedDate = null;
            parsedDate = new SimpleDateFormat("HH:mm", Locale.US).parse(time);

            SimpleDateFormat printFormat = new SimpleDateFormat("hh:mm a", Locale.US);

            hourOfOperation = printFormat.format(parsedDate);
        } catch (Exception e) {
        }

        return hourOfOperation;
    }

    /**
     * The postal code goes through setPostalCodeVinIncentives, the same key hasDeliveryInfo checks
     * first.
     */
    public void setDeliveryInfo(Date deliveryDate, String inventoryStatus, String deliveryType, String postalCode) {
        AppPreferences.store.putObject(buildKey(PreferenceKey.DELIVERY_DATE), deliveryDate);
        AppPreferences.store.putObject(buildKey(PreferenceKey.INVENTORY_STATUS), (Object)inventoryStatus);
        AppPreferences.store.putObject(buildKey(PreferenceKey.DELIVERY_TYPE), (Object)deliveryType);
        setPostalCodeVinIncentives(postalCode);
    }

    public void setLoginMethod(LoginMethod loginMethod) {
        // Global key, matching getLoginMethod, so it is not tied to userAccount.
        AppPreferences.store.putObject(PreferenceKey.LOGIN_METHOD_FOR_USER.name(), loginMethod);
    }

    public void setEmailBeingSent(boolean emailBeingSent) {
        AppPreferences.store.putBoolean(buildKey(PreferenceKey.EMAIL_BEING_SENT), emailBeingSent);
    }

    public void setAppFeedback(Map<String, ClickStatus> feedback) {
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(this.context, builder);
        // Device-wide key built from the package name, the same one getAppFeedback reads.
        AppPreferences.store.putObject(builder.append(PreferenceKey.APP_FEEDBACK.name()).toString(), feedback);
    }

    /**
     * Sets userAccount before building the key, so the session is saved under its own user's
     * prefix, e.g. "u1CURRENT_USER", where getCurrentUser then looks for it. From this call on,
     * every scoped key uses the new prefix.
     */
    public void setCurrentUserAccount(SessionInfo account) {
        userAccount = account;
        AppPreferences.store.save(buildKey(PreferenceKey.CURRENT_USER), account);
    }

    /**
     * Sets currentUser, not userAccount, so the LOCALE_USER key is still built from whatever
     * account is already set.
     */
    public void setCurrentLocaleAccount(SessionInfo account) {
        currentUser = account;
        AppPreferences.store.save(buildKey(PreferenceKey.LOCALE_USER), account);
    }

    /**
     * True exactly when getCurrentUser finds a session under the key for the current userAccount;
     * hasSavedCredentials below uses the same test.
     */
    public boolean isUserLoggedIn() {
        return getCurrentUser() != null;
    }

    public boolean hasSavedCredentials() {
        return getCurrentUser() != null;
    }

    /**
     * Needs both the EULA and the privacy policy accepted for the running version; software
     * consent is not part of it.
     */
    public boolean isLegalAccepted() {
        return isEulaAccepted() && isPrivacyPolicyAccepted();
    }

    public String getSavedUserName() {
        // Returns null when no remember-me credentials are stored under the global key.
        LoginCredentials saved = getRememberMeUser();
        return saved == null ? null : saved.userName;
    }

    public String getSelectedLocaleName() {
        // Display name of the stored locale, or of the device default when none is stored.
        return getSelectedLocale().getDisplayName();
    }

    public void setRememberMeUser(LoginCredentials cred) {
        // Global key, so the saved credentials are shared by every user on the device.
        AppPreferences.store.putObject(PreferenceKey.REMEMBER_ME_USER.name(), cred);
    }

    /**
     * Read-modify-write of the device-wide map: the entry for key is replaced whole and the full
     * map is saved again.
     */
    public void putRateMeUserCount(String key, HashMap<String, Object> rateMeCountMap) {
        HashMap<String, HashMap<String, Object>> rateMeUserCounts = getRateMeUserCounts();
        rateMeUserCounts.put(key, rateMeCountMap);
        StringBuilder builder = new StringBuilder();
        HtmlBuilder.appendPackageName(this.context, builder);
        AppPreferences.store.putObject(builder.append(PreferenceKey.RATE_ME_USER_COUNTS.name()).toString(), rateMeUserCounts);
    }

    /**
     * Returns null when no entry exists for key.
     */
    public HashMap<String, Object> getRateMeUserCount(String key) {
        HashMap<String, HashMap<String, Object>> rateMeUserCounts = getRateMeUserCounts();
        if (rateMeUserCounts == null) {
            rateMeUserCounts = new HashMap();
        }

        return rateMeUserCounts.get(key);
    }

}
