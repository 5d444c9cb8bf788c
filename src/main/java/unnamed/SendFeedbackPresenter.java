package unnamed;

import com.gm.dsa.entitlement.Feedback;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.Locale;

/**
 * Presenter of the send-feedback screen: builds the feedback e-mail from the "feedback" node of the
 * app configuration for the user's locale and hands it to the view.
 */
public class SendFeedbackPresenter extends BasePresenter {
    public final Listener listener;
    public final TurboConfiguration configuration;

    public SendFeedbackPresenter(Listener listener, AppPreferences turboDatasource, TurboConfiguration configuration, EventBus eventBus) {
        this.listener = listener;
        this.turboDatasource = turboDatasource;
        this.configuration = configuration;
        this.eventBus = eventBus;
    }

    /**
     * Recipients and CC addresses are comma-separated in the configuration; the subject is the name
     * of a string resource, formatted with the app version.
     */
    public void sendFeedback() {
        Locale locale = turboDatasource.getSelectedLocale();
        // Country and language are lowercased before the lookup, e.g. "US" and "EN" become "us"
        // and "en".
        Feedback feedback = configuration.getFeedbackAddressByCountryAndLanguage(
                locale.getCountry().toLowerCase(), locale.getLanguage().toLowerCase());
        // The empty check matters because "".split(",") returns one empty string, which would give
        // a blank CC address. "a,b" gives two entries.
        String[] cc = StringUtils.isEmpty(feedback.sendFeedbackExtra) ? new String[0] : feedback.sendFeedbackExtra.split(",");
        // Recipients are split without that check. The version name becomes the value the subject
        // resource is formatted with.
        listener.sendEmail(feedback.sendFeedbackEmail.split(","), feedback.sendFeedbackEmailSubject,
                turboDatasource.getAppVersionName(), cc);
    }

    public interface Listener {
        void sendEmail(String[] emails, String subjectResId, String values, String[] ccEmails);
    }
}
