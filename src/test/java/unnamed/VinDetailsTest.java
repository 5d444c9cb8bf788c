package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.rest.sdk.demo.JsonUtil;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The locate screen's stock search (the located model's own stock), and VIN details of a dealer-stock vehicle opened as a locate result opens them after a demo login (two in a row); a VIN the back end does not know shows the error area alone; image tap and pricing group rules. */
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
            locate.inventoryGrid.performItemClick(null, i, i);
            assertTrue(Launch.waitFor(() -> details() != null || postalDialog() != null));
            if (postalDialog() != null) {
                postalDialog().postalCodeInput.setText("48243");
                ((AlertDialog) postalDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            assertTrue(Launch.waitFor(() -> details() != null && details().vinDetailsData != null));
            assertTrue(details().vinView.getText().toString().contains(vin));
            ((ContainerFragment) shown()).tabHost.setCurrentTab(1); // its search panel opens over the screen
            activity.handleBack();
            assertTrue(Launch.waitFor(() -> shown() == locate));
            assertEquals(View.VISIBLE, ToolbarHelper.toolbar.findViewById(ViewIds.compareButtonId).getVisibility());
        }
    }

    PostalCodeDialogFragment postalDialog() {
        Fragment f = shown() instanceof ContainerFragment ? shown().getChildFragmentManager()
                .findFragmentByTag(activity.getString(StringResources3.vehicleLocate_vinIncentives_hintEnterPostalCode)) : null;
        return (PostalCodeDialogFragment) f;
    }

    VinDetailsFragment details() {
        if (!(shown() instanceof ContainerFragment)) {
            return null;
        }
        for (Fragment f : shown().getChildFragmentManager().getFragments()) {
            if (f instanceof VinDetailsFragment) {
                return (VinDetailsFragment) f;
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
}
