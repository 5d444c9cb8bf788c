package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The models overview after a demo login, and a model's details opened from it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest {
    HomeActivity activity;

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    static ModelDetailsColorsFragment colors(ModelDetailsFragment details) {
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (f instanceof ModelDetailsColorsFragment) {
                return (ModelDetailsColorsFragment) f;
            }
        }
        return null;
    }

    @Test
    public void overviewListsTheDemoModelsAndOpensOnesDetails() throws Exception {
        SessionState2.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        app.configureServiceUrls(app.testServiceUrl, "DEMO_MODE", app.mobileServiceUrl, app.akamaiServiceUrl);
        activity = Launch.start();
        LoginFragment login = (LoginFragment) shown();
        login.usernameInput.setText("dealer_en_us");
        login.passwordInput.setText("secret");
        login.loginButton.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof LegalAgreementFragment));
        LegalAgreementFragment legal = (LegalAgreementFragment) shown();
        while (shown() == legal) {
            legal.rootView.findViewById(ViewIds2.eula_accept_button).performClick();
            Launch.waitFor(() -> true);
        }

        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment));
        ModelsOverviewFragment overview = (ModelsOverviewFragment) shown();
        assertTrue(Launch.waitFor(() -> overview.vehicleGroupAdapter.getItemCount() > 0));
        VehicleGroup group = overview.vehicleGroupAdapter.sections.get(0);
        overview.recyclerView.measure(0, 0);
        overview.recyclerView.layout(0, 0, 1080, 1920);
        ViewGroup grid = ((VehicleGroupAdapter.SectionViewHolder) overview.recyclerView.findViewHolderForAdapterPosition(0)).vehicleGrid;
        assertEquals(group.vehicles.size(), grid.getChildCount());

        ((VehicleGroupAdapter.VehicleViewHolder) grid.getChildAt(0).getTag()).cardView.performClick();
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment));
        ModelDetailsFragment details = (ModelDetailsFragment) shown();
        assertTrue(Launch.waitFor(() -> details.modelDetailsTrimTitle != null
                && details.modelDetailsTrimTitle.getText().toString().contains(group.vehicles.get(0).bodyStyle)));

        // The Color header opens the colour picker with the demo exterior colours.
        String color = activity.getString(ResourceIds3.models_modelsDetails_labelDropDownColor);
        assertTrue(Launch.waitFor(() -> details.navigationHeader.findViewWithTag(color) != null));
        details.navigationHeader.findViewWithTag(color).performClick();
        assertTrue(Launch.waitFor(() -> colors(details) != null && colors(details).standardAdapter.getItemCount() > 0));
    }
}
