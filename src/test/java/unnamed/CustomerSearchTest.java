package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer search after a demo or live login: a search opens the results or the customer jacket; an unknown customer is said so. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {
    HomeActivity activity;

    /** Logs in through the login screen, in demo mode or against the back-end stand-in. */
    void logIn(String backend, String user, String password) throws Exception {
        activity = Launch.startLoggedIn(backend, user, password);
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    CustomerSearchFragment searchByEmail(String email) {
        activity.navigateTo(activity.getString(StringResourceIds.plugin_customer_search));
        Launch.idle();
        CustomerSearchFragment search = (CustomerSearchFragment) shown();
        ((CustomerSearchGeneralFragment) search.form).emailEdit.setText(email);
        search.getView().findViewById(R.id.search_button).performClick();
        return search;
    }

    @Test
    public void emailSearchOpensTheCustomerJacket() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        searchByEmail("john.smith@example.com");
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerSearchResultsFragment2));
        CustomerSearchResultsFragment2 jacket = (CustomerSearchResultsFragment2) shown();
        assertEquals("John", jacket.adapter.customerDetail.getGivenName());
    }

    @Test
    public void unknownEmailSaysNoCustomerWasFound() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        CustomerSearchFragment search = searchByEmail("nobody@example.com");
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
        CustomerSearchAdvancedFragment form = (CustomerSearchAdvancedFragment) search.form;
        form.lastNameEdit.setText("Smith");
        form.cityEdit.setText("Detroit");
        form.stateEdit.setText("MI");
        search.getView().findViewById(R.id.search_button).performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerSearchResultsFragment3));
        CustomerSearchResultsFragment3 results = (CustomerSearchResultsFragment3) shown();
        assertTrue(Launch.waitFor(() -> results.adapter.getItemCount() == 2));
        results.resultsList.measure(0, 0);
        results.resultsList.layout(0, 0, 1080, 1920);
        results.resultsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerSearchResultsFragment2));
        CustomerSearchResultsFragment2 jacket = (CustomerSearchResultsFragment2) shown();
        assertTrue(Launch.waitFor(() -> jacket.adapter.customerDetail != null));
        assertEquals("John", jacket.adapter.customerDetail.getGivenName());
        // The person match's candidate gives the customer jacket its sales leads.
        assertTrue(Launch.waitFor(() -> jacket.salesLeads != null && !jacket.salesLeads.isEmpty()));
        assertEquals("Malibu", jacket.salesLeads.get(0).getSalesLeadVehicle().getModel());
    }
}
