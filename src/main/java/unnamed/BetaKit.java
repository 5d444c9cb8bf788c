/*
 * Kit that reports a fixed identifier and version string, returns an empty header map, and whose
 * background task only makes a logging-level check before returning true.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class BetaKit extends BaseKit implements DeviceIdentifierProvider {

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    public String getVersion() {
        return "1.2.10.27";
    }

    @Override
    public Object doInBackground() {
        LoggerProvider.getLogger().isLoggable("Beta", 3);
        return true;
    }

    public Map<IdManager.IdentifierType, String> getRequestHeaders() {
        return Collections.emptyMap();
    }
}
