/*
 * Runs a customer search screen from form to result. onCreateView builds its own event bus,
 * preferences, launcher and SearchResultsPresenter, swaps the general or advanced form into the
 * child container, and turns the search button into a validation request. A validated form comes
 * back as a FormSubmitEvent, which becomes a manifest search. Its reply is handled only while this
 * fragment fills the content area. A full reply is handed to the presenter, which is put on the
 * bus just for that chain and taken off by each view callback that ends it. The fragment itself
 * listens on the bus from onStart to onStop.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.ManifestSearchFailEvent;
import com.gm.dsa.core.sdk.event.ManifestSearchSuccessEvent;
import com.gm.dsa.rest.sdk.request.ContentType;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.PostalAddressRequest;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchShortResponse;

/**
 * The customer search screen that PluginCustomerSearchService registers: general and advanced
 * tabs over the shown form and a search button. The button asks the shown form to validate
 * (FormValidatorEvent); a form that passes posts a FormSubmitEvent, which is sent here as a
 * manifest search. Its answer opens the results, or for a single customer goes on through the
 * results presenter (person match, customer jacket, rewards) to the customer jacket, or says that
 * no customer was found.
 */
public class CustomerSearchFragment extends BaseFragment implements SearchResultsPresenter.SearchResultsView {

    /**
     * Tab labels; onFormResumed bolds the one whose form is shown and sets the other to normal.
     */
    public TextView generalTab;
    public TextView advancedTab;
    /**
     * Set by showForm; onCreateView shows the general form only while this is still null.
     */
    public Fragment form;
    /**
     * Written by searchCustomer; the FormSubmitEvent handler takes the VIN from the event, not
     * from this field.
     */
    public String vin;
    /**
     * Sends the manifest search and is also passed to the presenter, so both requests go through
     * the same launcher.
     */
    public TurboServiceLauncher launcher;
    /**
     * On the bus only from a full manifest reply until showCustomerJacket, showCandidateChoice or
     * showFailure runs; onStop also takes it off.
     */
    public SearchResultsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_search_fragment, container, false);
        // A new ApplicationModule is made on each view creation; eventBus and turboDatasource must
        // be set before the presenter below is built, because it takes both.
        ApplicationModule module = new ApplicationModule((TurboApplication) getActivity().getApplication(), getActivity());
        eventBus = module.provideEventBus();
        turboDatasource = module.provideAppPreferences();
        launcher = new TurboServiceLauncher(getActivity());
        // This fragment is passed as the presenter's view, so the presenter's outcomes arrive at
        // the SearchResultsView callbacks further down.
        presenter = new SearchResultsPresenter(getContext(), this, turboDatasource, eventBus, launcher);
        generalTab = (TextView) view.findViewById(R.id.tab1);
        advancedTab = (TextView) view.findViewById(R.id.tab2);
        generalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(new CustomerSearchGeneralFragment());
            }
        });
        advancedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(new CustomerSearchAdvancedFragment());
            }
        });
        view.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the shown form to validate. The search starts when that form posts a
                // FormSubmitEvent, and that event reaches this fragment only while it is
                // registered between onStart and onStop.
                eventBus.post(new FormValidatorEvent());
            }
        });
        if (form == null) {
            showForm(new CustomerSearchGeneralFragment());
        }
        return view;
    }

    public void showForm(Fragment newForm) {
        // Assigned before the transaction because onFormResumed reads this field to choose which
        // tab is bold.
        form = newForm;
        getChildFragmentManager().beginTransaction().replace(R.id.container, newForm).commit();
        onFormResumed(); // the advanced form, unlike the general one, does not report itself shown
    }

    @Override
    public void onStart() {
        super.onStart();
        setAnalyticsTag(getString(ResourceIds2.leftMenu_clickLocation_customerSearch));
        // Bus replies that arrive after onStop are not delivered to this fragment.
        eventBus.register(this);
        // Added to the manager this fragment sits in, so screens pushed over it trigger the
        // listener when they are popped; it is removed again in onStop.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /** Back on this screen after the one over it closed (results, jacket): the toolbar its forms set again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Acts only when this fragment is once more the one in its own container id; the null
            // check covers callbacks that arrive after the fragment has been detached.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == CustomerSearchFragment.this) {
                ToolbarHelper.resetToolbar();
                ToolbarHelper.setToolbarTitle(getString(ResourceIds2.customerSearch_menu_customerSearch));
                ToolbarHelper.hideContentView();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is unregistered too, in case a search chain was still running when the
        // screen stopped.
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        eventBus.unregister(this);
        eventBus.unregister(presenter);
    }

    /** Called by the forms on every VIN edit; the last VIN typed is kept for the search. */
    public void searchCustomer(String vinText) {
        vin = vinText;
    }

    /** Called when a form is shown again: its tab is marked as the selected one. */
    public void onFormResumed() {
        // Any form that is not the advanced one, including a null form, counts as general.
        boolean advanced = form instanceof CustomerSearchAdvancedFragment;
        generalTab.setTypeface(null, advanced ? Typeface.NORMAL : Typeface.BOLD);
        advancedTab.setTypeface(null, advanced ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Subscribe
    public void onEvent(FormSubmitEvent event) {
        // The current user's session supplies both the auth header and the access key; both
        // content type arguments are JSON.
        SessionInfo sessionInfo = turboDatasource.getCurrentUser();
        ManifestSearchServiceRequest request = new ManifestSearchServiceRequest(sessionInfo.buildAuthHeader(),
                sessionInfo.getAccessKey(), ContentType.APPLICATION_JSON.getValue(), ContentType.APPLICATION_JSON.getValue());
        request.setGivenName(event.firstName);
        request.setLastName(event.lastName);
        request.setOrganizationName(event.organization);
        request.setEmail(event.email);
        request.setPhone(event.phone);
        request.setVin(event.vin);
        request.setCertificateNumber(event.certificateNumber);
        // An address is attached only when at least one of its four fields is non-empty. For
        // example, a search by city alone sends an address with only the city set, while a search
        // by name only sends no address.
        if (!StringUtils.isEmpty(event.streetAddress) || !StringUtils.isEmpty(event.city)
                || !StringUtils.isEmpty(event.state) || !StringUtils.isEmpty(event.postalCode)) {
            PostalAddressRequest address = new PostalAddressRequest();
            address.setLineOne(event.streetAddress);
            address.setCityName(event.city);
            address.setStateOrProvinceCountrySubDivisionID(event.state);
            address.setPostcode(event.postalCode);
            request.setPostalAddress(address);
        }
        // The reset is done before the send, so the reply that the success handler stores in this
        // same instance follows it.
        ManifestState.instance.reset(request);
        // Hidden again by either reply handler, or through the presenter's dismissProgressDialog
        // call.
        showProgressDialog();
        launcher.sendManifestSearch(request);
    }

    @Subscribe
    public void onEvent(ManifestSearchSuccessEvent event) {
        // The check passes only while this fragment is the one found at IdRes.content; the fail
        // handler makes the same check.
        if (getFragmentManager().findFragmentById(IdRes.content) != this) {
            return; // a results screen's own search (a chosen result's manifest)
        }
        hideProgressDialog();
        ManifestState state = ManifestState.instance;
        ManifestSearchResponse response = (ManifestSearchResponse) event.getResponse();
        state.manifestSearchResponse = response;
        ManifestSearchShortResponse list = state.getCustomerJacketResponse();
        // There are three outcomes. A full response goes to the presenter. Otherwise a short list
        // with at least one entry opens the results screen. Anything else, including a null
        // response or an empty array, shows the no-customer message.
        if (response != null && response.getManifestSearchFullResponse() != null) {
            eventBus.register(presenter); // its person match, jacket and rewards answers
            // The same success event is forwarded, so the presenter starts its chain from this
            // reply.
            presenter.onEvent(event);
        } else if (list != null && list.getExtCustomerInformationDetails() != null
                && list.getExtCustomerInformationDetails().length > 0) {
            ((HomeActivity) getActivity()).showFragment(new ManifestSearchResultsFragment(), true);
        } else {
            // The exception form (and an empty list) means no customer matched.
            showMessage(ResourceIds2.customerSearch_search_noCustomer, ResourceIds2.customerSearch_search_noCustomerChangeCriteria);
        }
    }

    @Subscribe
    public void onEvent(ManifestSearchFailEvent event) {
        if (getFragmentManager().findFragmentById(IdRes.content) != this) {
            return;
        }
        hideProgressDialog();
        // Uses the common error title but the same change-criteria text as the no-customer case.
        showMessage(ResourceIds2.common_error, ResourceIds2.customerSearch_search_noCustomerChangeCriteria);
    }

    /**
     * Builds a one-button dialog from string resource ids; the OK button has no listener, so
     * pressing it only closes the dialog.
     */
    public void showMessage(int title, int message) {
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message)
                .setPositiveButton(ResourceIds2.common_ok, null).show();
    }

    @Override
    public void showCustomerJacket() {
        eventBus.unregister(presenter); // its chain ends here: the next search's answers are this screen's
        ((HomeActivity) getActivity()).showFragment(new CustomerJacketFragment(), true);
    }

    @Override
    public void showCandidateChoice() {
        eventBus.unregister(presenter); // the choice screen's own presenter goes on
        ((HomeActivity) getActivity()).showFragment(new CustomerSearchResultsFragment(), true);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void showFailure() {
        // Ends the presenter's chain as the other two outcomes do, then shows the same text as a
        // failed search.
        eventBus.unregister(presenter);
        showMessage(ResourceIds2.common_error, ResourceIds2.customerSearch_search_noCustomerChangeCriteria);
    }

    /** The results list is not shown here: a single customer goes on to the jacket. */
    @Override
    public void setUpViews() {
    }

    /**
     * Left empty for the same reason as setUpViews.
     */
    @Override
    public void setResultsDescription(android.text.Spanned description) {
    }

    @Override
    public void setResults(com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail[] results) {
    }

    @Override
    public void showResults() {
    }
}
