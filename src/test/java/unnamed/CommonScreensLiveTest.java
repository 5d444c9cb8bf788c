/*
 * Runs common screens reached from a model's context menu against the stub back end. The @Before
 * method resets login state and preferences, logs in, and opens the first model's details. Each
 * test calls open with a menu key resource; open finds the matching entry among the details'
 * floating-button menu items, opens it, and returns the fragment then shown. share finds the
 * dialog a screen added under the tag share. Launch.waitFor polls for conditions that asynchronous
 * loads make true, and RecyclerViews are measured and laid out by hand so
 * findViewHolderForAdapterPosition has holders to return.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.plugin_common.gallery.ImageGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Common screens that load data, run against the back-end stand-in (live mode) after a live login and a model's details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class, HostSupport.PlatformWebView.class})
public class CommonScreensLiveTest {
    // Set by logInLive and used by every test; open and the share checks go through it.
    HomeActivity activity;
    // The model details screen whose floating button holds the menu that open walks.
    ModelDetailsFragment details;

    @Before
    public void logInLive() throws Exception {
        // Clearing loggedIn and the preferences instance before the start makes this login run
        // from scratch, instead of reusing state from an earlier test.
        HostSupport.freshFileProvider();
        LoginState.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        // The stub back end is chosen before the activity starts, so the login and every later
        // data load go to it.
        Launch.backend("stub");
        activity = Launch.start();
        Launch.logIn(activity, "dealer1", "secret1");
        // A model's details, from which its context menu opens the screens below.
        assertTrue(Launch.waitFor(() -> Launch.shown(activity) instanceof ModelsOverviewFragment));
        ModelsOverviewFragment overview = (ModelsOverviewFragment) Launch.shown(activity);
        // Waits for at least one vehicle group, because the first section's grid is read below.
        assertTrue(Launch.waitFor(() -> overview.vehicleGroupAdapter.getItemCount() > 0));
        // Measuring and laying out the list in a 1080 by 1920 box makes it bind its first holders;
        // without this, findViewHolderForAdapterPosition(0) returns null.
        overview.recyclerView.measure(0, 0);
        overview.recyclerView.layout(0, 0, 1080, 1920);
        // The first section's grid. Its first child's tag holds the VehicleViewHolder whose card
        // click opens that model's details.
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).cardView.performClick();
        // Also waits for the floating button's action listener, because open casts that listener
        // to ContextMenuHolder to read the menu items.
        assertTrue(Launch.waitFor(() -> Launch.shown(activity) instanceof ModelDetailsFragment
                && ((ModelDetailsFragment) Launch.shown(activity)).fab.getOnActionListener() != null));
        details = (ModelDetailsFragment) Launch.shown(activity);
    }

    /** Opens the screen of the model's context menu entry with the given key, as the entry does. */
    Fragment open(int key) {
        // Compares each item's key with the string of the given resource. The first match is
        // opened and returned, so later entries with the same key are never reached.
        for (ContextMenuObject item : ((BaseDetailFragment.ContextMenuHolder) details.fab.getOnActionListener()).menuItems) {
            if (item.getKey().equals(activity.getString(key))) {
                details.openContextMenuItem(item);
                // Idling runs the fragment transaction, so shown returns the new screen rather
                // than the details.
                Launch.idle();
                return Launch.shown(activity);
            }
        }
        // A key missing from the menu fails the test here instead of handing a null screen to the
        // caller.
        throw new AssertionError("not in the model's menu: " + activity.getString(key));
    }

    static ShareDialogFragment share(Fragment screen) {
        // Null until the share button's dialog is added to the screen's fragment manager under the
        // tag share, which is why callers wait on it.
        return (ShareDialogFragment) screen.getFragmentManager().findFragmentByTag("share");
    }

    @Test
    public void dealerContentDownloadsADocumentAndMailsATickedOne() throws Exception {
        MediaCategoryFragment screen = (MediaCategoryFragment) open(StringResources.context_menu_dealer_content_key);
        assertTrue(Launch.waitFor(() -> screen.recyclerView.getAdapter() != null));
        // The stub back end's dealer content has two categories.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        CategoryAdapter.CategoryViewHolder row = (CategoryAdapter.CategoryViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
        // Clicking the first category row gives its file list the adapter used next.
        row.itemView.performClick();
        RecyclerView.Adapter files = row.fileList.getAdapter();
        // The file list is not laid out, so the test creates and binds position 0's holder through
        // the adapter itself, with view type 0.
        MediaListAdapter.FileHolder pdf = (MediaListAdapter.FileHolder) files.createViewHolder(row.fileList, 0);
        files.bindViewHolder(pdf, 0);
        // Tapping the file name downloads the file and starts a chooser whose EXTRA_INTENT is the
        // ACTION_VIEW intent checked below.
        pdf.nameView.performClick();
        assertTrue(Launch.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The copy saved under downloads in the app's files directory must match the stub's source
        // PDF byte for byte.
        File downloaded = new File(activity.getFilesDir(), "downloads/silverado-brochure.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/com/gm/dsa/stub/data/silverado-brochure.pdf")), Files.readAllBytes(downloaded.toPath()));

        // The share button's dealer content page loads the same files; a ticked one goes with the mail.
        activity.findViewById(ViewIds.shareButtonId).performClick();
        assertTrue(Launch.waitFor(() -> share(screen) != null && share(screen).pageProvider instanceof ShareSelectionFragment));
        ShareDialogFragment dialog = share(screen);
        ShareSelectionFragment page = (ShareSelectionFragment) dialog.pageProvider;
        // Ticks the first share item before Next so the dialog can move to the dealer content
        // page.
        page.setItemSelected(page.shareItems.get(0), true);
        dialog.nextButton.performClick();
        assertTrue(Launch.waitFor(() -> dialog.pageProvider instanceof DealerContentFragment
                && ((DealerContentFragment) dialog.pageProvider).adapter != null));
        DealerContentFragment dealerContent = (DealerContentFragment) dialog.pageProvider;
        RecyclerView list = dealerContent.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // As on the screen above, the first category row is clicked and its first file holder is
        // built by hand; ticking its checkbox puts that file in the mail.
        DealerCategoryAdapter.CategoryViewHolder brochures = (DealerCategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        brochures.itemView.performClick();
        RecyclerView.Adapter checks = brochures.contentRecyclerView.getAdapter();
        MediaFileListAdapter.FileHolder check = (MediaFileListAdapter.FileHolder) checks.createViewHolder(brochures.contentRecyclerView, 0);
        checks.bindViewHolder(check, 0);
        check.checkBox.performClick();
        dialog.nextButton.performClick();
        // The second Next starts the mail at once, so the intent is read without a wait. It must
        // carry several attachments and a body that names the ticked file.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(String.valueOf(mail.getCharSequenceExtra(Intent.EXTRA_TEXT)).contains("silverado-brochure: PDF"));
    }

    @Test
    public void backFromVideosRestoresTheModelsShare() throws Exception {
        // Opening videos and then going back must leave the model details working as before.
        open(StringResources.context_menu_videos_key);
        activity.onBackPressed();
        Launch.idle();
        // The videos' share button is gone; the model's own (the filter button's Email) opens its share dialog.
        assertEquals(android.view.View.GONE, activity.findViewById(ViewIds.shareButtonId).getVisibility());
        // The filter button shows a menu whose share_email entry opens the details' share dialog;
        // share(details) turns non-null only if the model's own share came back.
        activity.findViewById(ViewIds.filterButtonId).performClick();
        activity.findViewById(R.id.share_email).performClick();
        assertTrue(Launch.waitFor(() -> share(details) != null));
    }

    /** With the back end out of reach, the tow lookup says it has no data, and a tap on its disclaimer section is harmless. */
    @Test
    public void towLookupWithNoAnswerTakesATapOnItsDisclaimer() throws Exception {
        // Stopping the stub server leaves the tow request unanswered, so the no-data layout should
        // appear.
        Launch.stub.stop();
        TowLookupFragment tow = (TowLookupFragment) open(StringResources.context_menu_tow_lookup_key);
        assertTrue(Launch.waitFor(() -> tow.noDataLayout.getVisibility() == android.view.View.VISIBLE));
        ((android.view.View) tow.towingCapacityText.getParent()).performClick();
        Launch.idle();
        // Identity comparison: the disclaimer tap must neither replace nor reopen the tow screen.
        assertTrue(Launch.shown(activity) == tow);
    }

    @Test
    public void contextMenuScreensLoadTheModelsDataFromTheStandIn() throws Exception {
        // Clearing the holder first means the wait below proves that the specs screen loaded fresh
        // data.
        SpecificationsHolder.instance.specificationsList = null;
        assertTrue(open(StringResources.context_menu_specs_key) instanceof SpecificationFragment);
        assertTrue(Launch.waitFor(() -> SpecificationsHolder.instance.specificationsList != null));

        AccessoriesFragment accessories = (AccessoriesFragment) open(StringResources.context_menu_accessories_key);
        // Waits for the adapter and for exactly four accessories from the stub back end.
        assertTrue(Launch.waitFor(() -> accessories.recyclerView.getAdapter() != null && accessories.recyclerView.getAdapter().getItemCount() == 4));
        // An accessory's picture, tapped in its details, opens full screen in the image gallery.
        accessories.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launch.idle();
        // The accessory details open as a dialog; the first child of its custom area is the
        // picture tapped next.
        Dialog detail = ShadowDialog.getLatestDialog();
        ((ViewGroup) detail.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery intent carries the accessory's name under imageName.
        assertEquals("Black Bowtie Emblems", gallery.getStringExtra("imageName"));
        detail.dismiss();

        // The 2020 Silverado 1500's tow options: the heaviest in the title, one table row each.
        TowLookupFragment tow = (TowLookupFragment) open(StringResources.context_menu_tow_lookup_key);
        assertTrue(Launch.waitFor(() -> tow.towingCapacityText.getText().toString().contains("13400 lbs / 6078 kg")));
        String table = Launch.texts(tow.contentLayout);
        // Splitting gives one more piece than there are matches, so 4 pieces mean exactly three
        // rows with that transmission. The table text is the failure message.
        assertEquals(table, 4, table.split("10-Speed Automatic").length);
        // One row as Launch.texts reads it: body, drive, engine, transmission, axle, then the two
        // capacity figures, each on its own line.
        assertTrue(table, table.contains("Crew Cab Standard Box\n2WD\n5.3L EcoTec3 V8\n10-Speed Automatic\n3.42 axle\n11800/\n5352.0\n"));
        // A tap on that title (in the disclaimer section) shows the disclaimer.
        ((android.view.View) tow.towingCapacityText.getParent()).performClick();
        assertTrue(Launch.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Maximum trailer weight ratings"));

        // The card form takes number, last name and postal code before Calculate earnings is
        // pressed.
        BuyPowerCardFragment card = (BuyPowerCardFragment) open(StringResources.context_menu_buypower_card_key);
        card.cardNumberEditText.setText("1234");
        card.lastNameEditText.setText("Smith");
        card.postalCodeEditText.setText("48201");
        card.calculateEarningsButton.performClick();
        // The card's bonus code, then the earnings for this model with it.
        assertTrue(Launch.waitFor(() -> "$2,000.00".equals(card.earningsText.getText().toString())));
        // The bonus code field is filled from the lookup; it is checked only after the earnings
        // text has arrived.
        assertEquals("BP1001", card.bonusCodeEditText.getText().toString());
    }
}
