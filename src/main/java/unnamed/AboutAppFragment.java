package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class AboutAppFragment extends BaseFragment implements AboutAppPresenter.View {

    public TextView applicationNameView;
    public TextView applicationVersionView;
    public TextView copyrightView;
    public AboutAppPresenter presenter;

    @Override
    public void setApplicationVersion(String appVersion) {
        applicationVersionView.setText(appVersion);
    }

    @Override
    public void setCopyright(String copyright) {
        copyrightView.setText(copyright);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // The last argument is false because the fragment framework attaches the returned view to
        // the container itself.
        final View view = inflater.inflate(LayoutResources.about, container, false);

        TurboApplication application = (TurboApplication) getActivity().getApplication();
        ConfigWrapper configWrapper = new ConfigWrapper(this);
        getActivity();
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
        // checkBuilderRequirement throws IllegalStateException when its argument is null; both
        // objects were just constructed, so these checks pass here.
        Preconditions.checkBuilderRequirement(configWrapper, ConfigWrapper.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // Dependencies are resolved through providers and injected into this fragment
        Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = Shortcuts.turboConfigurationProvider(applicationModule);
        Provider feedbackManagerProvider = Shortcuts.feedbackManagerProvider(applicationModule);
        Provider configurationManagerProvider = Shortcuts.configurationManagerProvider(applicationModule);
        Provider eventBusProvider = Shortcuts.eventBusProvider(applicationModule);
        // DoubleCheck.provider caches the first value it creates, so each get() on these wrapped
        // providers returns the same instance.
        Provider presenterViewProvider = DoubleCheck.provider(new PresenterViewFactory(configWrapper));
        Provider contextProvider = Shortcuts.contextProvider(applicationModule);
        turboDatasource = (AppPreferences) turboDatasourceProvider.get();
        turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (EventBus) eventBusProvider.get();
        // Because the datasource provider is DoubleCheck-wrapped, this second get() returns the
        // same preferences object already stored in turboDatasource.
        presenter = new AboutAppPresenter((AboutAppPresenter.View) presenterViewProvider.get(),
                (AppPreferences) turboDatasourceProvider.get(), (Context) contextProvider.get(),
                (TurboConfiguration) turboConfigurationProvider.get());

        applicationNameView = (TextView) view.findViewById(ViewIds.applicationName);
        applicationVersionView = (TextView) view.findViewById(ViewIds.applicationVersion);
        copyrightView = (TextView) view.findViewById(ViewIds.copyrightInformation);

        // The configured app name must match an existing string resource; otherwise getIdentifier
        // returns 0 and getString then throws Resources.NotFoundException.
        int identifier = presenter.context.getResources()
                .getIdentifier(presenter.turboConfiguration.getGMLongLocalizedAppName(), "string", presenter.context.getPackageName());
        presenter.view.setApplicationName(presenter.context.getString(identifier));
        // The version name from the preferences is substituted into the turbo_about_version format
        // string.
        presenter.view.setApplicationVersion(presenter.context.getString(StringResources.turbo_about_version,
                presenter.turboDatasource.getAppVersionName()));
        presenter.view.setCopyright(presenter.context.getString(StringResources.turbo_about_copyrightInfo));
        return view;
    }

    @Override
    public void setApplicationName(final String applicationName) {
        this.applicationNameView.setText(applicationName);
    }

}
