/*
 * Builds its presenter by hand in onCreateView from modules created on the spot, then lays out a
 * rules WebView above a request button. The button hands control to the presenter, which reports
 * back through showSuccess or showFailure. onResume and onPause forward the lifecycle to the
 * presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.rest.sdk.request.BaseRequest;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Second step of obtaining an authorization key: shows the program rules (argument "param2") and
 * sends the key request (argument "param1") when the user asks for the key. On success the
 * obtain-authorization screen, which receives the key on the event bus, is shown again.
 */
public class AuthorizationResultFragment extends BaseFragment implements FamilyFirstAuthPresenter.FFAuthView {
    public FamilyFirstAuthPresenter presenter;
    public WebView rulesView;
    public Button requestButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        ProviderModuleTwo providerModule = new ProviderModuleTwo(this);
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
        // Each check throws if its module is null, as a generated component builder would.
        Preconditions.checkBuilderRequirement(providerModule, ProviderModuleTwo.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        // DoubleCheck caches the first result, so the presenter's view is resolved once from the
        // module built around this fragment.
        Provider viewProvider = DoubleCheck.provider(new ProvidesSecondaryFactory(providerModule));
        // These fill fields inherited from BaseFragment, so the fragment and its presenter share
        // the same preference store and event bus.
        turboDatasource = applicationModule.provideAppPreferences();
        eventBus = applicationModule.provideEventBus();
        Context context = applicationModule.provideContext();
        // The "param1" argument must hold a serializable BaseRequest; the presenter sends it when
        // the key is requested.
        presenter = new FamilyFirstAuthPresenter((FamilyFirstAuthPresenter.FFAuthView) viewProvider.get(), context, eventBus,
                new TurboServiceLauncher(context), (BaseRequest) getArguments().getSerializable("param1"), turboDatasource);

        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(android.graphics.Color.WHITE); // opaque over the form it was opened from
        rulesView = new WebView(getActivity());
        String rules = (String) getArguments().getSerializable("param2");
        // A missing "param2" loads an empty string, giving a blank page rather than an error.
        rulesView.loadDataWithBaseURL(null, rules == null ? "" : rules, "text/html", "UTF-8", null);
        // A height of 0 with weight 1 lets the WebView take all the space the button does not
        // need, which keeps the button at the bottom.
        view.addView(rulesView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        requestButton = new Button(getActivity());
        requestButton.setText(StringResources.obtainAuth_getAuthCodeButton);
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestAuth();
            }
        });
        view.addView(requestButton);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void showSuccess() {
        // Goes through the activity's own back handling, returning to the screen this fragment was
        // opened over.
        getActivity().onBackPressed();
    }

    @Override
    public void showFailure() {
        StringUtils.buildDialog(getActivity(), null, "", getString(StringResources.obtainAuth_errorMessage),
                getString(StringResources.common_ok)).show();
    }

    @Override
    public void logEvent(DSALogEntry.EventAction eventAction) {
        presenter.trackAnalyticEvent(eventAction);
    }

    @Override
    public String getPluginName() {
        // The fully qualified class name is what identifies this screen as a plugin.
        return AuthorizationResultFragment.class.getName();
    }
}
