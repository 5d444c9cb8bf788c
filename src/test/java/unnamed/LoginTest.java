/*
 * Robolectric tests that drive the app's login flow through HomeActivity, in demo mode by default
 * or against the "stub" back end chosen with Launch.backend. Each test starts from
 * startInDemoMode, which resets the shared singletons and service URLs. It then works through the
 * helpers: logIn fills and submits whichever LoginFragment is in the content container,
 * logInAndAccept goes on through the legal pages, and homeShown checks for the registered home
 * screen. Asynchronous results are awaited with Launch.waitFor. Tests that recreate the activity
 * re-read app.currentActivity into the activity field, because the earlier instance is no longer
 * the live one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The login jobs, in demo mode, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Null at the start of each test, since JUnit builds a new LoginTest per test. It is filled
     * lazily by logIn or directly by Launch.start, and later logIn calls reuse it.
     */
    HomeActivity activity;

    @Before
    public void startInDemoMode() throws Exception {
        // A new app per test: its process-wide singletons start afresh too.
        LoginState.getInstance().loggedIn = false;
        // Clears the static instance left by an earlier test, so AppPreferences.getInstance in
        // this test builds its own.
        AppPreferences.instance = null;
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // Keeps the app's other configured URLs and only puts "DEMO_MODE" in the second slot.
        // Tests needing the stub back end call Launch.backend afterwards.
        app.configureServiceUrls(app.testServiceUrl, "DEMO_MODE", app.mobileServiceUrl, app.akamaiServiceUrl);
    }

    /**
     * Gives the fragment currently held in the content container, or null when it holds none.
     */
    static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    /**
     * Precondition: the shown fragment must be a LoginFragment, or the cast below throws
     * ClassCastException. The activity is started only on the first call, so a retry in the same
     * test types into the same login screen.
     */
    void logIn(String user, String password) throws Exception {
        if (activity == null) {
            activity = Launch.start();
        }
        LoginFragment login = (LoginFragment) shown(activity);
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
    }

    /** Logs in as a demo dealer and accepts each legal agreement shown. */
    void logInAndAccept() throws Exception {
        logIn("dealer_en_us", "secret");
        // Launch.waitFor yields false if the condition never holds, and the assertion then fails.
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LegalAgreementFragment));
        LegalAgreementFragment legal = (LegalAgreementFragment) shown(activity);
        // Compares by identity, so the loop keeps accepting while this same fragment instance
        // stays shown and stops once any other fragment replaces it.
        while (shown(activity) == legal) {
            legal.rootView.findViewById(ViewIds2.eula_accept_button).performClick();
            // The condition is already true, so the call is used only for the processing it does
            // before returning; shown is then re-checked.
            Launch.waitFor(() -> true);
        }
    }

    boolean homeShown() {
        // Identity against the registry's component for activity.homeScreen, so a different
        // instance of the same screen class does not count as home.
        return shown(activity) == ComponentRegistry.getInstance(activity).components.get(activity.homeScreen);
    }

    @Test
    public void emptyUserNameIsCaught() throws Exception {
        logIn("", "secret");
        // The empty-name error is read at once, with no waitFor, so it must be set by the click
        // itself.
        assertEquals(activity.getString(StringResources.login_loginView_errorTextEmptyUsername),
                ((LoginFragment) shown(activity)).errorText.getText().toString());
    }

    @Test
    public void refusedPasswordShowsTheLoginError() throws Exception {
        logIn("dealer_en_us", "invalid");
        LoginFragment login = (LoginFragment) shown(activity);
        String expected = activity.getString(StringResources.login_loginView_errorTextUsernameOrPasswordIsIncorrect);
        // The refused-password error comes back asynchronously, so the text is polled rather than
        // read once.
        assertTrue(Launch.waitFor(() -> expected.equals(login.errorText.getText().toString())));
        // each error icon, and the password's eye, in its own field's row
        assertNotSame(login.usernameInput.getParent(), login.passwordInput.getParent());
        assertSame(login.usernameInput.getParent(), login.emailErrorIcon.getParent());
        assertSame(login.passwordInput.getParent(), login.passwordErrorIcon.getParent());
        assertSame(login.passwordInput.getParent(), login.passwordToggleIcon.getParent());
    }

    @Test
    public void aRememberedShortUserNameIsShownUnmasked() throws Exception {
        // A two-character name is expected back unchanged, so the field must not mask a name this
        // short.
        LoginCredentials remembered = new LoginCredentials();
        remembered.userName = "ab";
        // Stored before the activity starts so the login screen finds it while starting up. The
        // preferences object is built afresh here because the @Before step cleared the cached one.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication(), new CryptoConfig(RuntimeEnvironment.getApplication()))
                .setRememberMeUser(remembered);
        activity = Launch.start();
        assertEquals("ab", ((LoginFragment) shown(activity)).usernameInput.getText().toString());
    }

    @Test
    public void liveLoginAgainstTheBackEndStandIn() throws Exception {
        // Must come before logIn, which starts the activity on its first call.
        Launch.backend("stub");
        logIn("dealer1", "wrong");
        LoginFragment login = (LoginFragment) shown(activity);
        String expected = activity.getString(StringResources.login_loginView_errorTextUsernameOrPasswordIsIncorrect);
        assertTrue(Launch.waitFor(() -> expected.equals(login.errorText.getText().toString())));
        // Reuses the same activity; the failed attempt left the LoginFragment shown, which the
        // second call needs.
        logIn("dealer1", "secret1");
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LegalAgreementFragment));
    }

    @Test
    public void liveLoginKeepsTheWholeUserKeyCookie() throws Exception {
        Launch.backend("stub");
        logIn("dealer1", "secret1");
        // The current user's cookie is only checked once the legal page shows. The assertion takes
        // the second ";"-separated part, which must keep the user key whole, trailing "=" padding
        // included.
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LegalAgreementFragment));
        // the stand-in's user key is the user name in Base64, padded with "="
        assertEquals("userkey=ZGVhbGVyMQ==", activity.session.getCurrentUser().getCookie().split(";")[1]);
    }

    @Test
    public void theBacIsTheOuPartEvenWhenTheUserNameHoldsOu() {
        AccessTokenResponse token = new AccessTokenResponse();
        token.gmVSSMUsersPartnerID = "cn=louis,ou=000123,o=DEALER";
        // The cn value itself contains the letters "ou", so only the real ou= part may supply the
        // BAC. Its leading zeros are expected to be dropped: "000123" gives "123".
        assertEquals("123", token.getBAC());
    }

    @Test
    public void demoLoginShowsTheLegalAgreementThenTheHomeScreen() throws Exception {
        logInAndAccept();
        assertTrue(activity.session.isLegalAccepted());
        assertTrue(Launch.waitFor(this::homeShown));
        // getLatestDialog is the most recently shown dialog, here the loading one, which must be
        // dismissed by the time home appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog is gone
    }

    @Test
    public void sideMenuListsTheUsersEntriesAndOpensOne() throws Exception {
        logInAndAccept();
        assertTrue(Launch.waitFor(() -> activity.drawerList.getAdapter() != null && activity.drawerList.getCount() > 0));
        // Assumes activity.menuItems is indexed in step with the drawer rows, so the last row's
        // title names the plugin it opens.
        int last = activity.drawerList.getCount() - 1;
        String plugin = activity.menuItems.get(last).title;
        activity.drawerList.performItemClick(null, last, 0);
        assertTrue(Launch.waitFor(() -> shown(activity) == ComponentRegistry.getInstance(activity).components.get(plugin)));
    }

    @Test
    public void aScreenOpenedBeforeTheLastOneConnectsGivesWayToItAndBothAreReleased() throws Exception {
        logInAndAccept();
        assertTrue(Launch.waitFor(this::homeShown));
        String first = activity.menuItems.get(0).title, second = activity.menuItems.get(activity.menuItems.size() - 1).title;
        // The second navigation is issued right after the first, before the first screen has
        // connected; only the second may end up shown.
        activity.navigateTo(first);
        activity.navigateTo(second);
        assertTrue(Launch.waitFor(() -> shown(activity) == ComponentRegistry.getInstance(activity).components.get(second)));
        // An empty set of bound connections shows that both screens' service bindings were
        // released, not just the replaced one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void logoutReturnsToLoginAndASecondUserLogsIn() throws Exception {
        Launch.backend("stub");
        // Launch.logIn is called with this field's activity, so the later logIn at the end of the
        // test reuses it.
        activity = Launch.start();
        Launch.logIn(activity, "dealer1", "secret1");
        assertTrue(Launch.waitFor(this::homeShown));
        // The logout view is found by resource name at run time rather than through a compiled id.
        activity.findViewById(activity.getResources().getIdentifier("side_menu_logout", "id", activity.getPackageName())).performClick();
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LoginFragment));
        assertNull(activity.session.getCurrentUser());
        assertFalse(LoginState.getInstance().loggedIn);
        assertFalse(activity.toolbar.isShown());
        // Logging out must lock the side drawer closed, as at the first login.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getDrawerLayout().getDrawerLockMode(GravityCompat.START));
        logIn("dealer2", "secret3");
        assertTrue(Launch.waitFor(this::homeShown));
        assertEquals("dealer2", activity.session.getCurrentUser().userName);
    }

    @Test
    public void canadianDealerLogsInThroughARestartWhileAskedAboutFingerprintLogin() throws Exception {
        // The user's locale differs from the device's: the login restarts the activity, which asks about fingerprint login.
        logIn("dealer_en_ca", "secret");
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // The fingerprint question is awaited first so the recreate below happens while it is
        // showing.
        assertTrue(Launch.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((HomeActivity) app.currentActivity).recreate(); // as on a configuration change: the question is asked again
        // Assigning inside the lambda tracks the new HomeActivity that recreate builds. The
        // question must come back as the fragment tagged "dialog".
        assertTrue(Launch.waitFor(() -> (activity = (HomeActivity) app.currentActivity).getSupportFragmentManager().findFragmentByTag("dialog") != null));
        ((AlertDialog) ((EnableFingerprintDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Reads currentActivity on each poll, so the field ends on whichever instance is live when
        // the legal page appears.
        assertTrue(Launch.waitFor(() -> shown(activity = (HomeActivity) app.currentActivity) instanceof LegalAgreementFragment));
        assertEquals("dealer_en_ca", activity.session.getCurrentUser().userName);
    }

    @Test
    public void okToFingerprintLoginWithoutASensorGoesOnToTheLegalPages() throws Exception {
        logIn("dealer_en_ca", "secret"); // the device has no fingerprint sensor
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // Even with no sensor detected, the fingerprint question is still offered as the "dialog"
        // fragment.
        assertTrue(Launch.waitFor(() -> (activity = (HomeActivity) app.currentActivity).getSupportFragmentManager().findFragmentByTag("dialog") != null));
        ((AlertDialog) ((EnableFingerprintDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Launch.waitFor(() -> shown(activity = (HomeActivity) app.currentActivity) instanceof LegalAgreementFragment));
        // The positive answer must not leave the progress dialog showing once the legal page is
        // reached.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog is gone
    }

    @Test
    public void authErrorOkLogsOut() throws Exception {
        logInAndAccept();
        assertTrue(Launch.waitFor(this::homeShown));
        activity.showAuthError();
        // Lets the auth-error dialog be shown before the latest dialog is fetched and clicked.
        Launch.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LoginFragment));
        assertFalse(LoginState.getInstance().loggedIn);
    }

    @Test
    public void expiredTokenLogsOutAtStart() throws Exception {
        logInAndAccept();
        assertTrue(Launch.waitFor(this::homeShown));
        AccessTokenResponse token = activity.session.getAccessToken();
        // A past expiration is written back through setAccessToken so that the next start reads
        // the expired token.
        token.authHeader.expirationString = "2000-01-01";
        activity.session.setAccessToken(token);
        LoginState.getInstance().loggedIn = false; // the app starts again in a new process
        // A second activity instance; the assertions use again, not the field.
        HomeActivity again = Launch.start();
        assertTrue(Launch.waitFor(() -> shown(again) instanceof LoginFragment));
        assertNull(again.session.getCurrentUser());
    }

    @Test
    public void fingerprintLoginRestoresTheStoredSession() throws Exception {
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // Robolectric's shadow reports hardware and one enrolled fingerprint, so a real
        // fingerprint prompt can follow the yes answer.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        logIn("dealer_en_us", "secret");
        // Asked whether to enable fingerprint login: yes, then the finger.
        assertTrue(Launch.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the yes click be processed so an authentication is pending before the success below
        // is sent.
        Launch.waitFor(() -> true);
        fingerprints.authenticationSucceeds();
        assertTrue(Launch.waitFor(() -> activity.session.getFingerprintAuth() != null));
        // Logged out, the login screen offers fingerprint login: tapped, the finger logs the same user in again.
        activity.requestRefresh();
        // Once refreshed, the login screen must be shown again before the fingerprint option can
        // be checked.
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LoginFragment));
        Launch.waitFor(() -> true);
        LoginFragment login = (LoginFragment) shown(activity);
        // Requires both visibility and a laid-out, non-zero height, so a shown but collapsed
        // layout fails.
        assertTrue(login.loginWithFingerprintLayout.isShown() && login.loginWithFingerprintLayout.getHeight() > 0);
        login.loginWithFingerprintLayout.performClick();
        // The second simulated success answers the prompt opened by the tap, not the one used
        // while enabling.
        fingerprints.authenticationSucceeds();
        assertTrue(Launch.waitFor(() -> LoginState.getInstance().loggedIn && activity.session.getCurrentUser() != null));
        assertEquals("dealer_en_us", activity.session.getCurrentUser().userName);
    }
}
