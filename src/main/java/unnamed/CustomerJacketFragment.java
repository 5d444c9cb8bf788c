/*
 * Displays one customer search result as a RecyclerView list fed by a CustomerSearchAdapter and
 * driven by a CustomerJacketPresenter. onCreate assembles the presenter, adapter and inherited
 * services once, by hand, from factory providers. The CustomerJacketView overrides then only store
 * data and listeners on the adapter, first merging manifest and person-match contact fields where
 * both are present. Nothing is redrawn until updateActions calls notifyDataSetChanged. onStart
 * registers the back-stack listener and starts the presenter; onStop removes the listener and the
 * sticky header decoration and stops the presenter.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.SalesLead;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchFullResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.PostalAddress;
import com.gm.dsa.rest.sdk.response.search_manifest.TelephoneCommunication;
import com.gm.dsa.rest.sdk.response.search_manifest.URICommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Shows one customer search result. It merges manifest and person-match data into one detail
 * record that the adapter renders.
 */
public class CustomerJacketFragment extends BaseFragment implements CustomerJacketPresenter.CustomerJacketView, ClickListener {

    /**
     * Built once in onCreate. onCreateView, onStart and onStop use it without a null check, so
     * they rely on onCreate having run first.
     */
    public CustomerJacketPresenter presenter;

    /**
     * Created just before the presenter; every show method and setUpViews write to this single
     * adapter.
     */
    public CustomerSearchAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Null until showRewards stores a response. showRewardsSection copies whatever is held at that
     * moment, null included.
     */
    public RewardsResponse rewards;

    /**
     * The list passed to setSalesLeads, kept by reference. showSalesLeadList sorts it in place, so
     * the caller's list is reordered too.
     */
    public List<SalesLead> salesLeads;

    public StickyHeaderDecoration stickyHeaderDecoration;

    /**
     * Forwards a lead row's clicks to the presenter along with the row position; showSalesLeadList
     * installs it on the adapter.
     */
    public CustomerSearchAdapter.SalesLeadListener salesLeadListener = new CustomerSearchAdapter.SalesLeadListener() {
        @Override
        public void onModelDetailsClick(int position, SalesLead salesLead) {
            presenter.startModelsOverview(position, salesLead);
        }

        @Override
        public void onVinClick(int position, SalesLead salesLead, String vin) {
            presenter.startVinDetails(position, salesLead, vin);
        }
    };

    /**
     * Installed on the adapter by showCustomerDetails; a click on the rewards detail opens the
     * presenter's rewards dialog.
     */
    public CustomerSearchAdapter.CustomerInfoListener customerInfoListener = new CustomerSearchAdapter.CustomerInfoListener() {
        @Override
        public void onMyRewardsDetailClick(RewardsResponse rewards) {
            presenter.showRewardsDialog(rewards);
        }
    };

    /**
     * Passed to the adapter by showVehicles; it overrides no methods.
     */
    public CustomerSearchAdapter.ManifestListener manifestListener = new CustomerSearchAdapter.ManifestListener() {

    };

    /**
     * Sorts newest first. A lead whose creation date does not parse goes after one that does.
     */
    public class CreationDateComparator implements Comparator<SalesLead> {

        @Override
        public int compare(SalesLead lhs, SalesLead rhs) {
            // Example: if lhs parses to an earlier date than rhs, cd2.compareTo(cd1) is positive,
            // so lhs sorts after rhs and the later lead comes first.
            Date cd1 = CustomerFormatter.parseDate(lhs.getCreationDate());
            Date cd2 = CustomerFormatter.parseDate(rhs.getCreationDate());
            // These null checks run before compareTo, which would throw on a null date.
            if(cd1 == null) return 1;
            if(cd2 == null) return -1;
            return cd2.compareTo(cd1);
        }
    }

    @Override
    public void setSalesLeads(List<SalesLead> salesLeads) {
        this.salesLeads = salesLeads;
    }

    @Override
    public void setUpViews() {
        // Needs recyclerView from onCreateView and adapter from onCreate; calling it before either
        // has run throws a NullPointerException.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // onStop removes this decoration, and each call here adds a new one.
        stickyHeaderDecoration = new StickyHeaderDecoration(getContext(), DimenRes.single_search_sticky_height);
        recyclerView.addItemDecoration(stickyHeaderDecoration);
        // Redraws so that data the show methods stored before the list was set up becomes visible.
        adapter.notifyDataSetChanged();
    }

    /**
     * The manifest record is edited in place. Person-match data fills only the fields the manifest
     * leaves empty.
     */
    @Override
    public void showCandidateWithManifest(PersonMatchResponse.Candidate personMatchResponse,
                                          ManifestSearchFullResponse manifestSearchFullResponse) {
        // The manifest response must carry a detail record, since it is used without a null check.
        // The edits below change that same object rather than a copy.
        ExtCustomerInformationDetail extCustomerInformationDetail = manifestSearchFullResponse.getExtCustomerInformationDetail();
        // The candidate's email is copied only when the manifest has no URI or an empty one, and
        // only when a candidate exists.
        if (extCustomerInformationDetail.getURICommunication() == null || extCustomerInformationDetail.getURICommunication().getURIID() == null || extCustomerInformationDetail.getURICommunication().getURIID().isEmpty()) {
            // For a non-null candidate, emailAddress must be non-null, because it is read with
            // isEmpty.
            if (personMatchResponse != null && !personMatchResponse.emailAddress.isEmpty()) {
                URICommunication uriCommunication = new URICommunication();
                uriCommunication.setURIID(personMatchResponse.emailAddress);
                extCustomerInformationDetail.setURICommunication(uriCommunication);
            }
        }
        // The address is replaced only if it is missing or has a blank first line and the
        // candidate has addresses.
        if ((extCustomerInformationDetail.getPostalAddress() == null || extCustomerInformationDetail.getPostalAddress().getLineOne().isEmpty()) && personMatchResponse.getPersonalAddressList() != null && !personMatchResponse.getPersonalAddressList().isEmpty()) {
            // An existing address must have a non-null first line, because the condition above
            // reads getLineOne with isEmpty. A fresh record is built here and filled only from a
            // primary entry.
            PostalAddress addrs = new PostalAddress();
            List<PersonMatchResponse.PersonalAddress> personalAddresses = personMatchResponse.getPersonalAddressList();
            // Example: entries marked No, YES and Yes, in that order, copy the second, because the
            // match ignores case; entries with a null isPrimary are skipped.
            for (PersonMatchResponse.PersonalAddress pa : personalAddresses) {
                // The first address marked "Yes" (any case) wins. If none is marked, an empty
                // PostalAddress still replaces the old one.
                if (pa.isPrimary != null && pa.isPrimary.equalsIgnoreCase("Yes") && !StringUtils.isNullOrEmpty(personalAddresses)) {
                    addrs.setLineOne(pa.streetAddress);
                    addrs.setCityName(pa.city);
                    addrs.setPostcode(pa.postalCode);
                    addrs.setStateOrProvinceCountrySubDivisionID(pa.stateOrProvinceCountrySubDivisionID);
                    break;
                }
            }
            extCustomerInformationDetail.setPostalAddress(addrs);
        }

        // Keep the manifest's home/work/cell numbers and fill missing types from the person match
        List<TelephoneCommunication> telephoneInformation = new ArrayList<>();
        // Three cases follow. The manifest has phones; only the candidate has phones; or neither
        // does, which leaves the list empty and the manifest array untouched.
        if (extCustomerInformationDetail.getTelephoneCommunications() != null && extCustomerInformationDetail.getTelephoneCommunications().length > 0) {
            // When the candidate has phones, only the manifest's home, work and cell entries are
            // kept. Other use codes are dropped.
            if (!StringUtils.isNullOrEmpty(personMatchResponse.getPhoneList())) {
                // Each flag records whether the manifest already has that type. Use codes are
                // matched ignoring case, so HOME counts as home.
                boolean isFoundhome = false, isFoundCell = false, isFoundWork = false;
                for (TelephoneCommunication phoneList : extCustomerInformationDetail.getTelephoneCommunications()) {
                    // Every manifest entry must have a non-null use code, since equalsIgnoreCase
                    // is called on it.
                    if (phoneList.getUseCode().equalsIgnoreCase("home")) {
                        isFoundhome = true;
                        telephoneInformation.add(phoneList);
                    } else if (phoneList.getUseCode().equalsIgnoreCase("work")) {
                        isFoundWork = true;
                        telephoneInformation.add(phoneList);
                    } else if (phoneList.getUseCode().equalsIgnoreCase("cell")) {
                        isFoundCell = true;
                        telephoneInformation.add(phoneList);
                    }
                }
                // Candidate phones are added only for types the manifest lacks. The found flags
                // are not updated inside the loop, so every candidate phone of a missing type is
                // added. Example: manifest has home and fax, candidate has home, cell, cell; the
                // result is manifest home, cell, cell.
                if (!isFoundhome || !isFoundWork || !isFoundCell) {
                    // Whenever this loop runs, each candidate phone's type must be non-null,
                    // because it is compared with equalsIgnoreCase for the missing types.
                    for (PersonMatchResponse.Phone phone : personMatchResponse.getPhoneList()) {
                        if ((!isFoundhome && phone.phoneType.equalsIgnoreCase("home")) || (!isFoundWork && phone.phoneType.equalsIgnoreCase("work")) || (!isFoundCell && phone.phoneType.equalsIgnoreCase("cell"))) {
                            TelephoneCommunication telephoneCommunication = new TelephoneCommunication();
                            telephoneCommunication.setCompleteNumber(phone.phoneNumber);
                            telephoneCommunication.setUseCode(phone.phoneType);
                            telephoneInformation.add(telephoneCommunication);
                        }
                    }
                }
            } else {
                // With no candidate phones, the manifest array is copied unchanged, including
                // other use codes.
                for (TelephoneCommunication phoneList : extCustomerInformationDetail.getTelephoneCommunications()) {
                    telephoneInformation.add(phoneList);
                }
            }
        } else if (!StringUtils.isNullOrEmpty(personMatchResponse.getPhoneList())) {
            // With no manifest phones, every candidate phone is converted in list order, whatever
            // its type.
            for (PersonMatchResponse.Phone phone : personMatchResponse.getPhoneList()) {
                TelephoneCommunication telephoneCommunication = new TelephoneCommunication();
                telephoneCommunication.setCompleteNumber(phone.phoneNumber);
                telephoneCommunication.setUseCode(phone.phoneType);
                telephoneInformation.add(telephoneCommunication);
            }
        }
        // An empty merge result leaves the existing telephone array as it was.
        if (!StringUtils.isNullOrEmpty(telephoneInformation)) {
            // The merged array replaces the manifest's array, with the kept manifest entries first
            // and the candidate additions after them, in list order.
            extCustomerInformationDetail.setTelephoneCommunications(telephoneInformation.toArray(new TelephoneCommunication[telephoneInformation.size()]));
        }
        adapter.setCustomerDetail(extCustomerInformationDetail);
    }

    @Override
    public void showManifest(ManifestSearchFullResponse manifestSearchFullResponse) {
        // No merge here: the manifest's detail record goes to the adapter as received.
        ExtCustomerInformationDetail extCustomerInformationDetail = manifestSearchFullResponse.getExtCustomerInformationDetail();
        adapter.setCustomerDetail(extCustomerInformationDetail);
    }

    @Override
    public void showSalesLeadList() {
        // When the adapter is null, nothing is assigned or sorted.
        if (adapter != null) {
            // The listener is assigned together with the list, so lead clicks reach the presenter
            // once the list is drawn.
            adapter.salesLeadListener = salesLeadListener;
            // setSalesLeads must have run first, because Collections.sort throws on a null list.
            // The sort finishes before the adapter gets the list, so the adapter sees it newest
            // first.
            Collections.sort(salesLeads, new CreationDateComparator());
            adapter.salesLeads = salesLeads;
        }
    }

    @Override
    public void showVehicles() {
        if (adapter != null) {
            adapter.manifestListener = manifestListener;
        }
    }

    /**
     * Builds a detail record from the candidate alone. getPersonalAddressList must not return
     * null, because the loop iterates it directly.
     */
    @Override
    public void showCandidate(PersonMatchResponse.Candidate candidate) {
        // Starts from a fresh record: only name, email, address and phones are filled, and every
        // other field keeps its default.
        ExtCustomerInformationDetail extCustomerInformationDetail = new ExtCustomerInformationDetail();
        extCustomerInformationDetail.setGivenName(candidate.firstName);
        extCustomerInformationDetail.setFamilyName(candidate.lastName);
        URICommunication uriCommunication = new URICommunication();
        // Unlike the merge path, the email is set whatever its value, even null or empty.
        uriCommunication.setURIID(candidate.emailAddress);
        extCustomerInformationDetail.setURICommunication(uriCommunication);
        PostalAddress addrs = new PostalAddress();
        List<PersonMatchResponse.PersonalAddress> personalAddresses = candidate.getPersonalAddressList();
        // Same primary rule as the merge path: the first entry whose isPrimary equals Yes,
        // ignoring case, is copied.
        for (PersonMatchResponse.PersonalAddress pa : personalAddresses) {
            if (pa.isPrimary != null && pa.isPrimary.equalsIgnoreCase("Yes") && !StringUtils.isNullOrEmpty(personalAddresses)) {
                addrs.setLineOne(pa.streetAddress);
                addrs.setCityName(pa.city);
                addrs.setPostcode(pa.postalCode);
                addrs.setStateOrProvinceCountrySubDivisionID(pa.stateOrProvinceCountrySubDivisionID);
                break;
            }
        }
        // Set even when no entry is primary, which leaves an empty address record.
        extCustomerInformationDetail.setPostalAddress(addrs);
        // All candidate phones are kept in order, with no filter by type. With none, the record
        // gets no telephone array.
        if (!StringUtils.isNullOrEmpty(candidate.getPhoneList())) {
            List<TelephoneCommunication> telephoneInformation = new ArrayList<>();
            for (PersonMatchResponse.Phone phone : candidate.getPhoneList()) {
                TelephoneCommunication telephoneCommunication = new TelephoneCommunication();
                telephoneCommunication.setCompleteNumber(phone.phoneNumber);
                telephoneCommunication.setUseCode(phone.phoneType);
                telephoneInformation.add(telephoneCommunication);
            }
            if (!StringUtils.isNullOrEmpty(telephoneInformation)) {
                extCustomerInformationDetail.setTelephoneCommunications(telephoneInformation.toArray(new TelephoneCommunication[telephoneInformation.size()]));
            }
        }
        adapter.setCustomerDetail(extCustomerInformationDetail);
    }

    @Override
    public void showRewards(RewardsResponse rewardsResponse) {
        // Only stored here. The adapter sees the rewards after showRewardsSection runs.
        rewards = rewardsResponse;
    }

    @Override
    public void showRewardsSection() {
        if (adapter != null) {
            adapter.rewards = rewards;
        }
    }

    @Override
    public void showCustomerDetails() {
        if (adapter != null) adapter.customerInfoListener = customerInfoListener;
    }

    @Override
    public void showProgressDialog3() {
        // Forwards the view interface's call to the base class progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void updateActions() {
        // Listeners and data assigned by the show* methods reach the screen only after this
        // refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVehicleNotFound() {
        // The first listener does nothing. The second opens the models screen.
        StringUtils.createDialog(getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((HomeActivity) getActivity()).navigateWithParams(getString(ResourceIds2.plugin_models), null);
            }
        }, getString(ResourceIds2.customerSearch_results_vehicleNotFound), getString(ResourceIds2.common_ok),
                getString(ResourceIds2.customerSearch_results_viewModels)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first onCreate builds the presenter and adapter. An instance that already has a
        // presenter keeps it and keeps the adapter state.
        if (presenter == null) {

            // getActivity must be non-null here, which holds while the fragment is attached during
            // onCreate, and its application must be a TurboApplication for the cast.
            TurboApplication application = (TurboApplication) getActivity().getApplication();
            ActivityContextHolder sModule = new ActivityContextHolder(this, getActivity());
            ApplicationModule aModule = new ApplicationModule(application, getActivity());

            // Both modules were just created with new, so these checks always pass.
            Preconditions.checkBuilderRequirement(sModule, ActivityContextHolder.class);
            Preconditions.checkBuilderRequirement(aModule, ApplicationModule.class);

            // DoubleCheck keeps the first value it produces, so the second datasourceProvider.get,
            // made for the presenter, returns the same AppPreferences stored in turboDatasource.
            Provider<AppPreferences> datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(aModule));
            Provider<TurboConfiguration> turboConfigurationProvider = ViewHelper.provideTurboConfiguration(aModule);
            Provider<FeedbackManager> feedbackManagerProvider = ViewHelper.provideFeedbackManager(aModule);
            Provider<ConfigurationManager> configurationManagerProvider = ViewHelper.provideConfigurationManager(aModule);
            Provider<EventBus> eventBusProvider = ViewHelper.provideEventBus(aModule);
            Provider<Context> contextProvider = ViewHelper.provideContext(aModule);
            Provider<CustomerJacketPresenter.CustomerJacketView> viewProvider = DoubleCheck.provider(new SearchResultsViewFactory(sModule));
            Provider<TurboServiceLauncher> launcherProvider = DoubleCheck.provider(new ServiceLauncherFactory(sModule));
            Provider<ModelDetailsModule> modelDetailsProvider = DoubleCheck.provider(new ModelDetailsModuleProviderFactory(new ContextHolder(sModule.context)));

            // These inherited fields are filled only on this first creation.
            turboDatasource = datasourceProvider.get();
            turboConfiguration = turboConfigurationProvider.get();
            feedbackManager = feedbackManagerProvider.get();
            configurationManager = configurationManagerProvider.get();
            eventBus = eventBusProvider.get();

            // Instantiate
            adapter = new CustomerSearchAdapter(contextProvider.get());
            // The adapter is assigned before the presenter is built.
            presenter = new CustomerJacketPresenter(contextProvider.get(),  viewProvider.get(), datasourceProvider.get(), launcherProvider.get(), eventBusProvider.get(), modelDetailsProvider.get());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // presenter is set in onCreate, which runs before onCreateView, and trackAnalytics below
        // depends on it.
        View view = inflater.inflate(LayoutIds.customer_search_manifest_search_details, container, false);
        // Only the lookup happens here; the layout manager, adapter and sticky header are attached
        // later in setUpViews.
        recyclerView = (RecyclerView) view.findViewById(ViewIds4.manifests_list);
        showOwnToolbar();
        presenter.trackAnalytics(DSALogEntry.Event.CustomerSearch_SearchResults);
        return view;
    }

    /** The jacket's toolbar: its title and its own back button. */
    public void showOwnToolbar() {
        // backStackListener also runs this, so a return to this screen rebuilds the same title and
        // back handling.
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(ResourceIds2.customerSearch_results_searchResults));
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).handleBack();
            }
        });
        ToolbarHelper.showContentView();
    }

    /** Back on this screen after the one over it closed (VIN details, models): its toolbar again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Acts only while this fragment is the one in its container. Unlike
            // ContainerFragment's size check, it reacts to every change, push or pop.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == CustomerJacketFragment.this) {
                showOwnToolbar();
                showDrawer();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, so each return to the started state sets them again before
        // presenter.onStart runs.
        setAllowBackButton(true);
        setAnalyticsTag(getString(ResourceIds2.leftMenu_clickLocation_customerSearchResults));
        presenter.onStart();
        // Removed again in onStop, so it is registered at most once while the fragment is started.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        // stickyHeaderDecoration stays null until setUpViews runs.
        if (stickyHeaderDecoration != null) {
            recyclerView.removeItemDecoration(stickyHeaderDecoration);
        }
        // The presenter stops last, after the listener and the decoration are gone.
        presenter.onStop();
    }

    @Override
    public CustomerJacketFragment getSearchState() {
        // Returns this fragment itself as the search state.
        return this;
    }

    @Override
    public void scrollListBy(int y) {
        // Does nothing before onCreateView assigns recyclerView. y is in pixels, and positive
        // values scroll toward the end of the list.
        if (recyclerView != null) {
            recyclerView.scrollBy(0, y);
            // forceLayout marks the list for layout on the next pass. It does not lay out
            // immediately.
            recyclerView.forceLayout();
        }
    }
}
