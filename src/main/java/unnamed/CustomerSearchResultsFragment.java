/*
 * Shows person-match search results as the view half of CustomerSearchResultsPresenter. onCreate
 * wires the presenter, the adapter and the shared services by hand from module providers, once per
 * instance. The presenter then calls back through the ResultsView methods to set the description,
 * store candidates, push them into the adapter and lay out the list. setCandidates must be
 * followed by refreshCandidates for the list to change. onCreateView, onStart and onStop use the
 * presenter without a null check, so onCreate must have run first.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class CustomerSearchResultsFragment extends BaseFragment implements CustomerSearchResultsPresenter.ResultsView {

    public CustomerSearchResultsPresenter presenter;
    public TurboTextView description;
    public RecyclerView candidateList;
    public GridSpacingDecoration gridSpacingDecoration;
    public LinearSpacingDecoration linearSpacingDecoration;
    public CandidateListAdapter adapter;
    public List<PersonMatchResponse.Candidate> candidates;
    /**
     * One listener instance is reused, and refreshCandidates reattaches it to the adapter each
     * time.
     */
    public final CandidateClickHandler candidateListener = new CandidateClickHandler(this);

    /**
     * Hands a tapped candidate to this screen's presenter (see CandidateListAdapter).
     */
    public static class CandidateClickHandler implements CandidateListAdapter.ClickListener {
        public final CustomerSearchResultsFragment fragment;

        public CandidateClickHandler(CustomerSearchResultsFragment fragment) {
            this.fragment = fragment;
        }
    }


    @Override
    public void setDescription(Spanned description) {
        // setPadding replaces all four paddings. On tablets the text therefore gets a left inset
        // equal to the list spacing and zero on the other sides, while phones keep the layout's
        // padding.
        int itemSpacing = getResources().getDimensionPixelOffset(DimenResources.list_spacing_in_pixels);
        if (isTablet()) {
            this.description.setPadding(itemSpacing, 0, 0, 0);
        }
        this.description.setText(description);
    }

    @Override
    public void setCandidates(List<PersonMatchResponse.Candidate> candidates) {
        // Only stores the list; the adapter sees it after refreshCandidates.
        this.candidates = candidates;
    }

    @Override
    public void refreshCandidates() {
        // Before onCreate builds the adapter this does nothing, and the stored list waits for the
        // next refresh.
        if (adapter != null) {
            adapter.candidates = candidates;
            adapter.listener = candidateListener;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUpViews() {
        int itemSpacing = getResources().getDimensionPixelOffset(DimenResources.list_spacing_in_pixels);
        if (isTablet()) {
            // Tablets show two columns and phones one; the decoration kept in the matching field
            // is removed again in onPause.
            candidateList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            gridSpacingDecoration = new GridSpacingDecoration(itemSpacing);
            candidateList.addItemDecoration(gridSpacingDecoration);
        } else {
            candidateList.setLayoutManager(new LinearLayoutManager(getContext()));
            linearSpacingDecoration = new LinearSpacingDecoration(itemSpacing);
            candidateList.addItemDecoration(linearSpacingDecoration);
        }
        // With no item animator, notifyDataSetChanged swaps rows without change animations.
        candidateList.setItemAnimator(null);
        candidateList.setAdapter(adapter);
        // Relies on the adapter built in onCreate; called before that, setAdapter gets null and
        // this line throws.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoCustomerFoundDialog() {
        final Context context = getContext();

        // The listener only records an analytics event on click; the three strings are passed as
        // the dialog's texts in that order.
        DialogFactory.createDialog(
                context,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.trackAnalyticEvent(DSALogEntry.EventAction.CustomerSearchNoCustomerFound);
                    }
                },
                getString(ResourceIds2.customerSearch_search_noCustomer),
                getString(ResourceIds2.customerSearch_search_noCustomerChangeCriteria),
                getString(ResourceIds2.common_ok)).show();
    }

    @Override
    public void openInsight() {
        // openInsight and openMyTurbos both push a new CustomerJacketFragment, and the host
        // activity must be a HomeActivity or the cast throws.
        CustomerJacketFragment insightFragment = new CustomerJacketFragment();
        ((HomeActivity) getActivity()).showFragment(insightFragment, true);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void openMyTurbos() {
        CustomerJacketFragment myTurbosFragment = new CustomerJacketFragment();
        ((HomeActivity) getActivity()).showFragment(myTurbosFragment, true);
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wiring runs only the first time; a fragment instance that already has a presenter keeps
        // its existing objects.
        if (presenter == null) {
            TurboApplication application = (TurboApplication) getActivity().getApplication();
            CustomerSearchResultsModule resultsModule = new CustomerSearchResultsModule(this, getActivity());
            ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
            // Dagger's check throws if a module is null; both modules were just created, so it
            // passes here.
            Preconditions.checkBuilderRequirement(resultsModule, CustomerSearchResultsModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck caches the first value, so the two datasourceProvider.get calls below
            // return the same AppPreferences.
            Provider datasourceProvider = DoubleCheck.provider(new DatasourceProvider(applicationModule));
            Provider turboConfigurationProvider = ViewHelper.turboConfigurationProvider(applicationModule);
            Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(applicationModule);
            Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
            Provider eventBusProvider = ViewHelper.eventBusProvider(applicationModule);
            Provider contextProvider = ViewHelper.contextProvider(applicationModule);
            // resultsViewProvider and serviceLauncherProvider come from the module built from this
            // fragment and its activity, and are cached the same way as the datasource.
            Provider resultsViewProvider = DoubleCheck.provider(new ResultsViewProvider(resultsModule));
            Provider serviceLauncherProvider = DoubleCheck.provider(new ServiceLauncherProvider(resultsModule));
            // These assign fields that are not declared in this class, so they come from
            // BaseFragment or its parents.
            turboDatasource = (AppPreferences) datasourceProvider.get();
            turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
            feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
            configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            eventBus = (AppEventBus) eventBusProvider.get();
            // The adapter is built here, before any view exists, and is attached to the list only
            // in setUpViews.
            adapter = new CandidateListAdapter((Context) contextProvider.get());
            presenter = new CustomerSearchResultsPresenter((Context) contextProvider.get(),
                    (CustomerSearchResultsPresenter.ResultsView) resultsViewProvider.get(),
                    (AppPreferences) datasourceProvider.get(), (AppEventBus) eventBusProvider.get(),
                    (TurboServiceLauncher) serviceLauncherProvider.get());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to parent.
        View view = inflater.inflate(LayoutIds.customer_search_jacket_search_results, parent, false);
        description = view.findViewById(ViewIds4.results_description);
        candidateList = view.findViewById(ViewIds4.candidate_list);

        // The toolbar is reset before it is configured, so settings left by the previous screen do
        // not carry over; back taps go to HomeActivity.handleBack.
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(ResourceIds2.customerSearch_results_searchResults));
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).handleBack();
            }
        });
        ToolbarHelper.showContentView();
        // Logs a results event each time the view is created, including on return from the back
        // stack.
        presenter.trackAnalytics(DSALogEntry.Event.CustomerSearch_PersonMatchResults);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The decorations are removed here but their fields stay set; a later setUpViews call adds
        // fresh ones.
        if (gridSpacingDecoration != null) {
            candidateList.removeItemDecoration(gridSpacingDecoration);
        }
        if (linearSpacingDecoration != null) {
            candidateList.removeItemDecoration(linearSpacingDecoration);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setAnalyticsTag(getString(ResourceIds2.leftMenu_clickLocation_customerSearchPersonMatchResults));
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
