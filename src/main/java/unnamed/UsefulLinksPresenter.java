package unnamed;

import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.entitlement.UsefulLinks;

import java.util.Locale;

/**
 * Presenter of the useful-links screen: the links come from the "useful_links" node of the app
 * configuration for the user's locale; each one is opened after the leave-app confirmation.
 */
public class UsefulLinksPresenter extends BasePresenter {
    public final UsefulLinksView view;
    public final TurboConfiguration configuration;

    public UsefulLinksPresenter(UsefulLinksView view, AppPreferences turboDatasource, TurboConfiguration configuration, EventBus eventBus) {
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.configuration = configuration;
        this.eventBus = eventBus;
    }

    public UsefulLinks getUsefulLinks() {
        // The selected locale must be non-null.
        Locale locale = turboDatasource.getSelectedLocale();
        // Both parts are lowercased, e.g. English in the US gives "us" and "en".
        return configuration.getUsefulLinksByCountryAndLanguage(locale.getCountry().toLowerCase(), locale.getLanguage().toLowerCase());
    }

    public void openLink(String url) {
        // Never opens the link directly; the view asks for confirmation first and opens the URL
        // itself.
        view.showLeaveAppDialog(url);
    }

    public interface UsefulLinksView {
        void hideContainer();

        void showContainer();

        void openUrl(String url);

        void showLeaveAppDialog(String url);
    }
}
