/*
 * Shows the legal agreements one at a time in a web view and records their acceptance.
 * onCreateView wires the dependencies by hand, builds a LegalDocumentPresenter, inflates the
 * layout and loads the first document; onViewCreated then attaches the two buttons, which rely on
 * the view and presenter already existing. Accept calls showNextAgreement, which picks the next
 * document from the presenter's current document and legal configuration and, when none is left,
 * marks each enabled agreement accepted in the session and posts a LegalSuccessEvent. Decline
 * posts a LogoutEvent, first clearing the stored fingerprint entries when they belong to the
 * current user.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import com.gm.dsa.configuration.LegalConfigurationUtil;
import com.gm.dsa.core.sdk.event.LegalSuccessEvent;
import com.gm.dsa.core.sdk.event.LogoutEvent;
import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class LegalAgreementFragment extends BaseFragment implements LegalDocumentPresenter.Host {

    /**
     * Its currentDocument, legalConfig, readOnly and session fields steer showNextAgreement, and
     * its settings field is where both buttons post their events.
     */
    public LegalDocumentPresenter presenter;
    public View rootView;

    public LegalAgreementFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on each view creation, so a recreated view gets a new presenter.
        TurboApplication application = (TurboApplication) getActivity().getApplication();

        LegalAgreementModule legalAgreementModule = new LegalAgreementModule(this, getActivity().getBaseContext());
        ApplicationComponentModule applicationComponentModule = new ApplicationComponentModule(application, getActivity());

        Preconditions.checkBuilderRequirement(legalAgreementModule, LegalAgreementModule.class);
        Preconditions.checkBuilderRequirement(applicationComponentModule, ApplicationComponentModule.class);

        // Each DoubleCheck provider hands out one cached instance, so the fragment's
        // turboDatasource and the one passed to the presenter are the same object.
        Provider<AppPreferences> providerTurboDatasource =
                DoubleCheck.provider(new ProviderModule(applicationComponentModule));
        Provider<TurboConfiguration> providerTurboConfiguration =
                HtmlBuilder.turboConfigurationProvider(applicationComponentModule);
        Provider<FeedbackManager> providerFeedbackManager =
                HtmlBuilder.feedbackManagerProvider(applicationComponentModule);
        Provider<ConfigurationManager> providerConfigurationManager =
                HtmlBuilder.configurationManagerProvider(applicationComponentModule);
        Provider<EventBus> providerEventBus =
                HtmlBuilder.eventBusProvider(applicationComponentModule);

        Provider<LegalDocumentPresenter.Host> legalViewProvider = DoubleCheck.provider(new LegalViewProvider(legalAgreementModule));
        Provider<Context> contextProvider = HtmlBuilder.contextProvider(applicationComponentModule);
        Provider<AccountManager> accountManagerProvider = DoubleCheck.provider(new AccountManagerProvider(legalAgreementModule));
        Provider<LegalConfigurationUtil> legalConfigurationUtilProvider = DoubleCheck.provider(new LegalConfigurationProvider(legalAgreementModule));

        this.turboDatasource = providerTurboDatasource.get();
        this.turboConfiguration = providerTurboConfiguration.get();
        this.feedbackManager = providerFeedbackManager.get();
        this.configurationManager = providerConfigurationManager.get();
        this.eventBus = providerEventBus.get();

        // The presenter takes its own EventBus and AppPreferences from the providers; the button
        // handlers and showNextAgreement use these presenter fields, not the fragment's.
        this.presenter = new LegalDocumentPresenter(legalViewProvider.get(), contextProvider.get(), providerEventBus.get(),
                providerTurboDatasource.get(), accountManagerProvider.get(), legalConfigurationUtilProvider.get());

        // With a null parent the layout's root layout_ attributes are not resolved against a
        // container here, and the view is attached only once it is returned to the framework.
        rootView = inflater.inflate(LoginLayoutRes.login_legal_agreements_layout, null);

        // The first document loads before the buttons are set up, which happens later in
        // onViewCreated.
        showNextAgreement();

        return rootView;
    }


    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Depends on rootView assigned in onCreateView.
        setupButtons();
    }

    public void setupButtons() {

        final Button notAcceptButton = (Button) rootView.findViewById(ViewIds2.eula_not_accept_button);
        notAcceptButton.setText(getResources().getString(StringResources2.login_eula_buttonNotAccept));
        notAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fingerprint entries are cleared only when they match the signed-in user's name;
                // another user's stored entry is left alone.
                if (LegalAgreementFragment.isAccountMatching(LegalAgreementFragment.this)) {
                    turboDatasource.setFingerprintAuth("");
                    turboDatasource.setCurrentUserFingerprintAuth("");
                }
                // Logout is posted whether or not the entries matched.
                presenter.settings.post(new LogoutEvent());
            }
        });

        final Button acceptButton = (Button) rootView.findViewById(ViewIds2.eula_accept_button);
        acceptButton.setText(getResources().getString(StringResources2.login_eula_buttonAccept));
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each accept moves one step through the sequence; the final step records
                // acceptance instead of loading a page.
                showNextAgreement();
            }
        });

    }

    /**
     * While presenter.readOnly is true the EULA is shown again. Otherwise the order is EULA,
     * then Privacy (only if agreements.privacypolicy), then SoftwareConsent (only if
     * agreements.software), then DONE. An unrecognised currentStep falls back to EULA.
     */
    public void showNextAgreement() {

        // Example: currentDocument "EULA" with privacypolicy false and software true gives
        // "SoftwareConsent"; currentDocument "Privacy" with software false gives "DONE".
        String nextAgreement = "EULA";
        if (presenter.readOnly)
            nextAgreement = "EULA";
        else {
            if ( presenter.currentDocument.equalsIgnoreCase("EULA") &&
                    presenter.legalConfig.privacypolicy == true )
                nextAgreement = "Privacy";
            else if (presenter.currentDocument.equalsIgnoreCase("Privacy") ||
                    presenter.currentDocument.equalsIgnoreCase("EULA") ) {
                if ( presenter.legalConfig.software)
                    nextAgreement = "SoftwareConsent";
                else
                    nextAgreement = "DONE";
            }
            else if ( !presenter.currentDocument.equalsIgnoreCase("SoftwareConsent"))
                nextAgreement = "EULA";
            else
                nextAgreement = "DONE";
        }

        if (nextAgreement == "DONE" ) {
            // Without a session nothing is recorded and no success event is posted, so the last
            // document stays on screen.
            if (presenter.session != null) {
                // Only agreements enabled in legalConfig are marked accepted, each stamped with
                // the app version name from the session.
                if (presenter.legalConfig.eula)
                    presenter.session.setEulaAccepted( true, presenter.session.getAppVersionName() );
                if (presenter.legalConfig.privacypolicy)
                    presenter.session.setPrivacyPolicyAccepted( true, presenter.session.getAppVersionName() );
                if (presenter.legalConfig.software)
                    presenter.session.setSoftwareConsentAccepted(true, presenter.session.getAppVersionName());
                LegalSuccessEvent successEvent = new LegalSuccessEvent();
                presenter.settings.post(successEvent);
            }
        } else {
            final ScrollView eulaView = (ScrollView) rootView
                    .findViewById(ViewIds2.scrollViewEULA);
            // The scroll view goes back to the top before the next document replaces the current
            // one.
            eulaView.scrollTo(0, eulaView.getTop());
            String agreementData = presenter.loadDocument(nextAgreement);
            final WebView webView = (WebView) rootView.findViewById(ViewIds2.eulaWebview);
            // The document text is loaded as HTML in UTF-8 with no base URL.
            webView.loadDataWithBaseURL(null, agreementData, "text/html", "utf-8", null);
        }
    }

    /**
     * True only when the stored fingerprint user is non-empty per StringUtils.isEmpty and equals
     * the current user's userName ignoring case; e.g. stored "DRIVER1" with userName "driver1"
     * gives true.
     */
    public static boolean isAccountMatching(LegalAgreementFragment legalAgreementFragment) {
        return (!StringUtils.isEmpty(legalAgreementFragment.turboDatasource.getCurrentUserFingerprintAuth())
                && legalAgreementFragment.turboDatasource.getCurrentUser().userName
                .equalsIgnoreCase(legalAgreementFragment.turboDatasource.getCurrentUserFingerprintAuth()));
    }
}
