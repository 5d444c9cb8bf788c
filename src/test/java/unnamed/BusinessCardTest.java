/*
 * Robolectric tests of the business card edit form, its preview, and sharing. start launches
 * HomeActivity, takes the AppPreferences from the TurboApplication and clears any saved card. With
 * no card saved the plugin opens the edit form, and with one saved it opens the preview. Tests
 * fill the form through its EditText fields, fake the camera screen's result with receiveResult,
 * and then check the saved card in the preferences and what the preview and the share intents
 * show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.activity.PrintDialogActivity;
import com.gm.dsa.plugin_business_card.businessCardEdit.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardTest {

    /**
     * Set in start before each test; the navigation and share clicks all go through it.
     */
    HomeActivity activity;
    AppPreferences preferences;

    @Before
    public void start() throws Exception {
        activity = Launch.start();
        preferences = ((TurboApplication) activity.getApplication()).getAppPreferences();
        preferences.setBusinessCard(null); // the preferences outlive a test: no card saved by another one
    }

    /**
     * Which fragment comes back depends on whether a card is saved: the edit form when none is,
     * the preview when one is.
     */
    Fragment openCard() {
        activity.navigateTo(activity.getString(StringResourceIds.plugin_business_card));
        return shown();
    }

    /**
     * Idles first so pending fragment transactions commit before the content container is read.
     */
    Fragment shown() {
        Launch.idle();
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(EditText field, String text) {
        field.setText(text);
    }

    /**
     * Types eight fields only; the email and the numbers other than the main line are not typed.
     */
    static void fill(BusinessCardEditFragment form, BusinessCard card) {
        type(form.firstName, card.firstName);
        type(form.lastName, card.lastName);
        type(form.dealershipName, card.dealershipName);
        type(form.street, card.street);
        type(form.city, card.city);
        type(form.state, card.state);
        type(form.zip, card.zip);
        type(form.mainLine, card.mainLine);
    }

    /** Takes a photo: the camera screen hands back a portrait frame's file path, as the device's camera does. */
    File takePhoto(BusinessCardEditFragment form) throws Exception {
        // The tap starts CameraActivity; the intent is captured so the faked result can be sent
        // back against it.
        form.rootView.findViewById(R.id.card_edit_take_photo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = new File(activity.getFilesDir(), "photo.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 480 by 640 bitmap, taller than wide, is written to the files directory as the camera
        // screen's photo.
        Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        BitmapUriHelper.writeBytes(jpeg.toByteArray(), photo);
        // Delivers RESULT_OK with the photo path under PHOTO_EXTRA, as the camera screen returns
        // it.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(BusinessCardEditFragment.PHOTO_EXTRA, photo.getPath()));
        return photo;
    }

    /**
     * True only when the view is visible and no part of its height is clipped; the width is not
     * checked.
     */
    static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /**
     * Every field here is used by the assertions below.
     */
    static BusinessCard card() {
        BusinessCard card = new BusinessCard();
        card.firstName = "Jane";
        card.lastName = "Doe";
        card.dealershipName = "Main Street Motors";
        card.street = "1 Main St";
        card.city = "Detroit";
        card.state = "MI";
        card.zip = "48226";
        card.mainLine = "3135550100";
        card.email = "jane@example.com";
        return card;
    }

    @Test
    public void checksTheRequiredFieldsThenSavesTheCardAndShowsIt() throws Exception {
        BusinessCardEditFragment form = (BusinessCardEditFragment) openCard();
        // Saving the empty form shows errors and stores nothing.
        form.rootView.findViewById(R.id.card_edit_save).performClick();
        assertEquals(View.VISIBLE, form.errorViews[0].getVisibility());
        // Errors follow form order: index 2 belongs to the dealership name, as index 6 does to the
        // zip in the next test.
        assertEquals(activity.getString(StringResourceIds.businessCard_editView_dealershipNameRequired),
                form.errorViews[2].getText().toString());
        // Each error shows under its own field.
        android.view.ViewGroup fields = (android.view.ViewGroup) form.dealershipName.getParent();
        // The error view sits directly after its field within the same parent.
        assertEquals(fields.indexOfChild(form.dealershipName) + 1, fields.indexOfChild(form.errorViews[2]));
        assertNull(preferences.getBusinessCard());

        fill(form, card());
        // The photo comes back from the camera screen as a file path.
        File photo = takePhoto(form);
        // Sunday: closed all day, set in the hours dialog.
        form.dayViews[6].performClick();
        Launch.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's closed-all-day switch is reached through a static field of
        // BusinessHoursDialogFactory.
        BusinessHoursDialogFactory.closedAllDaySwitch.setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.rootView.findViewById(R.id.card_edit_save).performClick();

        assertEquals(View.GONE, form.errorViews[0].getVisibility());
        assertEquals("Jane", preferences.getBusinessCard().firstName);
        // Sunday's stored entry reports isDefault once closed all day is chosen.
        assertTrue(preferences.getHoursOfOperation().sunday.isDefault);
        assertEquals(photo.getPath(), preferences.getBusinessCard().photo);
        // Along with the path, the card stores the photo's data, which must not be empty.
        assertTrue(preferences.getBusinessCard().photoData.length() > 0);
        BusinessCardFragment preview = (BusinessCardFragment) shown();
        assertEquals("Jane Doe", preview.salespersonNameView.getText().toString());
        assertEquals(View.VISIBLE, preview.salespersonPhotoView.getVisibility());
        // The photo leaves room for the details under it.
        assertTrue(wholeOnScreen(preview.salespersonPhotoView) && wholeOnScreen(preview.dealershipNameView));
        assertEquals(activity.getString(StringResourceIds.businessCard_closedAllDay), preview.sundayView.getText().toString());
        // Monday, left untouched, shows the default hours.
        assertEquals("09:00 AM to 06:00 PM", preview.mondayView.getText().toString());
    }

    @Test
    public void doneBringsAFieldLeftEmptyBelowTheFoldIntoViewWithItsError() throws Exception {
        BusinessCardEditFragment form = (BusinessCardEditFragment) openCard();
        BusinessCard card = card();
        // Only the zip is empty, so only its error should show, and it belongs to a field below
        // the visible area.
        card.zip = "";
        fill(form, card);
        form.rootView.findViewById(R.id.card_edit_save).performClick();
        // Idles so the scroll started by the save click takes effect.
        Launch.idle();
        assertTrue(wholeOnScreen(form.errorViews[6]) && wholeOnScreen(form.zip));
        assertNull(preferences.getBusinessCard());
    }

    @Test
    public void deletePhotoRemovesTheTakenPhotoFromTheCard() throws Exception {
        BusinessCardEditFragment form = (BusinessCardEditFragment) openCard();
        fill(form, card());
        takePhoto(form);
        form.rootView.findViewById(R.id.card_edit_delete_photo).performClick();
        form.rootView.findViewById(R.id.card_edit_save).performClick();
        // Deleting the photo clears its path from the saved card.
        assertNull(preferences.getBusinessCard().photo);
        BusinessCardFragment preview = (BusinessCardFragment) shown();
        assertEquals(View.GONE, preview.salespersonPhotoView.getVisibility());
        assertEquals(View.VISIBLE, preview.emptyProfileIconView.getVisibility());
    }

    @Test
    public void thePreviewLabelsTheNumbersGivenAndScrollsDownToItsEditButton() throws Exception {
        BusinessCard card = card();
        // Only a fax is added, so the preview shows the Fax label with the formatted number, and
        // no Mobile label since no mobile number is set.
        card.fax = "3135550101";
        preferences.setBusinessCard(card);
        openCard();
        BusinessCardFragment preview = (BusinessCardFragment) shown();
        String texts = Launch.texts(preview.rootView);
        assertTrue(texts, texts.contains(activity.getString(StringResourceIds.businessCard_infoView_fax) + "\n(313) 555-0101\n")
                && !texts.contains(activity.getString(StringResourceIds.businessCard_infoView_mobile)));
        // Content remains below the top of the preview, where the edit button is.
        assertTrue(preview.rootView.canScrollVertically(1));
    }

    @Test
    public void theVCardGivesTheMobileNumberAsCellAndTheWorkNumberAsWork() throws Exception {
        BusinessCard card = card();
        card.workNumber = "3135550102";
        card.mobileNumber = "3135550103";
        preferences.setBusinessCard(card);
        openCard();
        // buildVCard is called directly with the card rather than through a share click.
        String vCard = ((BusinessCardFragment) shown()).buildVCard(card);
        assertTrue(vCard, vCard.contains("TEL;CELL;VOICE:3135550103\n") && vCard.contains("TEL;WORK;VOICE;PREF:3135550102\n"));
    }

    @Test
    public void sharesTheCardByTextEmailPrintAndAsVCard() throws Exception {
        preferences.setBusinessCard(card());
        openCard();
        BusinessCardFragment preview = (BusinessCardFragment) shown();

        activity.findViewById(R.id.share_text).performClick();
        // A text share starts an ACTION_SENDTO intent whose sms_body holds the card's details.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("Main Street Motors"));

        activity.findViewById(R.id.share_email).performClick();
        // The started intent wraps the email intent under EXTRA_INTENT, as a chooser does.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", email.getType());
        assertEquals(activity.getString(StringResourceIds.businessCard_share_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.share_print).performClick();
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintDialogActivity.class.getName(), print.getComponent().getClassName());
        // The print page is read through the content resolver from the intent's data URI; the \A
        // delimiter makes Scanner return the whole stream at once.
        try (InputStream in = activity.getContentResolver().openInputStream(print.getData())) {
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.startsWith("Jane Doe<br/>") && page.contains("Main Street Motors"));
        }

        // With contact-card sharing on, the same text share sends a vCard file instead of a
        // message body.
        preferences.setShareAsContactCard(true);
        activity.findViewById(R.id.share_text).performClick();
        Intent vCard = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/x-vcard", vCard.getType());
        Uri uri = vCard.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(text, text.contains("FN:Jane Doe\n") && text.contains("ADR;TYPE=WORK,PREF:;;1 Main St;Detroit;MI;48226;"));
        }
    }
}
