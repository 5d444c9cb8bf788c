/*
 * Drives customer search through HomeActivity, in demo mode or against the stub back end, after
 * logIn has started the app logged in. search navigates to the customer search plugin, lets the
 * caller fill the general form, and presses the search button. Tests then wait for the content
 * fragment to become the results list or the customer jacket, or for an alert dialog to appear.
 * Back is driven through handleBack, and Launch.idle, settle or waitFor let transactions and loads
 * finish before shown is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer search after a demo or live login: a search opens the results or the customer jacket; an unknown customer is said so. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {
    /**
     * Replaced by each logIn, because startLoggedIn returns the activity of the new session.
     */
    HomeActivity activity;

    /** Logs in through the login screen, in demo mode or against the back-end stand-in. */
    void logIn(String backend, String user, String password) throws Exception {
        activity = Launch.startLoggedIn(backend, user, password);
    }

    Fragment shown() {
        // The fragment in the content container, which changes as the user moves between form,
        // results and jacket.
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    CustomerSearchFragment searchByEmail(String email) {
        // Fills only the general form's email field; the other fields keep whatever the form
        // already held.
        return search(form -> form.emailEdit.setText(email));
    }

    /** Fills the general search form and searches. */
    CustomerSearchFragment search(java.util.function.Consumer<CustomerSearchGeneralFragment> fill) {
        // Navigates by the plugin's title string; idling then finishes the transaction so that
        // shown is the search fragment.
        activity.navigateTo(activity.getString(StringResourceIds.plugin_customer_search));
        Launch.idle();
        CustomerSearchFragment search = (CustomerSearchFragment) shown();
        // The cast needs the general form to be the current one. liveSearches switches to the
        // advanced tab and fills it without this helper.
        fill.accept((CustomerSearchGeneralFragment) search.form);
        search.getView().findViewById(R.id.search_button).performClick();
        // Returned so a test can reuse the same form after coming back from a jacket.
        return search;
    }

    @Test
    public void emailSearchOpensTheCustomerJacket() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        searchByEmail("john.smith@example.com");
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment));
        CustomerJacketFragment jacket = (CustomerJacketFragment) shown();
        assertEquals("John", jacket.adapter.customerDetail.getGivenName());
    }

    @Test
    public void aSecondSingleResultSearchOpensOneJacket() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        CustomerSearchFragment search = searchByEmail("john.smith@example.com");
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment));
        // Back from the first jacket leads to the search form, which is filled again with a second
        // email.
        activity.handleBack();
        ((CustomerSearchGeneralFragment) search.form).emailEdit.setText("mary.smith@example.com"); // the same form again
        search.getView().findViewById(R.id.search_button).performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment));
        // settle lets the second jacket finish. After one back, shown must be the very same search
        // fragment, so only one jacket was stacked.
        Launch.settle();
        activity.handleBack();
        Launch.idle();
        assertTrue(shown() == search);
    }

    @Test
    public void backFromTheJacketShowsTheSearchFormsToolbar() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        searchByEmail("mary.smith@example.com");
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment));
        activity.handleBack();
        Launch.idle();
        // The toolbar title is the customer search menu title again, not the jacket's.
        assertEquals(activity.getString(ResourceIds2.customerSearch_menu_customerSearch),
                ((TextView) ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title)).getText().toString());
        assertEquals(View.GONE, ToolbarHelper.toolbar.findViewById(ViewIds.backButtonId).getVisibility()); // not the jacket's back
    }

    @Test
    public void nameSearchListsBothCustomersAndOpensTheChosenOnesJacket() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        // Last name and postal code match two customers, so the results list opens instead of a
        // jacket.
        search(form -> {
            form.lastNameEdit.setText("Smith");
            form.postalCodeEdit.setText("48201");
        });
        assertTrue(Launch.waitFor(() -> shown() instanceof ManifestSearchResultsFragment));
        ManifestSearchResultsFragment results = (ManifestSearchResultsFragment) shown();
        // Layout gives the list holders; position 1 is the second customer in the results.
        results.resultsList.measure(0, 0);
        results.resultsList.layout(0, 0, 1080, 1920);
        results.resultsList.findViewHolderForAdapterPosition(1).itemView.performClick(); // Mary
        // Waits until the jacket has two rows: the customer's own row and one sales lead.
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment
                && ((CustomerJacketFragment) shown()).adapter.getItemCount() == 2));
        // Her row, then her sales lead, its date as the jacket shows dates; the header above her row
        // names her at the list's width.
        CustomerJacketFragment jacket = (CustomerJacketFragment) shown();
        jacket.recyclerView.measure(0, 0);
        jacket.recyclerView.layout(0, 0, 1080, 3000);
        SalesLeadViewHolder lead = (SalesLeadViewHolder) jacket.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("2019 Chevrolet Equinox", lead.vehicleView.getText().toString());
        assertEquals("05/18/2024 04:40 PM", lead.creationDateView.getText().toString());
        // getHeaderView builds the sticky header for position 0; its width must equal the 1080 the
        // list was laid out with.
        View header = jacket.adapter.getHeaderView(jacket.recyclerView, 0);
        assertEquals(1080, header.getWidth());
        assertEquals("Mary Smith", ((CustomerSearchAdapter.StickyHeaderViewHolder) header.getTag()).titleView.getText().toString());
    }

    @Test
    public void livePhoneSearchFindsOnlyTheCustomerWithThatNumber() throws Exception {
        logIn("stub", "dealer1", "secret1");
        search(form -> form.phoneEdit.setText("3135550201")); // Mary's work phone: her jacket opens, not the list of both customers
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment));
        // Only one customer has that number, so the jacket opens directly with her given name.
        assertEquals("Mary", ((CustomerJacketFragment) shown()).adapter.customerDetail.getGivenName());
    }

    @Test
    public void unknownEmailSaysNoCustomerWasFound() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        CustomerSearchFragment search = searchByEmail("nobody@example.com");
        // An unknown email raises an alert titled with the no-customer string, and the search form
        // stays shown.
        assertTrue(Launch.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(activity.getString(ResourceIds2.customerSearch_search_noCustomer),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(shown() == search);
    }

    @Test
    public void liveSearchesSayNoMatchOrListTheStandInCustomersAndOpenOnesJacket() throws Exception {
        logIn("stub", "dealer1", "secret1");
        CustomerSearchFragment search = searchByEmail("nobody@example.com"); // answered in the exception form
        assertTrue(Launch.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(activity.getString(ResourceIds2.customerSearch_search_noCustomer),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        search.advancedTab.performClick(); // the advanced form: first name, city, state ...
        Launch.idle();
        // search.form holds the advanced form only after the tab click and idle above, so this
        // cast depends on that order.
        CustomerSearchAdvancedFragment form = (CustomerSearchAdvancedFragment) search.form;
        form.lastNameEdit.setText("Smith");
        form.cityEdit.setText("Detroit");
        form.stateEdit.setText("MI");
        search.getView().findViewById(R.id.search_button).performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof ManifestSearchResultsFragment));
        ManifestSearchResultsFragment results = (ManifestSearchResultsFragment) shown();
        // The results fragment shows before its data, so the wait also covers the two matching
        // rows loading.
        assertTrue(Launch.waitFor(() -> results.adapter.getItemCount() == 2));
        results.resultsList.measure(0, 0);
        results.resultsList.layout(0, 0, 1080, 1920);
        results.resultsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment));
        CustomerJacketFragment jacket = (CustomerJacketFragment) shown();
        // The customer detail arrives after the jacket appears, hence the wait before its given
        // name is read.
        assertTrue(Launch.waitFor(() -> jacket.adapter.customerDetail != null));
        assertEquals("John", jacket.adapter.customerDetail.getGivenName());
        // The person match's candidate gives the customer jacket its sales leads.
        assertTrue(Launch.waitFor(() -> jacket.salesLeads != null && !jacket.salesLeads.isEmpty()));
        assertEquals("Malibu", jacket.salesLeads.get(0).getSalesLeadVehicle().getModel());
    }

    @Test
    public void aLeadsViewModelDetailsOpensThatModelAndTheRewardsButtonShowsTheStatus() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        searchByEmail("john.smith@example.com");
        // Waits for three jacket rows: the info row at position 0 and the sales lead holder used
        // at position 2.
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerJacketFragment
                && ((CustomerJacketFragment) shown()).adapter.getItemCount() == 3));
        CustomerJacketFragment jacket = (CustomerJacketFragment) shown();
        jacket.recyclerView.measure(0, 0);
        jacket.recyclerView.layout(0, 0, 1080, 3000);
        CustomerInfoViewHolder info = (CustomerInfoViewHolder) jacket.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(info.infoDetailButton.getDrawable() != null); // the rewards button is seen
        info.infoDetailButton.performClick();
        // The rewards dialog message joins the active-status title and its explanation with a
        // blank line between them.
        assertEquals(activity.getString(ResourceIds2.customerSearch_results_myRewards_active) + "\n\n"
                + activity.getString(ResourceIds2.customerSearch_results_myRewards_activeMessage),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((SalesLeadViewHolder) jacket.recyclerView.findViewHolderForAdapterPosition(2)).leadButton.performClick();
        // The lead's view-model button selects its vehicle in AppPreferences. The wait ends once
        // the body style code is set, and then the model year is checked.
        assertTrue(Launch.waitFor(() -> AppPreferences.instance.selectedVehicle != null
                && "malibu".equals(AppPreferences.instance.selectedVehicle.bodyStyleCode)));
        assertEquals("2019", AppPreferences.instance.selectedVehicle.modelYear);
    }
}
