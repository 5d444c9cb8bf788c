package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The incentives adapter whose texts come from a context set to the selected locale.
 */
public class LocalizedIncentivesAdapter extends IncentiveTitles {
    public Context localizedContext;

    public LocalizedIncentivesAdapter(DealsCommonProvider provider, Context context, Locale locale) {
        super(provider, context, locale);
        // A copy of the configuration, so the app's own resources keep their locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        localizedContext = context.createConfigurationContext(configuration);
        // Replaces the superclass's context, though the superclass constructor ran with the
        // original one.
        this.context = localizedContext;
    }
}
