/*
 * Each test starts through locate(), which picks the "demo" or "stub" backend, resets the static
 * login and preference state, and re-initialises the app's components. It also clears
 * FileProvider's cached roots, logs in and opens the locate results for the first model. Helpers
 * open the first result, answering the postal-code dialog when it appears, and find child
 * fragments of the ContainerFragment that holds the VIN details tabs. Launch.waitFor polls each
 * condition while asynchronous loads finish, and Launch.idle runs pending main-looper work. The
 * tests then cover compare, the payment estimator, detailed pricing, incentives, invoice, window
 * stickers, colour filtering, radius search and an empty search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.plugin_common.payment_estimator.PaymentEstimatorFragment;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorTabFragment;
import com.gm.dsa.plugin_locate.vinincentives.LocateTabbedCondensedSearchFragment;
import com.gm.dsa.plugin_locate.vinincentives.PhoneVinIncentiveFragment;
import com.gm.dsa.plugin_locate.vinincentives.VinIncentivesFragment;
import com.gm.dsa.plugin_locate.vinincentives.VinIncentivesModifySearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Locate jobs from the start, each in demo mode and against the back-end stand-in: compare (a selection, or the vehicle from the VIN details menu); VIN incentives (phone: demo, tablet: live); detailed pricing; invoice and window sticker; search with nothing found (live). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class})
public class LocateScreensTest {
    // Reassigned by locate() and by tests that start their own activity. Login may replace the
    // started activity, so it is read again from Launch.current().
    HomeActivity activity;

    Fragment shown() {
        return Launch.shown(activity);
    }

    /** Logs in and opens the locate results the way a model tile's locate button does. */
    LocateVehicleFragment locate(String backend, String user, String password) throws Exception {
        // Both are static, so a value left by an earlier test would otherwise skip the login or
        // reuse that test's preferences.
        LoginState.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        Launch.backend(backend);
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        app.initComponents(app.testServiceUrl, app.dsaServiceUrl, app.mobileServiceUrl, app.akamaiServiceUrl); // this start's own preferences
        // FileProvider keeps its path roots in a private static map named sCache, reached here by
        // reflection. Roots from an earlier test's data directory would otherwise stay in use.
        java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear(); // file roots of this start's data directory, as in a new process
        activity = Launch.start();
        Launch.logIn(activity, user, password);
        activity = Launch.current(); // restarted for a user of another locale
        // Waits until the models overview is shown and its adapter holds at least one tile.
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment
                && ((ModelsOverviewFragment) shown()).vehicleGroupAdapter.getItemCount() > 0));
        ModelsOverviewFragment models = (ModelsOverviewFragment) shown();
        // Locates the first vehicle of the first section, as that tile's locate button does.
        models.onLocateVehicle(models.vehicleGroupAdapter.sections.get(0).vehicles.get(0));
        // Either a loaded result list or the visible error container ends the wait, so the
        // empty-search test returns from here too.
        assertTrue(Launch.waitFor(() -> shown() instanceof LocateVehicleFragment && (((LocateVehicleFragment) shown()).inventoryVehicles != null
                || ((LocateVehicleFragment) shown()).inventoryErrorContainer.getVisibility() == View.VISIBLE)));
        return (LocateVehicleFragment) shown();
    }

    /** Taps the first result and waits for its VIN details (giving a postal code when asked for one). */
    ContainerFragment openFirstResult(LocateVehicleFragment locate) throws Exception {
        // The click is passed with no child view at position 0 and id 0, which the grid's click
        // listener accepts.
        locate.inventoryGrid.performItemClick(null, 0, 0);
        // Depending on the user, tapping a result leads either straight to the details or first to
        // a postal-code dialog inside the container.
        assertTrue(Launch.waitFor(() -> shown() instanceof ContainerFragment && (details() != null || postalDialog() != null)));
        if (postalDialog() != null) {
            // 48243 is the code the detailed pricing test later expects to see as the one used.
            postalDialog().postalCodeInput.setText("48243");
            ((AlertDialog) postalDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The details fragment exists before its data arrives, so the wait also requires
        // vinDetailsData.
        assertTrue(Launch.waitFor(() -> details() != null && details().vinDetailsData != null));
        return (ContainerFragment) shown();
    }

    PostalCodeDialogFragment postalDialog() {
        return (PostalCodeDialogFragment) child(PostalCodeDialogFragment.class);
    }

    VinDetailsFragment details() {
        return (VinDetailsFragment) child(VinDetailsFragment.class);
    }

    // Returns the first child of the given type when the shown fragment is a ContainerFragment,
    // and null in every other case.
    Fragment child(Class<?> type) {
        if (shown() instanceof ContainerFragment) {
            for (Fragment f : shown().getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void selectedStockVehiclesOpenTheCompareScreen() throws Exception {
        compareFirstTwo(locate("demo", "dealer_en_us", "secret"));
    }

    @Test
    public void liveCompare() throws Exception {
        LocateVehicleFragment locate = locate("stub", "dealer1", "secret1");
        // High to low: the dearest vehicle first.
        new SortOrderSelectedListener(locate).onItemSelected(null, null, 1, 1);
        int first = locate.inventoryVehicles.get(0).priceSort;
        // Every price is at most the first, and the second is strictly lower. This proves the list
        // was reordered and holds at least two prices.
        assertTrue(locate.inventoryVehicles.stream().allMatch(v -> v.priceSort <= first) && locate.inventoryVehicles.get(1).priceSort < first);
        compareFirstTwo(locate);
    }

    void compareFirstTwo(LocateVehicleFragment locate) throws Exception {
        // The toolbar's compare button puts the grid into selection mode.
        ToolbarHelper.toolbar.findViewById(ViewIds.compareButtonId).performClick();
        // Laying the grid out at 1080 by 1920 creates its child views, so getChildAt can return
        // the first two cells.
        locate.inventoryGrid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            locate.inventoryGrid.performItemClick(locate.inventoryGrid.getChildAt(i), i, i);
        }
        Launch.idle();
        // With two vehicles selected, the compare action button opens the compare table.
        locate.rootView.findViewById(ViewIds6.compare_action_button).performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof CompareVehiclesFragment));
        assertEquals(2, ((CompareVehiclesFragment) shown()).locateItems.size());
        activity.handleBack(); // the results again, for plain taps
        assertTrue(Launch.waitFor(() -> shown() == locate));
        // Going back must end selection mode, so plain taps open VIN details again.
        assertFalse(locate.inventoryGrid.isActionMode());
    }

    @Test
    public void compareFromTheVinDetailsMenu() throws Exception {
        comparesTheShownVehicle(openFirstResult(locate("demo", "dealer_en_us", "secret")));
    }

    @Test
    public void liveCompareFromTheVinDetailsMenu() throws Exception {
        comparesTheShownVehicle(openFirstResult(locate("stub", "dealer1", "secret1")));
    }

    /** Opens the compare entry of the menu the VIN details' presenter built: the table shows the vehicle of the details screen. */
    void comparesTheShownVehicle(ContainerFragment container) throws Exception {
        // The VIN text on screen may carry more than the bare VIN, hence the contains check at the
        // end.
        String shownVin = details().vinView.getText().toString();
        String key = activity.getString(StringResources.context_menu_comapre_key);
        // The floating button's listener is the ContextMenuHolder whose menuItems the presenter
        // built. The entry whose key matches the compare string is opened.
        for (com.gm.dsa.entitlement.ContextMenuObject item : ((BaseDetailFragment.ContextMenuHolder) container.fab.actionListener).menuItems) {
            if (key.equals(item.getKey())) {
                container.openContextMenuItem(item);
            }
        }
        assertTrue(Launch.waitFor(() -> shown() instanceof CompareFragment && ((CompareFragment) shown()).presenter.details.size() > 0));
        VehicleDetails compared = ((CompareFragment) shown()).presenter.details.get(0);
        String texts = Launch.texts(shown().getView());
        // The compared vehicle's VIN must come from the details screen, and both its VIN and
        // engine must appear among the table's texts.
        assertTrue(shownVin.contains(compared.vin) && texts.contains(compared.vin) && texts.contains(compared.engine));
    }

    /** The VIN details menu opens the estimator (lease tab too) on that vehicle's price; a loan term typed on the first tab carries over to the payment tab, whose result is labelled. */
    @Test
    public void paymentEstimatorFromTheVinDetailsMenuPricesTheShownVehicle() throws Exception {
        ContainerFragment container = openFirstResult(locate("demo", "dealer_en_us", "secret"));
        // The main floating button is pressed first, as a user opens the menu before choosing an
        // entry.
        container.fab.mainButton.performClick();
        String key = activity.getString(StringResources.context_menu_payment_estimator_key);
        for (com.gm.dsa.entitlement.ContextMenuObject item : ((BaseDetailFragment.ContextMenuHolder) container.fab.actionListener).menuItems) {
            if (key.equals(item.getKey())) {
                container.openContextMenuItem(item);
            }
        }
        assertTrue(Launch.waitFor(() -> shown() instanceof PaymentEstimatorFragment));
        PaymentEstimatorFragment estimator = (PaymentEstimatorFragment) shown();
        // Three tabs are expected, the lease tab among them.
        assertEquals(3, estimator.customFragmentTabHost.getTabWidget().getTabCount());
        ((ToggleCalculatorTabFragment) estimator.getChildFragmentManager().findFragmentByTag(estimator.affordabilityTabTag)).loanTerm.setText("60");
        estimator.customFragmentTabHost.setCurrentTabByTag(estimator.paymentTabTag);
        Launch.idle();
        String msrp = AppPreferences.instance.vinDetails.msrp;
        // The payment tab's amount is filled with the vehicle's MSRP exactly as the details hold
        // it.
        assertEquals(msrp, ((ToggleCalculatorTabFragment) estimator.getChildFragmentManager().findFragmentByTag(estimator.paymentTabTag)).amount.getText().toString());
        estimator.resultsButton.performClick();
        Launch.idle();
        // The expected payment is the MSRP divided by 60 with no interest. For example,
        // "$36,000.00" becomes 36000 / 60 = 600, formatted as "$600.00".
        assertEquals(String.format(java.util.Locale.US, "$%,.2f", Double.parseDouble(msrp.replaceAll("[$,]", "")) / 60),
                estimator.resultsValue.getText().toString());
        assertEquals(activity.getString(StringResources.turbo_estimatorPayment_estimatedMonthlyPayment), estimator.resultsLabel.getText().toString());
    }

    @Test
    public void detailedPricingShowsThePostalCodeUsedAndBackGivesVinDetailsItsTitle() throws Exception {
        openFirstResult(locate("demo", "dealer_en_us", "secret"));
        details().detailedPricingButton.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof VinDetailedPricingFragment));
        // The code shown is the one entered in openFirstResult's postal-code dialog.
        assertEquals("48243", ((VinDetailedPricingFragment) shown()).postalCodeValueText.getText().toString());
        activity.onBackPressed();
        assertTrue(Launch.waitFor(() -> shown() instanceof ContainerFragment));
        // After going back, the toolbar title must be the VIN details title rather than the
        // pricing screen's.
        assertEquals(activity.getString(StringResources3.vehicleLocate_vinDetails_item),
                ((android.widget.TextView) ToolbarHelper.toolbar.findViewById(ViewIds.toolbar_title)).getText().toString());
    }

    @Test
    public void vinIncentivesListAfterModifySearch() throws Exception {
        ContainerFragment container = openFirstResult(locate("demo", "dealer_en_us", "secret"));
        // Tab index 1 of the details container is the incentives tab.
        container.tabHost.setCurrentTab(1);
        assertTrue(Launch.waitFor(() -> child(PhoneVinIncentiveFragment.class) != null));
        // The list stays empty until a postal code is given in Modify Search, which the tab opens.
        PhoneVinIncentiveFragment incentives = (PhoneVinIncentiveFragment) child(PhoneVinIncentiveFragment.class);
        // No adapter is set until a postal code has been searched.
        assertEquals(null, incentives.phoneIncentiveRecyclerview.getAdapter());
        // The modify-search fragment is found by CondensedSearchFragment's tag and used as the
        // tabbed condensed search.
        assertTrue(Launch.waitFor(() -> search() != null && search().searchEditText != null));
        search().searchEditText.setText("48243");
        search().view.findViewById(R.id.searchButton).performClick();
        assertTrue(Launch.waitFor(() -> incentives.phoneIncentiveRecyclerview.getAdapter() != null
                && incentives.phoneIncentiveRecyclerview.getAdapter().getItemCount() > 0));
        // Laying the list out binds its rows, so their texts can be collected.
        incentives.phoneIncentiveRecyclerview.layout(0, 0, 1080, 1920);
        assertTrue(Launch.texts(incentives.getView()).contains(activity.getString(StringResources3.vehicleLocate_vinIncentives_total_cash_allowance)));
        // Formatting the last-updated string with an empty argument gives its fixed prefix, which
        // the label must start with.
        assertTrue(incentives.vinLastUpdated.getText().toString().startsWith(activity.getString(StringResources3.vehicleLocate_vinIncentives_lastUpdated, "")));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void liveTabletIncentivesListAndADealsDetail() throws Exception {
        ContainerFragment container = openFirstResult(locate("stub", "dealer1", "secret1"));
        container.tabHost.setCurrentTab(1);
        assertTrue(Launch.waitFor(() -> child(VinIncentivesFragment.class) != null));
        VinIncentivesFragment incentives = (VinIncentivesFragment) child(VinIncentivesFragment.class);
        VinIncentivesModifySearchFragment search = (VinIncentivesModifySearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VinIncentivesModifySearchFragment.TAG);
        // The panel's search criteria load asynchronously, and the options are checked only once
        // both values are set.
        assertTrue(Launch.waitFor(() -> search.search.getDeliveryType() != null && search.search.getInventoryStatus() != null));
        // The panel lists its options; a short postal code is refused with its message.
        layOut(search.getView());
        // The options list is laid out through layOut so that its three rows exist as children.
        assertEquals(3, search.modifySearchOptionsRecyclerView.getChildCount());
        // "12" is too short for a postal code, so the search is refused and the error text is
        // shown.
        search.modifySearchOptionPostalCode.setText("12");
        search.modifySearchButton.performClick();
        assertEquals(View.VISIBLE, search.modifySearchOptionPostalCodeErrorText.getVisibility());
        search.modifySearchOptionPostalCode.setText("48243");
        search.modifySearchButton.performClick();
        assertTrue(Launch.waitFor(() -> incentives.dealCardsRecyclerView.getAdapter() != null
                && incentives.dealCardsRecyclerView.getAdapter().getItemCount() > 0));
        // The width is measured exactly at 1280, while the height spec 0 is MeasureSpec's
        // unspecified mode with no size. After layout the first card's holder can be found.
        incentives.dealCardsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), 0);
        incentives.dealCardsRecyclerView.layout(0, 0, 1280, 800);
        ((DealsAdapter.DealViewHolder) incentives.dealCardsRecyclerView.findViewHolderForAdapterPosition(0)).actionButton.performClick();
        assertTrue(Launch.waitFor(() -> incentives.dealFragment.container.getVisibility() == View.VISIBLE));
        layOut(incentives.getView());
        // The deal detail opens at the same top as the card list, which places it over the cards.
        assertEquals(incentives.dealCardsRecyclerView.getTop(), incentives.dealFragment.container.getTop()); // over the cards, not below them
        DealsAdapter deals = (DealsAdapter) incentives.dealCardsRecyclerView.getAdapter();
        // The detail shows the program name of the top deal of the first incentive vehicle.
        assertEquals(deals.dealsData.incentiveVehicles.get(0).getTopOfTheDeal().programName, incentives.dealFragment.programNameView.getText().toString());
        // A vehicle description set on the adapter heads each card it binds.
        deals.vehicleDescription = "2020 Silverado 1500";
        DealsAdapter.DealViewHolder card = (DealsAdapter.DealViewHolder) incentives.dealCardsRecyclerView.findViewHolderForAdapterPosition(0);
        // The card is bound again by hand, so the description set just before takes effect without
        // a new layout.
        deals.onBindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.headerSection.getVisibility());
        assertEquals("2020 Silverado 1500", ((TextView) card.headerSection.findViewById(ViewIds6.vehicle_description)).getText().toString());
        // The deal's stackable incentives are listed; ticking one adds its cash to the deal's stackable cash, unticking takes it off.
        assertTrue(Launch.waitFor(() -> incentives.dealFragment.stackableIncentivesList.findViewHolderForAdapterPosition(0) != null));
        StackableIncentivesAdapter.Holder row = (StackableIncentivesAdapter.Holder) incentives.dealFragment.stackableIncentivesList.findViewHolderForAdapterPosition(0);
        row.checkBox.performClick();
        assertEquals("750.00", incentives.dealFragment.stackableCashValue.getText().toString()); // the 2020 Silverado's conquest cash
        row.checkBox.performClick();
        assertEquals("0.00", incentives.dealFragment.stackableCashValue.getText().toString());
    }

    // Measures exactly at 1280 by 800, a landscape tablet size, and lays the view out at that size
    // so its children get positions.
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 800);
    }

    LocateTabbedCondensedSearchFragment search() {
        return (LocateTabbedCondensedSearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CondensedSearchFragment.TAG);
    }

    @Test
    public void anEntitledUserSeesTheInvoice() throws Exception {
        ContainerFragment container = openFirstResult(locate("demo", "dealer_en_us", "secret"));
        // Demo mode has no window sticker service: the download fails and the app says so.
        details().windowStickerContainer.performClick();
        // The failed download must be reported in the details screen's error dialog rather than
        // passed over silently.
        assertTrue(Launch.waitFor(() -> details().windowStickerErrorDialog != null && details().windowStickerErrorDialog.isShowing()));
        showsTheInvoice(container);
    }

    void showsTheInvoice(ContainerFragment container) throws Exception {
        // Tab index 2 is the invoice tab. The fragment loads its invoice asynchronously, so the
        // wait requires it.
        container.tabHost.setCurrentTab(2);
        assertTrue(Launch.waitFor(() -> child(InvoiceFragment.class) != null
                && ((InvoiceFragment) child(InvoiceFragment.class)).invoice != null));
        InvoiceFragment invoice = (InvoiceFragment) child(InvoiceFragment.class);
        assertEquals(View.VISIBLE, invoice.invoiceContainer.getVisibility());
        // DEALERVIEW is the view mode for a user entitled to print invoices.
        assertEquals(DetailsViewType.DEALERVIEW, invoice.viewMode); // the user may print invoices
        assertTrue(Launch.texts(invoice.getView()).contains(invoice.invoice.invoicePrice));
        // "Preferred Equipment Group" is the first option's note in the invoice data.
        assertTrue(Launch.texts(invoice.getView()).contains("Preferred Equipment Group"));
    }

    /** Demo: a French-Canadian dealer finds the dealership's stock (the demo held none under fr_CA) and opens a vehicle's own details. */
    @Test
    public void aFrenchCanadianDealerFindsStockAndOpensItsDetails() throws Exception {
        LocateVehicleFragment locate = locate("demo", "dealer_fr_ca", "secret");
        // The first result's VIN is taken before opening it, so the details can be matched to the
        // tapped vehicle.
        String vin = locate.inventoryVehicles.get(0).vin;
        openFirstResult(locate);
        assertTrue(details().vinDetailsData.vin.contains(vin));
    }

    @Test
    public void aCanadianDemoVinHasItsOwnInvoice() throws Exception {
        ContainerFragment container = openFirstResult(locate("demo", "dealer_en_ca", "secret"));
        String msrp = AppPreferences.instance.vinDetails.msrp;
        showsTheInvoice(container);
        // The invoice text must hold "Total" followed directly by this vehicle's own MSRP from its
        // details.
        assertTrue(Launch.texts(child(InvoiceFragment.class).getView()).contains("Total\n" + msrp)); // its own total, not the catch-all's
    }

    @Test
    public void aColourChosenInModelDetailsFiltersTheStock() throws Exception {
        activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment && ((ModelsOverviewFragment) shown()).presenter.vehicles != null));
        ModelsOverviewFragment models = (ModelsOverviewFragment) shown();
        // Opens the model details of the first 2019 Silverado 1500 in the list.
        models.onVehicleClick(models.presenter.vehicles.stream().filter(v -> v.bodyStyle.equals("Silverado 1500") && v.modelYear.equals("2019")).findFirst().get());
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment));
        ModelDetailsFragment details = (ModelDetailsFragment) shown();
        String color = activity.getString(ResourceIds3.models_modelsDetails_labelDropDownColor);
        // The header tab is found by its tag, which is the colour label string.
        assertTrue(Launch.waitFor(() -> details.navigationHeader.findViewWithTag(color) != null));
        details.navigationHeader.findViewWithTag(color).performClick();
        assertTrue(Launch.waitFor(() -> VehicleScreensTest.child(details, ModelDetailsColorsFragment.class) != null
                && VehicleScreensTest.child(details, ModelDetailsColorsFragment.class).standardAdapter.getItemCount() > 1));
        ModelDetailsColorsFragment colors = VehicleScreensTest.child(details, ModelDetailsColorsFragment.class);
        colors.defaultToggle.performClick(); // untick "no exterior colour", then pick the second swatch (Black)
        colors.standardList.layout(0, 0, 1080, 300);
        // The list is laid out first so the second swatch's view exists to be clicked.
        colors.standardList.getChildAt(1).findViewById(R.id.swatch_image).performClick();
        // The choice is saved, and the toolbar's locate button then opens the stock for this
        // model.
        colors.getView().findViewById(ViewIds5.save_colors_key).performClick();
        ToolbarHelper.toolbar.findViewById(ViewIds.locateButtonId).performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof LocateVehicleFragment && ((LocateVehicleFragment) shown()).inventoryVehicles != null));
        LocateVehicleFragment locate = (LocateVehicleFragment) shown();
        // The colour filter checkbox must be enabled and ticked, and the stock narrowed to the
        // single black vehicle.
        assertTrue(locate.inventoryIncludeColorCheckBox.isEnabled() && locate.inventoryIncludeColorCheckBox.isChecked());
        assertEquals(1, locate.inventoryVehicles.size());
        assertTrue(locate.inventoryVehicles.get(0).exteriorText.contains("Black"));
    }

    @Test
    public void aSearchWithNothingFoundSaysSo() throws Exception {
        LocateVehicleFragment locate = locate("stub", "dealer2", "secret3"); // a dealer with no stock in the stand-in's data
        // With no stock found, the error container shows the could-not-find message.
        assertEquals(View.VISIBLE, locate.inventoryErrorContainer.getVisibility());
        assertEquals(activity.getString(StringResources3.vehicleLocate_radiusSearch_errorCouldNotFind), locate.inventoryErrorText.getText().toString());
    }

    @Test
    public void liveSearchVinDetailsWindowStickerAndInvoice() throws Exception {
        LocateVehicleFragment locate = locate("stub", "dealer1", "secret1");
        assertTrue(locate.inventoryVehicles.size() > 0);
        // an in-transit vehicle's card shows its marker, opaque on the white card
        int inTransit = 0;
        while (!locate.inventoryVehicles.get(inTransit).inTransit) inTransit++;
        // The card view is built straight from the grid's adapter for that position, without a
        // layout pass.
        ImageView marker = locate.inventoryGrid.getAdapter().getView(inTransit, null, locate.inventoryGrid).findViewById(ViewIds6.inTransitImageViewId);
        assertEquals(View.VISIBLE, marker.getVisibility());
        // An alpha of 0xFF means the marker's colour is fully opaque.
        assertEquals(0xFF, Color.alpha(((GradientDrawable) marker.getDrawable()).getColor().getDefaultColor()));
        String vin = locate.inventoryVehicles.get(0).vin;
        openFirstResult(locate);
        VinDetailsFragment details = details();
        assertTrue(details.vinView.getText().toString().contains(vin));
        // The window sticker comes as a PDF from the configured service URL and opens in a PDF viewer.
        details.windowStickerContainer.performClick();
        // The download finishes asynchronously, and the wait ends once the details know the file's
        // name.
        assertTrue(Launch.waitFor(() -> !details.getWindowStickerUrl().isEmpty()));
        File pdf = new File(activity.getFilesDir(), "downloads/" + details.getWindowStickerUrl());
        // The file is saved under files/downloads. Reading it as ISO-8859-1 maps every byte to one
        // character, so the VIN can be searched in the raw PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains(vin));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser, and the intent it wraps asks for a PDF viewer.
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        showsTheInvoice((ContainerFragment) shown());
    }

    /** Live: two stock vehicles of one title (2019 Silverado 1500 LT Crew Cab 4WD) each hand their own window sticker to the viewer. */
    @Test
    public void liveWindowStickersOfOneTitleAreEachVehiclesOwn() throws Exception {
        locate("stub", "dealer1", "secret1");
        // Goes back to the models overview to locate a particular model instead of the first tile.
        activity.handleBack();
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment));
        ModelsOverviewFragment models = (ModelsOverviewFragment) shown();
        models.onLocateVehicle(models.presenter.vehicles.stream()
                .filter(model -> "2019".equals(model.modelYear) && "Silverado 1500".equals(model.bodyStyle)).findFirst().get());
        assertTrue(Launch.waitFor(() -> shown() instanceof LocateVehicleFragment && ((LocateVehicleFragment) shown()).inventoryVehicles != null));
        LocateVehicleFragment locate = (LocateVehicleFragment) shown();
        // For each of the first two results, the test opens the details, fetches the window
        // sticker and reads the PDF the viewer would get through its content URI. The PDF must
        // hold that vehicle's own VIN. It then goes back to the same results before the next pass.
        for (int i = 0; i < 2; i++) {
            String vin = locate.inventoryVehicles.get(i).vin;
            locate.inventoryGrid.performItemClick(null, i, i);
            assertTrue(Launch.waitFor(() -> details() != null && details().vinDetailsData != null));
            details().windowStickerContainer.performClick();
            // peek leaves the intent in place, so the following getNextStartedActivity still
            // returns it and clears it for the next pass.
            assertTrue(Launch.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent viewer = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            try (java.io.InputStream pdf = activity.getContentResolver().openInputStream(viewer.getData())) {
                assertTrue(new String(pdf.readAllBytes(), "ISO-8859-1").contains(vin));
            }
            activity.handleBack();
            assertTrue(Launch.waitFor(() -> shown() == locate));
        }
    }

    /** Live: the radius tab asks for a postal code (its dialog opens) and lists the stock within the chosen distance. */
    @Test
    public void liveRadiusSearchByPostalCode() throws Exception {
        LocateVehicleFragment locate = locate("stub", "dealer1", "secret1");
        locate.tabHost.setCurrentTab(1);
        // Switching to tab 1 opens the radius filter dialog under this tag, which is cast to
        // PhoneFieldView to reach its postal-code field.
        assertTrue(Launch.waitFor(() -> locate.getFragmentManager().findFragmentByTag("LocateRadiusFilterDialogFragment") != null));
        PhoneFieldView dialog = (PhoneFieldView) locate.getFragmentManager().findFragmentByTag("LocateRadiusFilterDialogFragment");
        dialog.postalCodeEditText.setText("48243");
        // The done button in the dialog's own view starts the radius search.
        dialog.getDialog().findViewById(ViewIds6.doneId).performClick();
        assertTrue(Launch.waitFor(() -> locate.radiusVehicles != null));
        // The filter keeps the postal code that was entered, and the radius search finds some
        // stock.
        assertEquals("48243", locate.radiusFilter.postalCode);
        assertTrue(locate.radiusVehicles.size() > 0);
    }
}
