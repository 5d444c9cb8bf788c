package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

/**
 * Whether a distribution hides trading partners in vehicle locate: its short name is listed under
 * "hide_partners" in the app config raw resource.
 */
public class PartnerUtils {

    public static boolean hidesPartners(String distributionShortName) {
        Context context = AppPreferences.instance.context;
        int resId = ((TurboApplication) context.getApplicationContext()).getAppConfigResId();
        // The config resource is read and parsed on every call. A root that is not an object, or a
        // missing "hide_partners" array, throws instead of returning false.
        JsonElement config = JsonParser.parseReader(new InputStreamReader(context.getResources().openRawResource(resId)));
        for (JsonElement name : config.getAsJsonObject().getAsJsonArray("hide_partners")) {
            // The match is exact and case-sensitive. A null short name never matches, because
            // equals is called on the listed entry.
            if (name.getAsString().equals(distributionShortName)) {
                return true;
            }
        }
        return false;
    }
}
