/*
 * Tests the obtain-authorization-key form against the "stub" backend. filledForm does the shared
 * setup: it resets the login state and AppPreferences, selects the backend, logs in as keys1 and
 * opens the form. It then waits until the program spinner shows the loaded program and fills the
 * postal code, the birth date and the government-employee choice. Each test then ticks boxes or
 * taps entries on that form and checks the presenter's canSubmit, the result screen or the dialogs
 * it opens. The last test instead logs in a dealer without programs on the default backend.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Obtain authorization key, live: a dealer with a key program (stand-in user keys1) fills the form, ticks the rules,
 * requests a key from the stand-in and sees it with the program's keys left.
 */
@RunWith(RobolectricTestRunner.class)
public class ObtainAuthTest {

    @Test
    public void consentTickedAfterTheProgramCountsForSubmission() throws Exception {
        ObtainAuthFragment auth = filledForm();
        auth.decisionAuthorityCheckBox.performClick();
        // The program is already chosen by the spinner, yet the decision box alone still leaves
        // canSubmit false until the legal agreement is ticked as well.
        assertFalse(auth.presenter.canSubmit());
        auth.legalAgreementCheckBox.performClick();
        assertTrue(auth.presenter.canSubmit());
    }

    @Test
    public void familyFirstUserGetsAnAuthorizationKey() throws Exception {
        ObtainAuthFragment auth = filledForm();
        HomeActivity activity = Launch.current();
        auth.legalAgreementCheckBox.performClick();
        // A program row is created and bound by hand at position 0, so the label click does not
        // need the program list laid out.
        ProgramListAdapter.ProgramViewHolder program = (ProgramListAdapter.ProgramViewHolder) auth.programAdapter.createViewHolder(auth.programList, 0);
        auth.programAdapter.bindViewHolder(program, 0);
        program.label.performClick();
        // The decision-making authority ticked after the program's choice still counts.
        auth.decisionAuthorityCheckBox.performClick();
        auth.requestButton.performClick();
        // Launch.waitFor polls until the result screen has replaced the form as the shown
        // fragment.
        assertTrue(Launch.waitFor(() -> Launch.shown(activity) instanceof AuthorizationResultFragment));
        ((AuthorizationResultFragment) Launch.shown(activity)).requestButton.performClick();
        // The stand-in's key comes back to the form, which shows it.
        assertTrue(Launch.waitFor(() -> Launch.shown(activity) == auth && auth.authorizationResultText != null
                && "4001-55A4002A".equals(auth.authorizationResultText.getText().toString())));
        // Besides the key, the form shows the chosen program's name and the number of keys that
        // program still has.
        assertEquals("Supplier", auth.programResultText.getText().toString());
        assertEquals("4", auth.remainingResultText.getText().toString());
    }

    @Test
    public void privacyStatementShowsItsTextUnderItsOwnTitle() throws Exception {
        // The privacy link opens a dialog whose WebView is filled with HTML data rather than a
        // URL, so the check reads getLastLoadDataWithBaseURL.
        filledForm().privacyStatementText.performClick();
        android.webkit.WebView page = ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_html_view);
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Privacy Statement"));
        android.widget.TextView title = ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_title);
        assertEquals("Privacy Statement", title.getText().toString());
    }

    @Test
    public void showDisclaimerOpensTheDisclaimerAgain() throws Exception {
        ObtainAuthFragment auth = filledForm();
        // The prompt that reopens the disclaimer stays hidden until the disclaimer has been
        // dismissed once.
        assertFalse(auth.disclaimerPrompt.isShown());
        auth.infoIcon.performClick();
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        // Idling after the dismiss lets the fragment react to the closed dialog before the
        // prompt's visibility is read.
        Launch.idle();
        assertTrue(auth.disclaimerPrompt.isShown());
        auth.disclaimerPrompt.performClick();
        assertFalse(auth.disclaimerPrompt.isShown());
        // The reopened disclaimer must be a new dialog instance that is showing, not the dismissed
        // one.
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dealerWithoutProgramsGetsTheFormWithNoProgram() throws Exception {
        // A dealer without programs logs in on the default backend.
        HomeActivity activity = Launch.startLoggedIn(null, "dealer_noPrograms_en_us", "secret");
        activity.navigateTo(activity.getString(StringResources.obtain_authorization_key));
        Launch.idle();
        // The form still opens, and the presenter's program list is empty rather than missing.
        assertTrue(((ObtainAuthFragment) Launch.shown(activity)).presenter.programs.isEmpty());
    }

    /** keys1 (stand-in) opens the form and fills its postal code, birth date and "not a government employee". */
    static ObtainAuthFragment filledForm() throws Exception {
        // Clearing the login flag and the preferences instance first means this login starts with
        // no session or saved preferences left by an earlier test.
        LoginState.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        Launch.backend("stub");
        HomeActivity activity = Launch.start();
        Launch.logIn(activity, "keys1", "secret4");
        activity.navigateTo(activity.getString(StringResources.obtain_authorization_key));
        Launch.idle();
        ObtainAuthFragment auth = (ObtainAuthFragment) Launch.shown(activity);
        // The spinner only shows "Supplier" once the programs have arrived, so fields are filled
        // after loading, not before.
        assertTrue(Launch.waitFor(() -> "Supplier".equals(auth.programSpinnerText.getText().toString())));
        auth.postalCodeEditText.setText("48201");
        auth.dobEditText.setText("01/15/1980");
        GovListAdapter.DropdownViewHolder no = (GovListAdapter.DropdownViewHolder) auth.govList.getAdapter().createViewHolder(auth.govList, 0);
        // Binding position 1 into a hand-made holder and clicking its title chooses the list's
        // second answer.
        auth.govList.getAdapter().bindViewHolder(no, 1);
        no.titleView.performClick();
        return auth;
    }
}
