/*
 * Lists the customers found by a manifest search. onCreate wires the presenter, adapter and shared
 * services by hand from application-level providers, and the presenter pushes results in through
 * setResults followed by showResults. A row tap goes back to the presenter as a detail search,
 * which leads to the candidate choice or the customer jacket, each opened as a new fragment
 * through HomeActivity. setUpViews picks the layout and spacing for the device, and onPause takes
 * the spacing off again. onStart and onStop pair the presenter's lifecycle with a back stack
 * listener that restores this screen's toolbar when a fragment above it is popped.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Shows manifest search results in a two-column grid on tablets and a list otherwise. The
 * presenter drives it through SearchResultsView.
 */
public class ManifestSearchResultsFragment extends BaseFragment
        implements SearchResultsPresenter.SearchResultsView {

    /**
     * Assigned in onCreateView; setUpViews and onPause use it, so both must run only after a view
     * exists.
     */
    public RecyclerView resultsList;
    /**
     * Holds the latest results between setResults and showResults; it stays null until setResults
     * runs, and showResults passes that null to the adapter as is.
     */
    public ExtCustomerInformationDetail[] customers;
    /**
     * Only one of the two decorations is created per setUpViews call, chosen by isTablet; each is
     * kept so onPause can remove the exact instance that was added.
     */
    public GridSpacingDecoration gridSpacingDecoration;
    public LinearSpacingDecoration linearSpacingDecoration;
    /**
     * Built in onCreate before any view exists, so it and its data outlive view recreation;
     * setUpViews attaches it to each new list.
     */
    public ManifestResultsAdapter adapter;
    public TurboTextView descriptionView;
    public SearchResultsPresenter presenter;
    /**
     * One listener per fragment, handed to the adapter on every showResults call.
     */
    public final ManifestResultsAdapter.CustomerClickListener adapterListener =
            new ManifestResultsAdapter.CustomerClickListener() {
                @Override
                public void onCustomerClick(ExtCustomerInformationDetail customer) {
                    presenter.clearSelectedCandidate(); // a row chosen after Back from another's jacket
                    presenter.searchByDetail(customer);
                }
            };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies are built only while the presenter is missing, so a second onCreate on this
        // instance keeps them. onCreateView and onStart use the presenter and rely on this having
        // run.
        if (presenter == null) {
            // The casts assume the activity's application is a TurboApplication; getActivity is
            // non-null while the fragment is in onCreate.
            TurboApplication application = (TurboApplication) this.getActivity().getApplication();

            ActivityContextHolder activityContextModule = new ActivityContextHolder(this, this.getActivity());

            ApplicationModule applicationModule = new ApplicationModule(application, this.getActivity());
            // Both modules were just constructed, so these non-null checks always pass.
            Preconditions.checkBuilderRequirement(activityContextModule, ActivityContextHolder.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            ProviderModule dataSourceFactory = new ProviderModule(applicationModule);
            // The datasource, service launcher and view providers are each read more than once
            // below, and the memoized wrappers sit around exactly these.
            Provider datasourceProvider = DoubleCheck.provider(dataSourceFactory);
            // These providers are not wrapped in DoubleCheck here; each is read once below except
            // context, which is read again for the presenter.
            Provider turboConfiguration = ViewHelper.turboConfigurationProvider(applicationModule);
            Provider feedbackManger = ViewHelper.feedbackManagerProvider(applicationModule);
            Provider configurationManger = ViewHelper.configurationManagerProvider(applicationModule);
            Provider eventBus = ViewHelper.eventBusProvider(applicationModule);
            Provider context = ViewHelper.contextProvider(applicationModule);
            Provider turboServiceLauncherProvider = DoubleCheck.provider(new ServiceLauncherFactory(activityContextModule));
            Provider customerSearchViewProvider = DoubleCheck.provider(
                    new SearchResultsViewFactory(activityContextModule));

            // These assign inherited fields, giving BaseFragment's copies of the services; the
            // presenter receives its own reads of the providers below.
            turboDatasource = (AppPreferences) datasourceProvider.get();
            this.turboConfiguration = (TurboConfiguration) turboConfiguration.get();
            this.feedbackManager = (FeedbackManager) feedbackManger.get();
            this.configurationManager = (ConfigurationManager) configurationManger.get();
            this.eventBus = (EventBus) eventBus.get();

            // The adapter exists before any view. The presenter gets the view from
            // customerSearchViewProvider, not from this directly.
            adapter = new ManifestResultsAdapter((Context) context.get(), (TurboServiceLauncher) turboServiceLauncherProvider.get());
            // Built last; datasourceProvider and turboServiceLauncherProvider are memoized, so the
            // presenter shares the datasource and launcher objects already handed out, while
            // eventBus is read again from a provider that is not memoized here.
            presenter = new SearchResultsPresenter(
                    (Context) context.get(),
                    (SearchResultsPresenter.SearchResultsView) customerSearchViewProvider.get(),
                    (AppPreferences) datasourceProvider.get(),
                    (EventBus) eventBus.get(),
                    (TurboServiceLauncher) turboServiceLauncherProvider.get());

        }
    }

    @Override
    public void showCandidateChoice() {
        // The host activity must be a HomeActivity, or the cast throws.
        CustomerSearchResultsFragment fragment = new CustomerSearchResultsFragment();
        ((HomeActivity) this.getActivity()).showFragment(fragment, true);
    }

    @Override
    public void showCustomerJacket() {
        // Opened through HomeActivity in the same way as showCandidateChoice, with the jacket in
        // place of the candidate list.
        CustomerJacketFragment jacket = new CustomerJacketFragment();
        ((HomeActivity) this.getActivity()).showFragment(jacket, true);
    }

    @Override
    public void showLoading() {
        // showLoading and dismissProgressDialog map the presenter's calls onto the inherited
        // progress dialog methods.
        showProgressDialog();
    }

    @Override
    public void setUpViews() {
        // Each call adds a spacing decoration and keeps it in a field so onPause can remove it.
        // Without that, repeated setup would stack the spacing.
        final int pixelOffset = this.getResources().getDimensionPixelOffset(DimenRes.list_spacing_in_pixels);

        RecyclerView.LayoutManager layoutManager;
        if (this.isTablet()) {
            // Tablets get a grid two spans wide; the other branch uses a vertical list.
            layoutManager = new GridLayoutManager(this.getContext(), 2);
            this.resultsList.setLayoutManager(layoutManager);
            this.gridSpacingDecoration = new GridSpacingDecoration(pixelOffset);
            this.resultsList.addItemDecoration(this.gridSpacingDecoration);
        } else {
            layoutManager = new LinearLayoutManager(this.getContext());
            this.resultsList.setLayoutManager(layoutManager);
            this.linearSpacingDecoration = new LinearSpacingDecoration(pixelOffset);
            this.resultsList.addItemDecoration(this.linearSpacingDecoration);
        }

        // A null animator turns off item change animations on dataset refreshes.
        this.resultsList.setItemAnimator(null);
        // The adapter was built in onCreate and may already hold customers, so notifying here
        // redraws any results that arrived before this view existed.
        this.resultsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure() {
        // The button listener does nothing of its own.
        StringUtils.createAlertDialog(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                    }
                },
                null, getString(ResourceIds2.common_error), getString(ResourceIds2.common_ok)).show();
    }

    @Override
    public void setResults(final ExtCustomerInformationDetail[] results) {
        // Only stores the results. Nothing is shown until showResults hands them to the adapter.
        customers = results;
    }

    @Override
    public void setResultsDescription(final Spanned description) {
        // Non-tablets keep whatever padding the layout gives; on tablets top, right and bottom
        // padding are set to zero along with the left offset.
        int offsetPixels = this.getResources().getDimensionPixelOffset(DimenRes.list_spacing_in_pixels);
        // Only on tablets does the description get left padding equal to the list spacing.
        if (this.isTablet()) {
            this.descriptionView.setPadding(offsetPixels, 0, 0, 0);
        }
        this.descriptionView.setText(description);
    }

    @Override
    public void showResults() {
        // Results arriving before onCreate built the adapter are not shown here.
        ManifestResultsAdapter adapter = this.adapter;
        if (adapter != null) {
            // The adapter reads customers and listener as fields, so both are assigned before
            // notifying.
            adapter.customers = this.customers;
            adapter.listener = this.adapterListener;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initialize a new view for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up again each time the view is created, replacing references to any
        // earlier view.
        View view = inflater.inflate(LayoutIds.customer_search_manifest_search_results, container, false);
        this.descriptionView = (TurboTextView) view.findViewById(ViewIds4.results_description);
        this.resultsList = (RecyclerView) view.findViewById(ViewIds4.customer_list);

        // The toolbar is set up on every view creation, so this screen's title and back button
        // replace whatever the previous screen left.
        showOwnToolbar();

        // Relies on onCreate having built the presenter.
        presenter.trackAnalytics(DSALogEntry.Event.CustomerSearch_ManifestResult);
        return view;
    }

    /** The results' toolbar: its title and its own back button. */
    public void showOwnToolbar() {
        // The toolbar is reset first, so the title and back handler below go onto a reset toolbar.
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(ResourceIds2.customerSearch_results_searchResults));
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            // Toolbar Back goes through HomeActivity.handleBack, so the host must be a
            // HomeActivity or the cast throws.
            @Override
            public void onClick(final View view) {
                ((HomeActivity) ManifestSearchResultsFragment.this.getActivity()).handleBack();
            }
        });
        ToolbarHelper.showContentView();
    }

    /** Back on this screen after the jacket over it closed: its toolbar again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // getFragmentManager is null once the fragment is detached. The toolbar is redone only
            // when this exact fragment, compared by identity, is again the one in its container; a
            // change that leaves another fragment on top is ignored.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == ManifestSearchResultsFragment.this) {
                showOwnToolbar();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Only decorations stored by setUpViews are removed, and resultsList must already exist.
        if (this.gridSpacingDecoration != null) {
            this.resultsList.removeItemDecoration(this.gridSpacingDecoration);
        }
        if (this.linearSpacingDecoration != null) {
            this.resultsList.removeItemDecoration(this.linearSpacingDecoration);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            // Clears any candidate left selected before returning to this screen.
            presenter.clearSelectedCandidate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The analytics tag is set on every start, before the presenter starts.
        this.setAnalyticsTag(this.getString(ResourceIds2.leftMenu_clickLocation_customerSearchManifestResults));
        // Paired with presenter.onStop in onStop.
        presenter.onStart();
        // Registered here and removed in onStop, so the toolbar listener only runs while the
        // fragment is started.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The reverse of onStart's order: the listener is removed first, then the presenter stops.
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        presenter.onStop();
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }
}
