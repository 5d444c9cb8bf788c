/*
 * Robolectric tests that log in, then walk HomeActivity from the models overview into a model's
 * details and the screens reached from it: gallery, colour and option pickers, specifications,
 * floating menu entries, the 360° dialog and accessory dialogs. Every test first sets the activity
 * field, because shown() reads it to find the fragment in the content container, and each
 * navigation step is checked by waiting on shown()'s type. The helpers build on one another:
 * openOverview logs in and lays out the list, openFirstModel taps its first card, and tapMenuEntry
 * and openOwnerCenter act on the details it returns. Each Launch.waitFor result is wrapped in
 * assertTrue, except in tapMenuEntry, so a condition that never holds fails the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;
import com.gm.dsa.stub.AnalyticsSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.Supplier;

/** The models overview after a demo login, and a model's details opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class, HostSupport.PlatformWebView.class})
public class VehicleScreensTest {
    // Set by each test or by openOverview before shown() is called; shown() dereferences it, so
    // reading it while still null throws.
    HomeActivity activity;

    // The fragment now in the activity's content container; tests compare its type to follow each
    // navigation step.
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    // Returns the first child fragment of the given type in the details' child manager, in
    // getFragments order, or null while none is attached, so it can be polled inside a wait.
    static <T extends Fragment> T child(ModelDetailsFragment details, Class<T> type) {
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void overviewListsTheDemoModelsAndOpensOnesDetails() throws Exception {
        // A null back end is what the demo-login tests pass; the other tests pass "stub".
        activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");

        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment));
        ModelsOverviewFragment overview = (ModelsOverviewFragment) shown();
        // The adapter fills after login, so the test waits for at least one section before reading
        // sections.get(0).
        assertTrue(Launch.waitFor(() -> overview.vehicleGroupAdapter.getItemCount() > 0));
        // First visit: the favourites tip bubble shows; its OK button marks the tutorial seen.
        assertTrue(Launch.waitFor(() -> overview.tipBubble != null && overview.tipBubble.getVisibility() == View.VISIBLE));
        // Clicking OK must record the tutorial as seen, which the next assertion reads back from
        // the data source.
        overview.tipBubble.findViewById(ViewIds3.okay_button).performClick();
        assertTrue(overview.turboDatasource.isModelsOverviewTutorialSeen());
        VehicleGroup group = overview.vehicleGroupAdapter.sections.get(0);
        // Measuring with spec 0 (UNSPECIFIED) and laying out at 1080 by 1920 makes the
        // RecyclerView bind its first rows; without a layout, findViewHolderForAdapterPosition
        // returns null.
        overview.recyclerView.measure(0, 0);
        overview.recyclerView.layout(0, 0, 1080, 1920);
        // Adapter position 0 is the first brand section; its grid holds one child view per vehicle
        // in that group, as the next line checks.
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        assertEquals(group.vehicles.size(), grid.getChildCount());
        // The section's sticky brand heading; its cards are titled by model.
        View heading = overview.vehicleGroupAdapter.getHeaderView(overview.recyclerView, 0);
        assertEquals(activity.getString(StringIds.models_modelsOverview_chevroletModelsUpperCase),
                ((TextView) heading.findViewById(R.id.vehicle_brand_title)).getText().toString());
        // Each grid child carries its VehicleViewHolder as its tag, which is how the test reaches
        // a card's title and click target.
        assertEquals("Silverado 1500", ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).titleText.getText().toString());

        ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).cardView.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment));
        ModelDetailsFragment details = (ModelDetailsFragment) shown();
        // The title must contain the first vehicle's body style, which ties the opened details to
        // the card that was tapped.
        assertTrue(Launch.waitFor(() -> details.modelDetailsTrimTitle != null
                && details.modelDetailsTrimTitle.getText().toString().contains(group.vehicles.get(0).bodyStyle)));

        // A carousel image opens the full-screen gallery.
        assertTrue(Launch.waitFor(() -> details.imageScrollView.contentLayout.getChildCount() > 0));
        details.imageScrollView.contentLayout.getChildAt(0).findViewById(ViewIds3.urlImageViewId).performClick();
        // Robolectric records the started intent without launching it; this pops it so the gallery
        // can be built from it below.
        Intent galleryIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        // A configuration change it is not recreated for (a new SIM's country code) keeps its pictures and its Close.
        ActivityController<ImageGalleryActivity> galleryController = Robolectric.buildActivity(ImageGalleryActivity.class, galleryIntent).setup();
        // Copying the current configuration keeps every other field, so the change delivered is
        // the mcc field alone.
        Configuration sim = new Configuration(activity.getResources().getConfiguration());
        sim.mcc = 302;
        galleryController.configurationChange(sim);
        assertTrue(((ViewPager) galleryController.get().findViewById(ViewIds6.viewPagerId)).getAdapter().getCount() > 0);
        galleryController.get().findViewById(ViewIds6.imageCloseId).performClick();
        // Close finishes the gallery rather than just hiding its views.
        assertTrue(galleryController.get().isFinishing());

        // The Color header opens the colour picker with the demo exterior colours.
        String color = activity.getString(ResourceIds3.models_modelsDetails_labelDropDownColor);
        // The header's entries are found by a tag equal to their localized label, so the lookup
        // uses the same resource string.
        assertTrue(Launch.waitFor(() -> details.navigationHeader.findViewWithTag(color) != null));
        details.navigationHeader.findViewWithTag(color).performClick();
        assertTrue(Launch.waitFor(() -> child(details, ModelDetailsColorsFragment.class) != null
                && child(details, ModelDetailsColorsFragment.class).standardAdapter.getItemCount() > 0));

        // The options button opens the option picker with the demo options.
        details.optionsImageView.performClick();
        // All three fields must be ready before the picker counts as open: the fragment, its
        // selected adapter and a non-empty available list.
        assertTrue(Launch.waitFor(() -> child(details, ModelOptionsFragment.class) != null
                && child(details, ModelOptionsFragment.class).selectedAdapter != null
                && child(details, ModelOptionsFragment.class).availableOptionsList.getAdapter().getItemCount() > 0));

        // The context menu's specifications entry opens the model's specifications in four tabs.
        activity.navigateTo(activity.getString(StringResources.context_menu_specs_key));
        assertTrue(Launch.waitFor(() -> shown() instanceof SpecificationFragment));
        SpecificationFragment specs = (SpecificationFragment) shown();
        // The tab count is checked at once, before the specifications data arrives.
        assertEquals(4, specs.tabHost.getTabWidget().getTabCount());
        // The specifications arrive through a shared singleton filled later, so the test waits on
        // its list rather than on the fragment.
        assertTrue(Launch.waitFor(() -> SpecificationsHolder.instance.specificationsList != null));
        // Switching to the second tab and idling the main looper lets its content be built before
        // the texts are read.
        specs.tabHost.setCurrentTab(1);
        Launch.idle();
        // The first entry's trim title must appear followed by a line break in the texts
        // Launch.texts collects from the screen.
        assertTrue(Launch.texts(specs.getView()).contains(SpecificationsHolder.instance.specificationsList.get(0).trimTitle + "\n"));
    }

    @Test
    public void liveOverviewListsTheStandInModelsAndOpensOnesDetails() throws Exception {
        // Clears the login flag and the preferences singleton left by earlier tests, before the
        // back end is chosen and the activity starts.
        LoginState.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        Launch.backend("stub");
        activity = Launch.start();
        // Unlike startLoggedIn, this test starts the activity first and then logs in through it.
        Launch.logIn(activity, "dealer1", "secret1");
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment));
        ModelsOverviewFragment overview = (ModelsOverviewFragment) shown();
        assertTrue(Launch.waitFor(() -> overview.vehicleGroupAdapter.getItemCount() > 0));
        VehicleGroup group = overview.vehicleGroupAdapter.sections.get(0);
        overview.recyclerView.measure(0, 0);
        overview.recyclerView.layout(0, 0, 1080, 1920);
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).cardView.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment));
        ModelDetailsFragment details = (ModelDetailsFragment) shown();
        assertTrue(Launch.waitFor(() -> details.modelDetailsTrimTitle != null
                && details.modelDetailsTrimTitle.getText().toString().contains(group.vehicles.get(0).bodyStyle)));
    }

    @Test
    public void aTilesLocateIconShowsAndOpensLocate() throws Exception {
        // The user here is the en_ca demo dealer, so the overview and its locate icons are built
        // for that user.
        ModelsOverviewFragment overview = openOverview(null, "dealer_en_ca", "secret");
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        android.widget.ImageView locate = ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).locateIcon;
        // The icon must carry a drawable before it is tapped.
        assertTrue(locate.getDrawable() != null);
        locate.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof LocateVehicleFragment));
    }

    @Test
    public void aTapOnABrandHeadingCollapsesItsModels() throws Exception {
        ModelsOverviewFragment overview = openOverview(null, "dealer_en_us", "secret");
        // More than one adapter item is required before the first section is collapsed.
        assertTrue(overview.vehicleGroupAdapter.getItemCount() > 1);
        overview.vehicleGroupAdapter.getHeaderView(overview.recyclerView, 0); // drawn over the list
        long now = android.os.SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point (100, 10), near the list's top where
        // the sticky heading sits, make a tap.
        overview.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        overview.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, 10, 0));
        // One second of main-looper time runs whatever the tap posted before the section's
        // expanded flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!overview.vehicleGroupAdapter.sections.get(0).expanded);
    }

    /** Logs in, opens the first model's details and taps the floating menu's entry for the model's "Owner Center" dynamic content. */
    WebContentFragment openOwnerCenter(String backend, String user, String password) throws Exception {
        // The title is matched against the toolbar below as well as the menu entry, so both must
        // read "Owner Center".
        tapMenuEntry(openFirstModel(backend, user, password), "Owner Center");
        assertTrue(Launch.waitFor(() -> shown() instanceof WebContentFragment));
        assertEquals("Owner Center", ((TextView) ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title)).getText().toString());
        return (WebContentFragment) shown();
    }

    /** The model's menu button shows its glyph's lines on the button. */
    @Test
    public void theMenuButtonShowsItsGlyph() throws Exception {
        com.gm.dsa.custom.FloatingActionButton fab = openFirstModel(null, "dealer_en_us", "secret").fab;
        // The glyph's top line must have a height and its bottom line must end within the main
        // button, which needs the screen laid out.
        assertTrue(fab.topLine.getHeight() > 0 && fab.bottomLine.getBottom() <= fab.mainButton.getBottom());
    }

    /** Taps the entry of the model's floating menu that has that title, once the screen has set the menu up. */
    static void tapMenuEntry(ModelDetailsFragment details, String title) throws Exception {
        // The wait's result is not asserted; if the menu never gets a listener, the search below
        // finds no entry and throws.
        Launch.waitFor(() -> details.fab != null && details.fab.actionListener != null);
        details.fab.mainButton.performClick();
        // Three seconds of main-looper time let the menu open before its entries are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < details.fabMenuGroup.getChildCount(); i++) {
            View entry = details.fabMenuGroup.getChildAt(i);
            // Entries are matched by the exact text of their title view; the first match is
            // clicked and the method returns.
            if (((TextView) entry.findViewById(R.id.fabTitleId)).getText().toString().equals(title)) {
                entry.performClick();
                return;
            }
        }
        // The message lists the texts found in the menu group, to show which titles were there.
        throw new AssertionError("no " + title + " entry in the model's menu: " + Launch.texts(details.fabMenuGroup));
    }

    /** Logs in and gives the models overview, filled and laid out. */
    ModelsOverviewFragment openOverview(String backend, String user, String password) throws Exception {
        Launch.startLoggedIn(backend, user, password);
        // startLoggedIn's return value is not used; the current activity is read again and
        // assigned to the field.
        activity = Launch.current(); // restarted for a user of another locale
        // Type and item count are checked in one wait, so the cast in the second half runs only
        // once the first half holds.
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment
                && ((ModelsOverviewFragment) shown()).vehicleGroupAdapter.getItemCount() > 0));
        ModelsOverviewFragment overview = (ModelsOverviewFragment) shown();
        overview.recyclerView.measure(0, 0);
        overview.recyclerView.layout(0, 0, 1080, 1920);
        return overview;
    }

    /** Logs in and opens the first model's details from the models overview. */
    ModelDetailsFragment openFirstModel(String backend, String user, String password) throws Exception {
        ModelsOverviewFragment overview = openOverview(backend, user, password);
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).cardView.performClick();
        // Waiting for the presenter's dynamic contents as well keeps callers from reading the menu
        // before that data has loaded.
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment
                && ((ModelDetailsFragment) shown()).presenter.dynamicContents != null));
        return (ModelDetailsFragment) shown();
    }

    /** One opening of a model's details is one DSA13_ModelDetailsOptions page view. */
    @Test
    public void aModelsOpeningIsCountedOnce() throws Exception {
        // The page name is taken from the event enum, so the count follows whatever name that
        // event reports.
        String page = DSALogEntry.Event.ModelDetailsOptions.getPageName().toString();
        // Each get() recounts the recorded analytics hits whose "pageName" value equals the page
        // name.
        Supplier<Long> hits = () -> AnalyticsSender.sent.stream().filter(hit -> page.equals(hit.get("pageName"))).count();
        ModelsOverviewFragment overview = openOverview(null, "dealer_en_us", "secret");
        // Taken after the overview opens, so hits from login and the overview are not counted.
        long before = hits.get();
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).cardView.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment));
        Launch.settle();
        // get() blocks until an empty task submitted to PageNames' executor has run; if that
        // executor runs tasks in order, work queued earlier has finished too.
        PageNames.getExecutor().submit(() -> { }).get();
        // Exactly one new hit: for example, 2 before the tap must give 3 after it.
        assertEquals(before + 1, (long) hits.get());
    }

    /** The accessories screen over model details keeps its own toolbar when the activity resumes, as when a gallery it started closes. */
    @Test
    public void anAccessoriesScreenOverModelDetailsKeepsItsToolbarOnResume() throws Exception {
        tapMenuEntry(openFirstModel(null, "dealer_en_us", "secret"), "Accessories");
        assertTrue(Launch.waitFor(() -> shown() instanceof AccessoriesFragment));
        // The same TextView is read before and after the pause and resume, so the check sees the
        // very view the resume could overwrite.
        TextView title = ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title);
        String accessories = activity.getString(StringResources.turbo_accessories_title);
        assertEquals(accessories, title.getText().toString());
        // The activity thread's Instrumentation drives onPause and onResume directly, without any
        // other activity coming to the front.
        android.app.Instrumentation host = ((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(activity);
        host.callActivityOnResume(activity);
        Launch.idle();
        assertEquals(accessories, title.getText().toString());
    }

    @Test
    public void interiorTabListsTheModelsSeatTrims() throws Exception {
        ModelDetailsFragment details = openFirstModel(null, "dealer_en_us", "secret");
        String color = activity.getString(ResourceIds3.models_modelsDetails_labelDropDownColor);
        assertTrue(Launch.waitFor(() -> details.navigationHeader.findViewWithTag(color) != null));
        // The Color entry is found by its localized tag, the same way as in the first test.
        details.navigationHeader.findViewWithTag(color).performClick();
        assertTrue(Launch.waitFor(() -> child(details, ModelDetailsColorsFragment.class) != null
                && child(details, ModelDetailsColorsFragment.class).presenter.seatTrims != null));
        ModelDetailsColorsFragment colors = child(details, ModelDetailsColorsFragment.class);
        // The interior container switches the picker to seat trims, and idling lets the three
        // adapters fill.
        colors.getView().findViewById(ViewIds5.interior_container).performClick();
        Launch.idle();
        // The model's trims, in the cloth, leather and vinyl rows.
        assertEquals(colors.presenter.seatTrims.size(), colors.standardAdapter.items.size()
                + colors.premiumAdapter.items.size() + colors.vinylAdapter.items.size());
        // Items are cast to SeatTrims to read their type; the standard row must hold only cloth
        // trims, in any case.
        assertTrue(colors.presenter.seatTrims.size() > 0 && colors.standardAdapter.items.stream().allMatch(
                t -> ((com.gm.dsa.rest.sdk.dao.SeatTrims) t).type.equalsIgnoreCase("cloth")));
    }

    @Test
    public void demoDynamicContentEntryOpensItsPage() throws Exception {
        WebContentFragment page = openOwnerCenter(null, "dealer_en_us", "secret");
        // The expected address is built from the vehicle the app stored in its preferences when
        // the model was opened.
        com.gm.dsa.rest.sdk.response.Vehicle model = AppPreferences.instance.selectedVehicle;
        // For the demo login, the web view's last URL is the owners page path followed by the body
        // style code and the model year.
        assertEquals("https://www.chevrolet.com/owners/" + model.bodyStyleCode + "/" + model.modelYear, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void liveDynamicContentEntryOpensTheStandInsPage() throws Exception {
        WebContentFragment page = openOwnerCenter("stub", "dealer1", "secret1");
        com.gm.dsa.rest.sdk.response.Vehicle model = AppPreferences.instance.selectedVehicle;
        // For the "stub" back end, the pattern accepts any port and requires the year and the
        // model in that query order.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/owner-center\\.html\\?year="
                + model.modelYear + "&model=" + model.bodyStyleCode));
    }

    @Test
    public void view360ShowsItsPanoramaUntilExit() throws Exception {
        ModelDetailsFragment details = openFirstModel("stub", "dealer1", "secret1");
        details.experienceContainer.performClick();
        Launch.idle();
        // The 360° dialog is found by its fragment tag "dialog" in the activity's manager.
        Experience360Dialog dialog = (Experience360Dialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("Exit 360° View", dialog.exitButton.getText().toString());
        // Tapping the first label picks a view; settling lets its picture load into the panorama
        // view.
        dialog.labelLayout.getChildAt(0).performClick();
        Launch.settle();
        assertTrue(details.panoView.getVisibility() == View.VISIBLE && details.panoView.getDrawable() != null);
        dialog.exitButton.performClick();
        Launch.idle();
        // Exit hides the panorama with GONE, not INVISIBLE.
        assertEquals(View.GONE, details.panoView.getVisibility());
    }

    /** An accessory's dialog made again from its saved state, as after a rotation, shows the same accessory. */
    @Test
    public void anAccessorysDialogComesBackFromItsSavedState() throws Exception {
        activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        AccessoryDetailDialog detail = new AccessoryDetailDialog();
        detail.accessory = new com.gm.dsa.rest.sdk.dao.Accessories();
        detail.accessory.name = "Tri-Fold Tonneau Cover";
        detail.show(activity.getSupportFragmentManager(), "accessory_detail_dailog");
        Launch.idle();
        // The saved state is taken while the dialog shows and before it is dismissed.
        Fragment.SavedState state = activity.getSupportFragmentManager().saveFragmentInstanceState(detail);
        detail.dismiss();
        // The new dialog gets no accessory object, so the title can only come from the saved
        // state.
        AccessoryDetailDialog restored = new AccessoryDetailDialog();
        restored.setInitialSavedState(state);
        restored.show(activity.getSupportFragmentManager(), "accessory_detail_dailog");
        Launch.idle();
        // The AlertDialog's title comes back as the name given to the first dialog.
        assertEquals("Tri-Fold Tonneau Cover", shadowOf((android.app.AlertDialog) restored.getDialog()).getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real room
    public void anAccessorysPictureOpensFullScreenWithItsWholeTipUntilClosed() throws Exception {
        // Native graphics mode, set on this test, gives text its real measured size, so the tip's
        // layout reflects real text height.
        activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        AccessoryDetailDialog detail = new AccessoryDetailDialog();
        detail.accessory = new com.gm.dsa.rest.sdk.dao.Accessories();
        detail.accessory.name = "Tri-Fold Tonneau Cover";
        detail.accessory.largeImageURL = "http://127.0.0.1:8888/images/accessories/silverado-1500-tri-fold-tonneau-cover-large.png";
        detail.show(activity.getSupportFragmentManager(), "accessory_detail_dailog");
        Launch.idle();
        ((ViewGroup) detail.getDialog().findViewById(android.R.id.custom)).getChildAt(0).performClick();
        com.gm.dsa.plugin_common.gallery.ImageGalleryActivity gallery = Robolectric.buildActivity(
                com.gm.dsa.plugin_common.gallery.ImageGalleryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The gallery must receive the accessory's large image URL rather than any other image.
        assertEquals(detail.accessory.largeImageURL, gallery.imageUrl);
        // The first time, the tip shows whole over the picture, its OK too; OK puts it away.
        Launch.settle();
        View ok = gallery.tipBubble.findViewById(ViewIds3.okay_button);
        Rect shown = new Rect();
        // The visible rect's height equals the button's height only when no part of OK is clipped.
        assertTrue(ok.isShown() && ok.getGlobalVisibleRect(shown) && shown.height() == ok.getHeight());
        ok.performClick();
        // Dismissing the tip must leave the home activity's session active.
        assertTrue(activity.hasActiveSession());
        gallery.findViewById(ViewIds.imageCloseId).performClick();
        assertTrue(gallery.isFinishing());
    }
}
