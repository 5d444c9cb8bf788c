/*
 * Keeps registration state as named preference values through the inherited string, int and
 * boolean helpers, one key per setting, and builds server URLs from that state. Getters return
 * fixed defaults when a key is absent: an empty string for the app key, sender id and both
 * registration ids, null for user, channel and the other strings, false for flags, -1 for the
 * registered version and Integer.MIN_VALUE for the application version number. storeRegistrationId
 * keeps the previous id next to the new one. The nested classes assemble versioned "3.0" paths,
 * mostly from the stored app key, user id and channel id.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.util.Logger;

/**
 * Store details about the registration state in persistent storage
 */
public class RegistrationStore extends Preferences {

    /**
     * The oldAppKey setting.
     */
    public static String oldAppKeyPref = "oldAppKey";
    /**
     * One shared builder instance for push server URLs.
     */
    public static final PushServerUrls urls = new PushServerUrls();

    public static String getAppKey(Context context) {
        // setAppKey writes the same "APP_KEY" key, so getAppKey reads back what setAppKey stored.
        return getString(context, "APP_KEY", "");
    }

    public static void setRegisteredVersion(Context context, int registeredVersion) {
        setInt(context, "registeredVersion", registeredVersion);
    }

    public static void setRegisteredSdkVer(Context context, String version) {
        setString(context, "registeredSdkVer", version);
    }

    public static void setAutoReinitialize(Context context, boolean value) {
        setBoolean(context, "autoReinitialize", value);
    }

    public static boolean isDeliveryChannelEnabled(Context context) {
        return getBoolean(context, "deliveryChannelEnabled", false);
    }

    public static String getRegisteredSdkVer(Context context) {
        return getString(context, "registeredSdkVer", null);
    }

    public static void setInvalidateExistingUser(Context context, boolean value) {
        setBoolean(context, "invalidateExistingUser", value);
    }

    public static boolean isSdkStopped(Context context) {
        return getBoolean(context, "sdkStopped", false);
    }

    public static void setGdpr(Context context, boolean value) {
        setBoolean(context, "gdpr", value);
    }

    public static int getApplicationVersionNumber(Context context) {
        // Integer.MIN_VALUE as the default lets callers tell an absent entry apart from stored
        // version numbers.
        return getInt(context, "applicationVersionNumber", Integer.MIN_VALUE);
    }

    public static int getRegisteredVersion(Context context) {
        // -1 is returned until a version has been registered through setRegisteredVersion.
        return getInt(context, "registeredVersion", -1);
    }

    public static void setDeliveryChannelImpl(Context context, String channelImpl) {
        setString(context, "deliveryChannelImpl", channelImpl);
    }

    public static String getUserId(Context context) {
        return getString(context, "userId", null);
    }

    public static String getChannelId(Context context) {
        return getString(context, "channelId", null);
    }

    public static String getOldRegistrationId(Context context) {
        return getString(context, "OLD_REGISTRATION_ID", "");
    }

    public static void setAppKey(Context context, String appKey) {
        setString(context, "APP_KEY", appKey);
    }

    public static String getAndroidId(Context context) {
        // Reads the system ANDROID_ID secure setting rather than this class's preferences.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static void setSenderId(Context context, String senderId) {
        setString(context, "SENDER_ID", senderId);
    }

    public static String getOldAppKey(Context context) {
        // The key name lives in a mutable static field, so changing oldAppKeyPref makes this read
        // a different entry.
        return getString(context, oldAppKeyPref, null);
    }

    public static String getRegistrationId(Context context) {
        // storeRegistrationId writes this same key, spelled exactly this way, so the two stay
        // paired.
        return getString(context, "REGISTERATION_ID", "");
    }

    public static String getSenderId(Context context) {
        return getString(context, "SENDER_ID", "");
    }

    public static boolean isGdpr(Context context) {
        return getBoolean(context, "gdpr", false);
    }

    public static boolean isInvalidateExistingUser(Context context) {
        return getBoolean(context, "invalidateExistingUser", false);
    }

    public static String getDeliveryChannelImpl(Context context) {
        return getString(context, "deliveryChannelImpl", null);
    }

    public static void storeRegistrationId(Context context, String registrationId) {
        String oldRegistrationId = getRegistrationId(context);
        // Writes only on a real change. If the stored id is "" and the new one is "abc", the store
        // sets "abc" and saves "" as the old id. If the stored id is "abc" and the new one is
        // "abc", nothing happens. If the stored id is "abc" and the new one is null, the store
        // sets null and keeps "abc" as the old id. The empty-string default keeps
        // oldRegistrationId usable for equals and length.
        if ((registrationId != null && !oldRegistrationId.equals(registrationId)) || (registrationId == null && oldRegistrationId.length() != 0)) {
            setString(context, "REGISTERATION_ID", registrationId);
            // The displaced id is kept so getOldRegistrationId can return it after the change.
            setString(context, "OLD_REGISTRATION_ID", oldRegistrationId);
            // Both the new and the previous id are also written to the logger's profile.
            Logger.writeToProfile("registrationId", registrationId);
            Logger.writeToProfile("previousRegistrationId", oldRegistrationId);
            Logger.d("RegistrationPreferences", "Setting registration id to " + registrationId + " (old registration id: " + oldRegistrationId + ")");
        }

    }

    public static void setUserId(Context context, String userId) {
        setString(context, "userId", userId);
    }

    public static void setChannelId(Context context, String channelId) {
        setString(context, "channelId", channelId);
    }

    public static String getPendingAppKey(Context context) {
        return getString(context, "pendingAppKey", null);
    }

    public static String getStoredRegistration(Context context) {
        return getString(context, "registration", null);
    }

    public static void setStoredRegistration(Context context, String registration) {
        setString(context, "registration", registration);
    }

    public static class Endpoints {
        public static String getUrl(Context context) {
            // Path segments run in this order: the base URL, "3.0", "apps", the stored app key,
            // "users", the user id, "channels", the channel id and "phoneHome"; a user or channel
            // id that was never stored is passed as null.
            return MceServerUrl.buildURL(MceServerUrl.getBaseUrl(), "3.0", "apps", getAppKey(context), "users", getUserId(context), "channels", getChannelId(context), "phoneHome");
        }
    }

    public static void setSdkStopped(Context context, boolean sdkStopped) {
        setBoolean(context, "sdkStopped", sdkStopped);
    }

    public static class PushServerUrls extends MceServerUrl {

        public final String buildRegistrationUrl(Context context) {
            String regUrl = MceServerUrl.getBaseUrl();
            // Unlike buildTimezoneUrl, the app key, user id and channel id come from the SDK
            // registration client, not straight from these preferences.
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            regUrl = buildURL(regUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", details.getUserId(), "channels", details.getChannelId(), "admin");
            return regUrl;
        }

        public final String buildDefaultRegistrationUrl(Context context) {
            // Passing null as the sender id makes the registration path end in the stored app key.
            return (buildGcmRegistrationUrl(MceServerUrl.getBaseUrl(), context, null));
        }

        public final String buildTimezoneUrl(Context context) {
            return buildURL(MceServerUrl.getBaseUrl(), "3.0", "apps", RegistrationStore.getAppKey(context), "users", RegistrationStore.getUserId(context), "channels", RegistrationStore.getChannelId(context), "timezoneId");
        }

        public final String buildRegistrationUrlFor(Context context, String token) {
            // The token takes the sender-id slot, so it replaces the app key as the last path
            // segment.
            return buildGcmRegistrationUrl(MceServerUrl.getBaseUrl(), context, token);
        }

        public final String buildGcmRegistrationUrl(String baseUrl, Context context, String senderId) {
            // The path is the base URL, then "3.0", "registration", "gcm", then the sender id when
            // one is given or otherwise the stored app key.
            String regUrl = buildURL(baseUrl, "3.0", "registration", "gcm", null == senderId ? RegistrationStore.getAppKey(context) : senderId);
            return regUrl;
        }
    }
}
