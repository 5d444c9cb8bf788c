/*
 * Loads one of three legal HTML documents from raw resources by name, and tracks which one is
 * shown and whether it is read-only. The constructor takes the current user from the preferences
 * and picks a legal configuration using that user's lowercased session key. loadDocument maps the
 * document name to a raw resource id and passes it to loadHtml. loadHtml reads the text, replaces
 * a class name in it, and falls back to an error string when reading fails.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.gm.dsa.configuration.LegalConfig;
import com.gm.dsa.configuration.LegalConfigurationUtil;
import com.gm.dsa.core.sdk.enums.UserType;

import java.io.IOException;

public class LegalDocumentPresenter implements LegalView {
    public Context context;
    public EventBus settings;
    public AppPreferences session;
    public String currentDocument;
    /**
     * Starts true; only loading the EULA sets it to false, and no other branch sets it back to
     * true.
     */
    public boolean readOnly;
    public SessionInfo config;
    public LegalConfig legalConfig;

    public LegalDocumentPresenter(Host host,
                                  Context context,
                                  EventBus settings,
                                  AppPreferences session,
                                  AccountManager accountManager,
                                  LegalConfigurationUtil legalUtil) {
        UserType type = UserType.DEALER;
        this.context = context;
        this.settings = settings;
        this.session = session;
        this.config = session.getCurrentUser();
        // Requires a current user with a non-null sessionKey; the lowercased key is passed as the
        // country code used to look up the legal_config raw resource.
        this.legalConfig = legalUtil.getConfigByCountryCode(config.sessionKey.toLowerCase(), R.raw.legal_config);

        UserType userType = config.userType;
        this.readOnly = true;
        this.currentDocument = "";
    }

    /**
     * Names that match no branch, including null, return an empty string and leave currentDocument
     * and readOnly unchanged.
     */
    public String loadDocument(String document) {
        String doc_value = "";
        if ("EULA".equals(document)) {
            doc_value = loadHtml(context.getResources().getIdentifier("eula","raw",context.getPackageName()));
            this.readOnly = false;
            this.currentDocument = "EULA";
        } else if ("Privacy".equals(document)) {
            doc_value = loadHtml(context.getResources().getIdentifier("privacy","raw",context.getPackageName()));
            this.currentDocument = "Privacy";
        } else if ("SoftwareConsent".equals(document)) {
            doc_value = loadHtml(context.getResources().getIdentifier("software_consent","raw",context.getPackageName()));
            this.currentDocument = "SoftwareConsent";
        }

        return doc_value;
    }

    public String loadHtml(int model) {
        String html = "";

        try {
            html = RawResourceReader.readRawResource(context,model);
            html = html.replace("brand_class", "postLoginRoutine");

        } catch (IOException e) {
            // On an IOException the error is logged and the localized error string is returned in
            // place of HTML, so callers get text instead of an exception.
            Log.e("io", e.toString());

            html = context.getString(R.string.common_errorRetrievingHtmlContent);
        }

        return html;
    }

    public interface Host {}
}
