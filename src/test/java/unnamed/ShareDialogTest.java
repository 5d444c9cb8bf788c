package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.PrintDialogActivity;
import com.gm.dsa.plugin_locate.vinincentives.VinIncentivesFragment;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Share jobs 1-3: the e-mail dialog from VIN details offers the screen's entitled items and needs one chosen; the mail carries
 * the chosen VIN's page in its chosen pricing format rendered to PDF (printToPdf, PdfLayoutCallback, file, intent); a kept BCC
 * address is deleted; the VIN incentives tab's mail carries its deal's page; Print opens the print page with the VIN's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class, HostSupport.RenderingWebView.class})
public class ShareDialogTest {

    @Test
    public void vinDetailsShareNeedsAChosenItemThenMovesOn() throws Exception {
        // The shared steps run with the e-mail button. Print reuses them with its own button.
        vinDetailsShareNeedsAChosenItemThenMovesOn(new VinDetailsTest(), R.id.share_email);
    }

    // Static, so other tests can run these steps and then go on with the same VIN screen.
    static void vinDetailsShareNeedsAChosenItemThenMovesOn(VinDetailsTest vin, int shareButton) throws Exception {
        HostSupport.freshFileProvider();
        vin.aStockVehicleOpensItsVinDetails();
        // The model as a tile's locate button leaves it, and the window sticker as fetched earlier (its server is out of reach).
        Vehicle vehicle = new Vehicle();
        vehicle.division = "chevrolet";
        AppPreferences.instance.selectedVehicle = vehicle;
        AppPreferences.instance.setModelDetailsNavSelections(new ModelDetailsNavSelections());
        SessionState.instance.tempFile = File.createTempFile("sticker", ".pdf");
        vin.activity.findViewById(shareButton).performClick();
        // dialog(vin) is null until the details screen and its "share" fragment exist, so both are
        // polled.
        assertTrue(Launch.waitFor(() -> dialog(vin) != null && dialog(vin).pageProvider instanceof ShareSelectionFragment));
        ShareDialogFragment dialog = dialog(vin);
        ShareSelectionFragment page = (ShareSelectionFragment) dialog.pageProvider;
        // The VIN details page is the first item offered.
        assertEquals("vin_details", page.shareItems.get(0).name);

        assertTrue(dialog.nextButton.isShown()); // the Next a user sees on the first page checks the choice
        // Nothing is chosen yet, so Next shows the no-selection error and stays on the first page.
        dialog.nextButton.performClick();
        assertEquals(View.VISIBLE, page.errorView.getVisibility());
        assertEquals(vin.activity.getString(StringResources.common_share_errorNoSelection), page.errorView.getText().toString());

        page.setItemSelected(page.shareItems.get(0), true);
        dialog.nextButton.performClick();
        assertEquals(View.GONE, page.errorView.getVisibility());
        // With an item chosen, the error goes and the pager moves to page 1, the attachment
        // options page.
        assertEquals(1, dialog.viewPager.getCurrentItem());
        assertSame(dialog.attachmentData, dialog.pagerAdapter.fragments.get(1));
    }

    @Test
    public void vinDetailsMailCarriesThePageRenderedToPdf() throws Exception {
        VinDetailsTest vin = new VinDetailsTest();
        vinDetailsShareNeedsAChosenItemThenMovesOn(vin, R.id.share_email);
        // The attachment page is the pricing-format page.
        ShareOptionsFactory pricing = (ShareOptionsFactory) dialog(vin).attachmentData;
        dialog(vin).nextButton.performClick(); // no pricing format chosen: the page says so and stays
        assertEquals(View.VISIBLE, pricing.errorView.getVisibility());
        pricing.formatRadioGroup.getChildAt(0).performClick();
        dialog(vin).nextButton.performClick();
        // The mail starts only after the page is rendered to PDF, so the test polls for it.
        assertTrue(Launch.waitFor(() -> shadowOf(vin.activity).peekNextStartedActivity() != null));
        Intent mail = shadowOf(vin.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        File pdf = dialog(vin).attachedFiles.get(0);
        assertEquals("email_pdf", pdf.getParentFile().getName());
        // ISO-8859-1 maps each byte to one character, so the first four bytes read as the "%PDF"
        // header.
        assertEquals("%PDF", new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").substring(0, 4));
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The attachment's URI path names the same file under /files/email_pdf/.
        assertEquals("/files/email_pdf/" + pdf.getName(), attached.get(0).getPath());
        // The page rendered to the PDF holds the chosen VIN's details and pricing.
        assertTrue(dialog(vin).customContent.contains("1GCUYDED5KZ100001") && dialog(vin).customContent.contains("$44,360.00"));
    }

    /** Print: the print page starts with the chosen VIN's page (as an HTML file) and the app's title; once it returns, the dialog goes. */
    @Test
    public void vinDetailsPrintOpensThePrintPageAndGoesWhenItReturns() throws Exception {
        VinDetailsTest vin = new VinDetailsTest();
        vinDetailsShareNeedsAChosenItemThenMovesOn(vin, R.id.share_print);
        ((ShareOptionsFactory) dialog(vin).attachmentData).formatRadioGroup.getChildAt(0).performClick();
        dialog(vin).nextButton.performClick();
        // Print starts its page for a result, so the started-for-result intent is the one checked.
        assertTrue(Launch.waitFor(() -> shadowOf(vin.activity).peekNextStartedActivityForResult() != null));
        Intent print = shadowOf(vin.activity).peekNextStartedActivityForResult().intent;
        assertEquals(PrintDialogActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getStringExtra("title").startsWith("DSA "));
        // The page is read back through the intent's content URI.
        try (InputStream page = vin.activity.getContentResolver().openInputStream(print.getData())) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("1GCUYDED5KZ100001"));
        }
        // The print page finishes: the screen below is paused meanwhile, gets its result and resumes.
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        // Pause, result, resume: the result must arrive while the screen is paused for the dialog
        // to go after it resumes.
        host.callActivityOnPause(vin.activity);
        shadowOf(vin.activity).receiveResult(print, Activity.RESULT_OK, null);
        host.callActivityOnResume(vin.activity);
        assertTrue(Launch.waitFor(() -> dialog(vin) == null));
    }

    // Tablet landscape, so the incentives list and a deal's detail are shown together.
    @Test
    @Config(qualifiers = "xlarge-land")
    public void vinIncentivesMailCarriesTheDealsIncentives() throws Exception {
        LocateScreensTest locate = new LocateScreensTest();
        locate.liveTabletIncentivesListAndADealsDetail();
        VinIncentivesFragment incentives = (VinIncentivesFragment) locate.child(VinIncentivesFragment.class);
        // The first stackable row exists only after layout, so it is awaited before it is ticked.
        assertTrue(Launch.waitFor(() -> incentives.dealFragment.stackableIncentivesList.findViewHolderForAdapterPosition(0) != null));
        ((StackableIncentivesAdapter.Holder) incentives.dealFragment.stackableIncentivesList.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        locate.activity.findViewById(R.id.share_email).performClick(); // the tab's share, offered once a stackable incentive is ticked
        Launch.idle();
        ShareDialogFragment dialog = (ShareDialogFragment) incentives.getFragmentManager().findFragmentByTag("share");
        assertTrue(Launch.waitFor(() -> dialog.pageProvider instanceof ShareSelectionFragment));
        ShareSelectionFragment page = (ShareSelectionFragment) dialog.pageProvider;
        // Here the item is a single choice from radio buttons, not a ticked list.
        assertEquals("vin_incentives", page.radioItems.get(0).name);
        page.radioGroup.getChildAt(0).performClick();
        dialog.nextButton.performClick();
        assertTrue(Launch.waitFor(() -> shadowOf(locate.activity).peekNextStartedActivity() != null));
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shadowOf(locate.activity).getNextStartedActivity().getAction());
        // The last attached file is checked, since the deal's PDF is added last.
        assertTrue(dialog.attachedFiles.get(dialog.attachedFiles.size() - 1).getName().endsWith("_VIN_Incentives.pdf"));
        // The page rendered to the PDF holds this VIN's deal with the ticked stackable incentive (the conquest cash C3Q).
        assertTrue(dialog.webContent.contains(incentives.locateItem.vin) && dialog.webContent.contains("<td>C3Q</td>"));
    }

    /** Live, dealer1's VIN (more sections than demo's) on a 320x470 dp phone: the pages take the room left, Next stays whole below them and goes on to the mail. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void liveVinDetailsMailKeepsNextWholeOnAPhone() throws Exception {
        LocateScreensTest locate = new LocateScreensTest();
        locate.openFirstResult(locate.locate("stub", "dealer1", "secret1"));
        locate.activity.findViewById(R.id.share_email).performClick();
        assertTrue(Launch.waitFor(() -> locate.details().getFragmentManager().findFragmentByTag("share") != null));
        ShareDialogFragment dialog = (ShareDialogFragment) locate.details().getFragmentManager().findFragmentByTag("share");
        ShareSelectionFragment page = (ShareSelectionFragment) dialog.pageProvider;
        // Checked on the item page and again on the attachment page.
        assertNextWhole(dialog);
        page.setItemSelected(page.shareItems.get(0), true);
        dialog.nextButton.performClick();
        assertNextWhole(dialog);
        ((ShareOptionsFactory) dialog.attachmentData).formatRadioGroup.getChildAt(0).performClick();
        dialog.nextButton.performClick();
        assertTrue(Launch.waitFor(() -> shadowOf(locate.activity).peekNextStartedActivity() != null));
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shadowOf(locate.activity).getNextStartedActivity().getAction());
    }

    /** Live, a model's details: its pictures are the share's gallery images; a tap opens them, and the one ticked goes with the mail. */
    @Test
    public void aModelsTickedPictureGoesWithTheMail() throws Exception {
        HostSupport.freshFileProvider();
        VehicleScreensTest vehicle = new VehicleScreensTest();
        ModelDetailsFragment details = vehicle.openFirstModel("stub", "dealer1", "secret1");
        // The carousel pictures are awaited before sharing, as the gallery offers them.
        assertTrue(Launch.waitFor(() -> !details.carouselAngles.isEmpty()));
        vehicle.activity.findViewById(ViewIds.filterButtonId).performClick();
        vehicle.activity.findViewById(R.id.share_email).performClick();
        assertTrue(Launch.waitFor(() -> details.getFragmentManager().findFragmentByTag("share") != null));
        ShareDialogFragment dialog = (ShareDialogFragment) details.getFragmentManager().findFragmentByTag("share");
        ShareSelectionFragment page = (ShareSelectionFragment) dialog.pageProvider;
        // get() throws if no "gallery_images" item is offered.
        page.setItemSelected(page.shareItems.stream().filter(item -> item.name.equals("gallery_images")).findFirst().get(), true);
        dialog.nextButton.performClick();
        Launch.idle();
        ImageShareFragment pictures = (ImageShareFragment) dialog.pagerAdapter.fragments.get(1);
        // The category list is the page's second child view.
        RecyclerView categories = (RecyclerView) ((ViewGroup) pictures.getView()).getChildAt(1);
        VivpCategoryAdapter.CategoryViewHolder gallery = (VivpCategoryAdapter.CategoryViewHolder) categories.findViewHolderForAdapterPosition(0);
        // Tapping the first category opens its pictures. Idling lays them out before the holder
        // lookup.
        gallery.itemView.performClick();
        Launch.idle();
        VivpImageAdapter.ImageHolder second = (VivpImageAdapter.ImageHolder) gallery.imagesList.findViewHolderForAdapterPosition(1);
        assertTrue(second.imageView.getRight() <= second.itemView.getWidth()); // the picture lies beside its box, within the page
        second.checkBox.performClick();
        dialog.nextButton.performClick();
        assertTrue(Launch.waitFor(() -> shadowOf(vehicle.activity).peekNextStartedActivity() != null));
        ArrayList<Uri> attached = shadowOf(vehicle.activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The second picture ticked is the carousel's second angle, so both lists keep the same
        // order.
        assertEquals(details.carouselAngles.get(1).url, pictures.selectedImages.get(0));
        assertEquals("/files/images/" + dialog.attachedFiles.get(0).getName(), attached.get(0).getPath());
        // Only the ticked picture is attached.
        assertEquals(1, attached.size());
    }

    // Next must be fully on screen, not clipped, and tall enough for its padding and one line of
    // text.
    static void assertNextWhole(ShareDialogFragment dialog) {
        // Layout must settle before positions are measured.
        Launch.idle();
        Rect shown = new Rect();
        TextView next = dialog.nextButton;
        assertTrue(next.getGlobalVisibleRect(shown)); // on screen, its whole height, at least a line of words high
        assertEquals(next.getHeight(), shown.height());
        assertTrue(shown.height() >= next.getPaddingTop() + next.getLineHeight() + next.getPaddingBottom());
    }

    static ShareDialogFragment dialog(VinDetailsTest vin) {
        // Null while the details screen or its "share" fragment is not there yet.
        Fragment f = vin.details() == null ? null : vin.details().getFragmentManager().findFragmentByTag("share");
        return (ShareDialogFragment) f;
    }

    @Test
    public void aKeptBccAddressIsDeletedAfterConfirmation() throws Exception {
        CommonScreensTest common = new CommonScreensTest();
        common.logInInDemoMode();
        // Leaves exactly one kept address in the list.
        common.settingsRejectsAnInvalidBccAddressAndKeepsAValidOne();
        SettingsFragment settings = (SettingsFragment) common.shown();
        ((PlaylistItemView) settings.emailContainer.getChildAt(0)).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
        assertEquals(0, settings.emailContainer.getChildCount());
        // Confirming removes the row and clears the stored BCC address.
        assertTrue(settings.turboDatasource.getBccEmail().isEmpty());
    }
}
