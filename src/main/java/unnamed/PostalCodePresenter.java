/*
 * Presenter for a postal code screen. It holds its view, event bus, preferences, configuration and
 * context, and caches the selected locale from the preferences when constructed. The nested view
 * interface lets it dismiss the screen, show or hide an error message, and set postal code input
 * filters.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.Locale;

public class PostalCodePresenter extends BasePresenter {
    public final PostalCodeView view;
    public final Context context;
    public TurboConfiguration configuration;
    public Locale locale;

    public PostalCodePresenter(final PostalCodeView view, final EventBus whisperer, final AppPreferences turboDatasource, final TurboConfiguration turboConfiguration, final Context context) {
        this.view = view;
        this.eventBus = whisperer;
        this.turboDatasource = turboDatasource;
        // The locale is read once here, so later changes in the preferences do not reach this
        // field.
        this.locale = turboDatasource.getSelectedLocale();
        this.context = context;
        this.configuration = turboConfiguration;
    }

    public interface PostalCodeView {
        void dismissView();

        void showErrorMessage();

        void hideErrorMessage();

        void setPostalCodeFilters(String value, int start);
    }
}
