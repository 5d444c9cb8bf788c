package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * The application's configuration (entitlements, app config, menus), read once at start.
 */
public class AppConfiguration extends TurboConfiguration {
    /**
     * TurboConfiguration does all the reading; this class adds nothing to it.
     */
    public AppConfiguration(Context context, TurboApplication application) {
        super(context, application);
    }
}
