/*
 * Builds an About screen of tabs. On the first view creation it inflates the layout, assembles
 * dependencies from two Dagger modules, creates an AboutPresenter, and then fires the presenter's
 * listener callbacks, which this class implements, so that each adds one tab. Each tab header
 * comes from getTabDetails, and each tab hosts AboutAppFragment or a LegalFragment whose
 * "legalItem" argument selects the document. The tab host must be attached and set up before any
 * callback adds a tab, and setupTabs runs after the last one. The built view is cached in rootView
 * and reused on later calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.CustomFragmentTabHost;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class AboutFragment extends BaseFragment implements AboutPresenter.PresenterListener {
    public AboutPresenter presenter;
    public View rootView;
    public CustomFragmentTabHost tabHost;
    public HorizontalScrollView scrollView;
    /**
     * Stored by onCreateView and read by getTabDetails, so it must be set before any tab header is
     * built.
     */
    public LayoutInflater inflater;
    /**
     * Holds the last spec built by getTabDetails and is overwritten on each call.
     */
    public TabHost.TabSpec tabSpec;

    public AboutFragment() {
    }

    /**
     * Adds the terms tab, a LegalFragment whose legalItem argument is "EULA".
     */
    @Override
    public void onShareRequested() {
        Bundle params = new Bundle();
        params.putString("legalItem", "EULA");
        this.tabHost.addTab(this.getTabDetails(this.getString(StringResources.turbo_about_terms)), LegalFragment.class, params);
    }

    /**
     * Adds the about tab, whose AboutAppFragment receives no arguments.
     */
    @Override
    public void onEditRequested() {
        this.tabHost.addTab(this.getTabDetails(this.getString(StringResources.turbo_about_about)), AboutAppFragment.class, (Bundle)null);
    }

    /**
     * Adds the privacy statement tab, with legalItem "Privacy".
     */
    @Override
    public void onCardHidden() {
        Bundle params = new Bundle();
        params.putString("legalItem", "Privacy");
        this.tabHost.addTab(this.getTabDetails(this.getString(StringResources.turbo_about_privacyStatement)), LegalFragment.class, params);
    }

    /**
     * Adds the software consent tab, with legalItem "SoftwareConsent"; onCreateView reaches it
     * only through the country check.
     */
    @Override
    public void onHoursRequested() {
        Bundle params = new Bundle();
        params.putString("legalItem", "SoftwareConsent");
        this.tabHost.addTab(this.getTabDetails(this.getString(StringResources.turbo_about_softwareConsent)), LegalFragment.class, params);
    }

    /**
     * On non-tablets this passes scrollView, the "scrollX" property and 125 to
     * ParcelReader.animateProperty; on tablets it does nothing.
     */
    @Override
    public void onEmailRequested() {
        if (!this.isTablet()) {
            ParcelReader.animateProperty(this.scrollView, "scrollX", 125);
        }

    }

    /**
     * The header text serves as both the tab tag and its label, so two headers with the same text
     * share a tag. The indicator view is inflated with no parent, styled as an unselected tab, and
     * the spec is also kept in tabSpec.
     */
    public final TabHost.TabSpec getTabDetails(String tabHeader) {
        this.tabSpec = this.tabHost.newTabSpec(tabHeader);
        View view = this.inflater.inflate(LayoutResources.tab_segment_header, (ViewGroup)null);
        TextView headerTextView = (TextView)view.findViewById(ViewIds.textViewTabHeaderText);
        headerTextView.setText(tabHeader);
        headerTextView.setTextAppearance(this.getActivity(), StyleResources.dsa_unselected_tab_text);
        this.tabSpec.setIndicator(view);
        return this.tabSpec;
    }

    /**
     * Adds the open source tab, with legalItem "OpenSource".
     */
    @Override
    public void onSmsRequested() {
        Bundle params = new Bundle();
        params.putString("legalItem", "OpenSource");
        this.tabHost.addTab(this.getTabDetails(this.getString(StringResources.turbo_about_openSource)), LegalFragment.class, params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // rootView outlives view recreation, so this block runs once per fragment instance and
        // later calls return the cached tree.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(LayoutResources.about_dsa, container, false);
            this.scrollView = (HorizontalScrollView) this.rootView.findViewById(ViewIds.horizontalScrollView);
            ToolbarHelper.resetToolbar();
            TurboApplication application = (TurboApplication)this.getActivity().getApplication();
            AboutModule aboutModule = new AboutModule(this);
            this.getActivity();
            ApplicationModule rawModule = new ApplicationModule(application, this.getActivity());
            // Both modules are passed to Preconditions.checkBuilderRequirement before any provider is built from them.
            Preconditions.checkBuilderRequirement(aboutModule, AboutModule.class);
            Preconditions.checkBuilderRequirement(rawModule, ApplicationModule.class);

            // DoubleCheck memoizes the value, so this provider's get() here and again in the
            // presenter constructor yields the same preferences object.
            Provider apreferencesProvider = DoubleCheck.provider(new ProvidedValueFactory(rawModule));
            Provider turboconfigurationProvider = ViewHelper.turboConfigurationProvider(rawModule);
            Provider feedbackProvider = ViewHelper.feedbackManagerProvider(rawModule);
            Provider configurationProvider = ViewHelper.configurationManagerProvider(rawModule);
            Provider eventbusProvider = ViewHelper.eventBusProvider(rawModule);
            Provider presenterprovider = DoubleCheck.provider(new ProvidesFactory(aboutModule));


            // These inherited fields are filled from the same providers that the presenter is
            // built from next.
            this.turboDatasource = (AppPreferences)apreferencesProvider.get();
            this.turboConfiguration = (TurboConfiguration)turboconfigurationProvider.get();
            this.feedbackManager = (FeedbackManager)feedbackProvider.get();
            this.configurationManager = (ConfigurationManager)configurationProvider.get();
            this.eventBus = (EventBus)eventbusProvider.get();
            this.presenter = new AboutPresenter((AboutPresenter.PresenterListener)presenterprovider.get(), (AppPreferences)apreferencesProvider.get(), (TurboConfiguration)turboconfigurationProvider.get(), (EventBus)eventbusProvider.get());

            // The about-app title string is a format pattern, filled with the configuration's
            // short app name.
            ToolbarHelper.setToolbarTitle(String.format(this.getContext().getString(StringResources.turbo_about_aboutApp), this.presenter.configuration.getShortAppName()));
            ToolbarHelper.hideContentView();
            this.presenter.trackAnalytics(DSALogEntry.Event.AboutDSA);
            // The host is attached to the scroll view and set up with the child fragment manager
            // and tabcontent container, so the callbacks below have a host to add tabs to.
            this.tabHost = (CustomFragmentTabHost)this.rootView.findViewById(android.R.id.tabhost);
            this.tabHost.attach(this.scrollView, this.getActivity());
            this.tabHost.setup(this.getActivity(), this.getChildFragmentManager(), android.R.id.tabcontent);
            AboutPresenter presenter = this.presenter;
            SessionInfo loggedInUser = presenter.turboDatasource.getCurrentUser();
            // The order of these calls sets the tab order: about, terms, privacy, software consent
            // when present, open source. Because equalsIgnoreCase is used, a session key of "ca"
            // gives five tabs and any other key gives four.
            presenter.listener.onEditRequested();
            presenter.listener.onShareRequested();
            presenter.listener.onCardHidden();
            // The software consent tab is only added for Canada
            if (loggedInUser.sessionKey.equalsIgnoreCase(Locale.CANADA.getCountry())) {
                presenter.listener.onHoursRequested();
            }

            presenter.listener.onSmsRequested();
            presenter.listener.onEmailRequested();
            // Runs once, after the last tab has been added.
            this.tabHost.setupTabs();
        }

        return this.rootView;
    }

    /**
     * Sets the analytics tag on every resume, not only on the first build.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.setAnalyticsTag(this.getString(StringResources.leftMenu_clickLocation_aboutDSA));
    }
}
