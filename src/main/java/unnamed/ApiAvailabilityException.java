package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * Exception carrying the {@link ConnectionResult} information gathered when checking
 * availability of multiple Google Play services APIs.
 */
public class ApiAvailabilityException extends Exception {
    /**
     * The connection results of the different API requests.
     */
    public final ArrayMap<ApiKey<?>, ConnectionResult> connectionResults;

    public ApiAvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> connectionResults) {
        this.connectionResults = connectionResults;
    }

    /**
     * Gets a message representing the details of why the requested set of APIs are not available.
     *
     * @return The message representing details of why the APIs are not available.
     */
    @Override
    public String getMessage() {
        ArrayList<Object> onlyStrings = new ArrayList<>();
        // Any single success switches the prefix to "Some ...". With an empty map it stays true,
        // and the message lists no entries.
        boolean noneAvailable = true;
        for (ApiKey<?> apiKey : this.connectionResults.keySet()) {
            ConnectionResult connectionResult = (ConnectionResult) this.connectionResults.get(apiKey);
            if (connectionResult.isSuccess()) {
                noneAvailable = false;
            }
            String apiName = apiKey.api.name;


            // Each entry reads "<api name>: <result>"; entries are joined with "; " after the
            // prefix.
            String substitutedMessage = apiName + ": " + String.valueOf(connectionResult);

            onlyStrings.add(substitutedMessage);
        }
        String prefix = "None of the queried APIs are available. ";
        if (!noneAvailable) {
            prefix = "Some of the queried APIs are unavailable. ";
        }
        String newMessage = prefix + TextUtils.join("; ", onlyStrings);
        return newMessage;
    }
}
