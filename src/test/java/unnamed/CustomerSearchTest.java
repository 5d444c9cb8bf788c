package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer search after a demo login: an e-mail search opens the customer jacket; an unknown one says so. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {
    HomeActivity activity;

    @Before
    public void logInInDemoMode() throws Exception {
        SessionState2.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        app.configureServiceUrls(app.testServiceUrl, "DEMO_MODE", app.mobileServiceUrl, app.akamaiServiceUrl);
        activity = Launch.start();
        LoginFragment login = (LoginFragment) shown();
        login.usernameInput.setText("dealer_en_us");
        login.passwordInput.setText("secret");
        login.loginButton.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof LegalAgreementFragment));
        LegalAgreementFragment legal = (LegalAgreementFragment) shown();
        while (shown() == legal) {
            legal.rootView.findViewById(ViewIds2.eula_accept_button).performClick();
            Launch.waitFor(() -> true);
        }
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
        searchByEmail("john.smith@example.com");
        assertTrue(Launch.waitFor(() -> shown() instanceof CustomerSearchResultsFragment2));
        CustomerSearchResultsFragment2 jacket = (CustomerSearchResultsFragment2) shown();
        assertEquals("John", jacket.adapter.customerDetail.getGivenName());
    }

    @Test
    public void unknownEmailSaysNoCustomerWasFound() throws Exception {
        CustomerSearchFragment search = searchByEmail("nobody@example.com");
        assertTrue(Launch.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(activity.getString(ResourceIds2.customerSearch_search_noCustomer),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(shown() == search);
    }
}
