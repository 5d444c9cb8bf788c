package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;
import com.gm.dsa.plugin_locate.custom.CustomTabHost;
import com.gm.dsa.rest.sdk.demo.JsonUtil;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The locate screen's stock search (the located model's own stock), and VIN details of a dealer-stock vehicle opened as a locate result opens them after a demo login (two in a row); a VIN the back end does not know shows the error area alone; its and its invoice's image galleries; image tap and pricing group rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Launch.RealTabHost.class, Launch.RealTabSpec.class})
public class VinDetailsTest {
    HomeActivity activity;

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    void logInAsDemoDealer() throws Exception {
        activity = Launch.startLoggedIn(null, "dealer_en_us", "secret");
    }

    @Test
    public void theLocateScreenShowsTheDealersStock() throws Exception {
        logInAsDemoDealer();
        // What a model tile's locate button does.
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment
                && ((ModelsOverviewFragment) shown()).vehicleGroupAdapter.sections != null
                && !((ModelsOverviewFragment) shown()).vehicleGroupAdapter.sections.isEmpty()));
        ModelsOverviewFragment models = (ModelsOverviewFragment) shown();
        com.gm.dsa.rest.sdk.response.Vehicle model = models.vehicleGroupAdapter.sections.get(0).vehicles.get(0); // the 2020 Silverado 1500
        models.onLocateVehicle(model);
        assertTrue(Launch.waitFor(() -> shown() instanceof LocateVehicleFragment
                && ((LocateVehicleFragment) shown()).inventoryVehicles != null));
        LocateVehicleFragment locate = (LocateVehicleFragment) shown();
        assertTrue(locate.inventoryVehicles.size() > 0);
        // That model's own stock (its year and car line), not the demo's Silverado 2019 fall-back.
        assertTrue(locate.inventoryVehicles.stream().allMatch(v -> v.title.startsWith(model.modelYear) && v.title.contains(model.carLine)));
        assertTrue(Launch.texts(locate.getView()).contains(
                activity.getString(StringResources3.vehicleLocate_vehicles_found, locate.inventoryVehicles.size())));
    }

    @Test
    public void aStockVehicleOpensItsVinDetails() throws Exception {
        logInAsDemoDealer();
        // What a tap on a locate result does (LocateVehicleFragment.openVehicleDetail).
        IncentiveTerms item = new IncentiveTerms();
        item.vin = "1GCUYDED5KZ100001";
        TurboState state = new TurboState();
        state.mode = 2;
        state.vehicleId = item.vin;
        AppPreferences.instance.cachedObject = state;
        ContainerFragment container = new ContainerFragment();
        container.setVehicleItem(item);
        activity.showFragment(container, true);
        // Demo mode knows no dealer postal code, so the incentives check asks the user for one first.
        assertTrue(Launch.waitFor(() -> postalDialog() != null && postalDialog().postalCodeInput != null));
        postalDialog().postalCodeInput.setText("48243");
        ((AlertDialog) postalDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Launch.waitFor(() -> details() != null && details().vinDetailsData != null));
        VinDetailsFragment details = details();
        assertEquals(View.VISIBLE, details.detailsContainer.getVisibility());
        assertTrue(details.vinView.getText().toString().contains(item.vin));
        assertTrue(((TextView) details.rootView.findViewById(ViewIds2.vinDetailsMSRP)).getText().length() > 0);
    }

    @Test
    public void aVinTheBackEndDoesNotKnowShowsTheErrorArea() throws Exception {
        activity = Launch.startLoggedIn("stub", "dealer1", "secret1");
        IncentiveTerms item = new IncentiveTerms();
        item.vin = "1G6DN5RK3L0199999"; // not in the stand-in's stock: its VIN details answer holds no vehicle
        ContainerFragment container = new ContainerFragment();
        container.setVehicleItem(item);
        activity.showFragment(container, true);
        assertTrue(Launch.waitFor(() -> details() != null && details().errorContainer.getVisibility() == View.VISIBLE));
        Launch.idle(); // laid out as sized by showErrorMessage
        assertTrue(Launch.texts(details().errorContainer).contains(activity.getString(StringResources3.vehicleLocate_VINDetailsTab_errorUnableToLoadData)));
        // The details' fixed labels go with their hidden sections.
        assertFalse(details().detailedPricingButton.isShown());
        assertFalse(details().optionsTitleView.isShown());
    }

    @Test
    public void twoVinsOpenOneAfterTheOther() throws Exception {
        theLocateScreenShowsTheDealersStock();
        LocateVehicleFragment locate = (LocateVehicleFragment) shown();
        for (int i = 0; i < 2; i++) {
            String vin = locate.inventoryVehicles.get(i).vin;
            openResult(locate, i);
            assertTrue(details().vinView.getText().toString().contains(vin));
            ((ContainerFragment) shown()).tabHost.setCurrentTab(1); // its search panel opens over the screen
            activity.handleBack();
            assertTrue(Launch.waitFor(() -> shown() == locate));
            assertEquals(View.VISIBLE, ToolbarHelper.toolbar.findViewById(ViewIds.compareButtonId).getVisibility());
        }
    }

    @Test
    public void aVinsImagesOpenTheGalleryThatPagesSwitchesToTheMakersAndCloses() throws Exception {
        aStockVehicleOpensItsVinDetails();
        VinDetailsFragment details = details();
        // A vehicle without VIN images shows its outside and inside pictures; the inside one opens the gallery on it.
        details.vinDetailsData.hasVinImages = false;
        details.showDetailsView(details.vinDetailsData, details.viewMode, details.selectedLocale);
        details.rightImageView.performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("SELECTED_IMAGES"));
        // What a tap on one of a VIN's dealer images starts (VinDetailsFragment.showImages): both lists, the dealer's first.
        details.openImageGallery(new ArrayList<>(Arrays.asList("http://127.0.0.1:8888/images/2019/silverado-1500.png", "http://127.0.0.1:8888/images/2019/silverado-1500-gaz.png")),
                "0", new ArrayList<>(Arrays.asList("http://127.0.0.1:8888/images/2019/silverado-1500-gba.png")));
        ActivityController<ImageVIVPGalleryActivity> galleryController = Robolectric.buildActivity(ImageVIVPGalleryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ImageVIVPGalleryActivity gallery = galleryController.get();
        assertEquals(1, gallery.tabHost.getCurrentTab());
        assertEquals(2, gallery.viewPager.getAdapter().getCount());
        gallery.rightArrow.performClick();
        assertEquals(1, gallery.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, gallery.leftArrow.getVisibility());
        // A configuration change it is not recreated for (a new SIM's country code) keeps the pictures, tabs and Close shown.
        Configuration sim = new Configuration(gallery.getResources().getConfiguration());
        sim.mcc = 302;
        galleryController.configurationChange(sim);
        assertSame(gallery, galleryController.get());
        assertEquals(1, ((ViewPager) gallery.findViewById(ViewIds6.viewPagerId)).getCurrentItem());
        assertEquals(2, ((CustomTabHost) gallery.findViewById(ViewIds6.tabhost)).getTabWidget().getTabCount());
        // The Manufacturer tab pages through the maker's image, and only that tab is drawn as the chosen one.
        gallery.tabHost.setCurrentTab(0);
        assertEquals(1, gallery.viewPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, gallery.tabHost.getTabWidget().getChildTabViewAt(1).findViewById(ViewIds.tabSelectedStrip).getVisibility());
        gallery.findViewById(ViewIds6.close).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void theInvoicesImageOpensTheGalleryAndBackTheInvoiceKeepsItsLock() throws Exception {
        theLocateScreenShowsTheDealersStock();
        openResult((LocateVehicleFragment) shown(), 0);
        ((ContainerFragment) shown()).tabHost.setCurrentTab(2);
        assertTrue(Launch.waitFor(() -> invoice() != null && invoice().invoice != null));
        // A vehicle without VIN images keeps the invoice's outside and inside pictures; the inside one opens the gallery on it.
        invoice().showInvoice(invoice().invoice);
        invoice().interiorImageView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        android.app.Instrumentation host = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(activity);
        ImageVIVPGalleryActivity gallery = Robolectric.buildActivity(ImageVIVPGalleryActivity.class, intent).setup().get();
        assertEquals(2, gallery.viewPager.getAdapter().getCount());
        assertEquals(1, gallery.viewPager.getCurrentItem());
        gallery.leftArrow.performClick();
        assertEquals(0, gallery.viewPager.getCurrentItem());
        gallery.closeView.performClick();
        assertTrue(gallery.isFinishing());
        // Back on the invoice, its customer-view lock is in the toolbar again.
        host.callActivityOnResume(activity);
        Launch.idle();
        assertEquals(View.VISIBLE, ToolbarHelper.toolbar.findViewById(ViewIds.customerViewId).getVisibility());
    }

    /** Taps the stock vehicle at that place and waits for its VIN details (giving a postal code when asked for one). */
    void openResult(LocateVehicleFragment locate, int i) throws Exception {
        locate.inventoryGrid.performItemClick(null, i, i);
        assertTrue(Launch.waitFor(() -> details() != null || postalDialog() != null));
        if (postalDialog() != null) {
            postalDialog().postalCodeInput.setText("48243");
            ((AlertDialog) postalDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        assertTrue(Launch.waitFor(() -> details() != null && details().vinDetailsData != null));
    }

    PostalCodeDialogFragment postalDialog() {
        Fragment f = shown() instanceof ContainerFragment ? shown().getChildFragmentManager()
                .findFragmentByTag(activity.getString(StringResources3.vehicleLocate_vinIncentives_hintEnterPostalCode)) : null;
        return (PostalCodeDialogFragment) f;
    }

    VinDetailsFragment details() {
        return tab(VinDetailsFragment.class);
    }

    InvoiceFragment invoice() {
        return tab(InvoiceFragment.class);
    }

    /** The VIN details screen's tab of that type, once it is there. */
    <T extends Fragment> T tab(Class<T> type) {
        if (!(shown() instanceof ContainerFragment)) {
            return null;
        }
        for (Fragment f : shown().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aTappedImageResolvesToItsLastMatchingIndexOrTheFirst() {
        VinDetailsFragment fragment = new VinDetailsFragment();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("HTTP://B");
        assertEquals(2, fragment.getSelectedImageIndex(view, Arrays.asList("a", "http://b", "http://b")));
        view.setTag("c");
        assertEquals(0, fragment.getSelectedImageIndex(view, Arrays.asList("a", "http://b")));
    }

    @Test
    public void theCustomerTypeLabelPicksItsPricingGroup() {
        VinDetailsResponse.Data data = JsonUtil.convertJsonToResponse("vinDetails.json", VinDetailsResponse.class).data[0];
        VehicleDetails details = new VehicleDetails();
        details.gcPricing = data.gcPricing;
        details.employeePricing = data.employeePricing;
        details.supplierPricing = data.supplierPricing;
        VinDetailedPricingFragment fragment = new VinDetailedPricingFragment(null, details, null);
        fragment.context = RuntimeEnvironment.getApplication();
        VehiclePricing pricing = new VehiclePricing();
        fragment.copyPricingFields(pricing, details, "EMPLOYEE");
        assertSame(data.employeePricing.standardVehiclePrice, pricing.standardVehiclePrice);
        fragment.copyPricingFields(pricing, details, fragment.context.getString(StringResources.vehicleLocate_detailedPricing_supplier));
        assertSame(data.supplierPricing.ioms, pricing.ioms);
    }

    @Test
    public void thePickedPricingGroupKeepsItsDealerIncentives() {
        VinDetailsResponse.Data data = JsonUtil.convertJsonToResponse("vinDetails.json", VinDetailsResponse.class).data[0];
        VehicleDetails details = new VehicleDetails();
        details.gcPricing = data.gcPricing;
        VinDetailedPricingFragment fragment = new VinDetailedPricingFragment(null, details, null);
        fragment.context = RuntimeEnvironment.getApplication();
        VehiclePricing pricing = new VehiclePricing();
        fragment.copyPricingFields(pricing, details, fragment.context.getString(StringResources.vehicleLocate_detailedPricing_generalCustomer));
        assertEquals("Dealer Discount", pricing.dealerIncentives[0].label);
    }
}
