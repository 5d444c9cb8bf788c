/*
 * Before each test the app is started and logged in with a demo dealer account. open() selects a
 * side-menu entry by its string key, idles the main looper so the fragment transaction commits,
 * and returns whatever fragment now fills the content container. The real TabHost and TabSpec
 * shadows let tab hosts build their tabs, which the about screen's tab count relies on. Each test
 * then drives views on one screen and checks what it shows, stores or starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings, about, useful links, send feedback and using the app, opened from the side-menu keys after a demo login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class})
public class CommonScreensTest {
    // Replaced before every test by the logged-in home activity.
    HomeActivity activity;

    @Before
    public void logInInDemoMode() throws Exception {
        activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    // key is a string resource id. navigateTo takes the resolved string, and the idle lets the new
    // fragment attach before shown() looks it up.
    Fragment open(int key) {
        activity.navigateTo(activity.getString(key));
        Launch.idle();
        return shown();
    }

    @Test
    public void aboutShowsTheAppVersionAndTheLegalTabs() {
        AboutFragment about = (AboutFragment) open(StringResources.about_dsa_key);
        assertEquals(4, about.tabHost.getTabWidget().getTabCount());
        AboutAppFragment app = (AboutAppFragment) about.getChildFragmentManager().getFragments().get(0);
        assertEquals(activity.getString(StringResources.turbo_about_version, about.turboDatasource.getAppVersionName()),
                app.applicationVersionView.getText().toString());
        // A positive height shows the version view is laid out, not just filled in.
        assertTrue(app.applicationVersionView.getHeight() > 0);
        // The activity reports "aboutdsa" as its current screen name once the about screen is
        // open.
        assertEquals("aboutdsa", activity.getCurrentScreenName());
    }

    @Test
    public void settingsRejectsAnInvalidBccAddressAndKeepsAValidOne() {
        SettingsFragment settings = (SettingsFragment) open(StringResources.settings_key);
        settings.emailInput.setText("not-an-address");
        // An address without a valid form adds no row to the list.
        settings.addEmailButton.performClick();
        assertEquals(0, settings.emailContainer.getChildCount());
        settings.emailInput.setText("manager@example.com");
        settings.addEmailButton.performClick();
        assertEquals(1, settings.emailContainer.getChildCount());
        // The accepted address is both shown as a row and stored as the first BCC entry.
        assertEquals("manager@example.com", settings.turboDatasource.getBccEmail().get(0));
    }

    @Test
    public void usefulLinksAsksBeforeLeavingTheApp() {
        UsefulLinksFragment links = (UsefulLinksFragment) open(StringResources.useful_links_key);
        links.recallsLink.performClick();
        // Tapping the link first shows a confirmation dialog. Only its positive button leads to
        // the browser intent.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(links.presenter.getUsefulLinks().gm_recall_center_url, view.getDataString());
    }

    @Test
    public void sendFeedbackWritesToTheConfiguredAddress() {
        SendFeedbackFragment feedback = (SendFeedbackFragment) open(StringResources.send_feedback_key);
        feedback.sendButton.performClick();
        AlertDialog logs = (AlertDialog) ShadowDialog.getLatestDialog();
        // The send button first asks about attaching logs. The negative button is used, and the
        // mail still goes out.
        logs.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle();
        // The started activity is a chooser, and the email intent sits in its EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("dsa.feedback@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void usingTheAppListsTheTutorialsAndOpensOne() throws Exception {
        UsingDsaFragment tutorials = (UsingDsaFragment) open(StringResources.using_dsa_key);
        android.support.v7.widget.RecyclerView list = tutorials.tutorialView.findViewById(ViewIds.tutorialUsingDSAId);
        assertEquals(tutorials.tutorialItems.size(), list.getAdapter().getItemCount());
        // The list is never laid out, so the first row's holder is created and bound by hand
        // before its button is clicked.
        TutorialAdapter.TutorialViewHolder row = (TutorialAdapter.TutorialViewHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.viewButton.performClick();
        Launch.idle();
        // The tutorial dialog is found under the tag "dialog" and must hold the pages of the first
        // tutorial item.
        TutorialDialogFragment dialog = (TutorialDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(tutorials.tutorialItems.get(0).fragments, dialog.pages);
        assertTrue(dialog.getDialog().isShowing());
        LockedPage first = (LockedPage) dialog.pages.get(0); // its second step shows the step's heading and text
        // Index 1 of the page's items is its second step. Its heading and body strings must appear
        // in the page's second view.
        assertEquals(activity.getString(first.items.get(1).headingRes), ((android.widget.TextView) first.viewB.findViewById(ViewIds.mainTitleBId)).getText().toString());
        assertEquals(activity.getString(first.items.get(1).bodyRes), ((android.widget.TextView) first.viewB.findViewById(ViewIds.descriptionB1Id)).getText().toString());
        assertTrue(first.viewB.findViewById(ViewIds.tutorialBBackgroundId).getBackground() != null); // the step's image, named by its key
        activity.recreate(); // as on a configuration change: restored without its pages, the tutorial closes
        // recreate gives a new activity, so the check goes through Launch.current() rather than
        // the old reference.
        assertTrue(Launch.waitFor(() -> Launch.current().getSupportFragmentManager().findFragmentByTag("dialog") == null));
    }
}
