/*
 * Shows a screen of underlined links and decides whether a help section is visible. onCreateView
 * inflates the layout, resets the toolbar, builds the presenter and its dependencies by hand from
 * PresenterModule and AppModule, and logs an analytics event. It then shows the help container
 * only when the first family-first entry of the stored access token has payroll type SALARY and
 * employee type ACTIVE. Each link gets a click listener that holds this fragment.
 * showLeaveAppDialog asks for confirmation before openUrl starts an ACTION_VIEW intent for the
 * URL.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.FamilyFirst;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Fragment that shows a list of external links to the user.
 */
public class UsefulLinksFragment extends BaseFragment implements UsefulLinksPresenter.UsefulLinksView {

    public TextView familyFirstLink;
    public TextView recallsLink;
    public TextView helpLink;

    public LinearLayout containerLayout;

    /**
     * Created in onCreateView; showLeaveAppDialog reads its view and configuration, so the dialog
     * must not be shown before the view is created.
     */
    public UsefulLinksPresenter presenter;

    @Override
    public void hideContainer() {
        containerLayout.setVisibility(View.GONE);
    }

    /**
     * If no installed app handles the ACTION_VIEW intent, startActivity throws
     * ActivityNotFoundException.
     */
    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showContainer() {
        containerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(LayoutResources.useful_links, container, false);

        // Set up the toolbar
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(StringResources.turbo_usefulLinks));
        ToolbarHelper.showContentView();

        familyFirstLink = (TextView) v.findViewById(IdResources.gmFamilyFirstWebsiteLink);
        recallsLink = (TextView) v.findViewById(IdResources.gmRecallsWebsiteLink);
        helpLink = (TextView) v.findViewById(IdResources.howToHelpCustomerWebsiteLink);
        containerLayout = (LinearLayout) v.findViewById(IdResources.howToHelpCustomerContainer);

        // Wire up the dependencies by hand
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        PresenterModule presenterModule = new PresenterModule(this);
        getActivity();
        AppModule appModule = new AppModule(application, getActivity());
        Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        // DoubleCheck caches the first instance it creates, so each of the two get calls on
        // datasourceProvider and on viewProvider returns the same object. The other providers are
        // not wrapped here.
        Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(appModule));
        Provider configurationProvider = ViewHelper.turboConfigurationProvider(appModule);
        Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(appModule);
        Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(appModule);
        Provider eventBusProvider = ViewHelper.eventBusProvider(appModule);
        Provider viewProvider = DoubleCheck.provider(new UsefulLinksViewFactory(presenterModule));
        // These assign dependency fields that the fragment inherits.
        turboDatasource = (AppPreferences) datasourceProvider.get();
        turboConfiguration = (TurboConfiguration) configurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (AppEventBus) eventBusProvider.get();
        presenter = new UsefulLinksPresenter((UsefulLinksPresenter.UsefulLinksView) viewProvider.get(),
                (AppPreferences) datasourceProvider.get(), (TurboConfiguration) configurationProvider.get(),
                (AppEventBus) eventBusProvider.get());
        presenter.trackAnalytics(DSALogEntry.Event.UsefulLinks);

        // The help container is only shown to active salaried employees
        UsefulLinksPresenter linksPresenter = presenter;
        // Reads the token from the presenter's datasource. A null token, a null or empty array, or
        // a null entry, details or payroll type all fall back to an empty payroll type, which
        // hides the container.
        AccessTokenResponse response = linksPresenter.turboDatasource.getAccessToken();
        String employeeType = "";
        FamilyFirst[] familyFirst;
        String payrollType;
        // Only element 0 of a non-empty familyfirst array is read.
        if (response != null && (familyFirst = response.familyfirst) != null && familyFirst.length > 0 && familyFirst[0] != null && familyFirst[0].details != null
                && familyFirst[0].details.payrollType != null) {
            payrollType = familyFirst[0].details.payrollType;
        } else {
            payrollType = "";
        }
        // Case is ignored, so "salary" and "Salary" both pass; any other value, including the
        // empty string, hides the container.
        if (payrollType.equalsIgnoreCase("SALARY")) {
            // The token is fetched again here, and its first entry is read for the employee type,
            // which stays empty when absent.
            AccessTokenResponse employeeResponse = linksPresenter.turboDatasource.getAccessToken();
            if (employeeResponse != null) {
                FamilyFirst[] employeeFamilyFirst = employeeResponse.familyfirst;
                if (employeeFamilyFirst[0] != null && employeeFamilyFirst[0].details != null
                        && employeeFamilyFirst[0].details.employeeType != null) {
                    employeeType = employeeFamilyFirst[0].details.employeeType;
                }
            }
            // Example: payroll "SALARY" with employee type "active" shows the container, while
            // "RETIRED" or a missing type hides it.
            if (employeeType.equalsIgnoreCase("ACTIVE")) {
                linksPresenter.view.showContainer();
            } else {
                linksPresenter.view.hideContainer();
            }
        } else {
            linksPresenter.view.hideContainer();
        }

        // OR-ing in the underline flag keeps any paint flags the TextView already has.
        familyFirstLink.setPaintFlags(familyFirstLink.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        familyFirstLink.setOnClickListener(new FamilyFirstLinkClickListener(this));

        recallsLink.setPaintFlags(recallsLink.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        recallsLink.setOnClickListener(new RecallsLinkClickListener(this));

        helpLink.setPaintFlags(helpLink.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        helpLink.setOnClickListener(new HelpLinkClickListener(this));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so returning to the screen tags analytics again.
        setAnalyticsTag(getString(StringResources.leftMenu_clickLocation_usefullinks));
    }

    @Override
    public void showLeaveAppDialog(final String url) {
        // The first listener opens the URL through the presenter's view and the second does
        // nothing; the message includes the configuration's long app name.
        StringUtils.createConfirmDialog(getActivity(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.view.openUrl(url);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //User chose to stay
                    }
                }, getString(StringResources.turbo_usefulLinks_aboutToLeaveApp, presenter.configuration.getLongAppName()),
                getString(StringResources.common_ok),
                getString(StringResources.common_cancel)).show();
    }
}
