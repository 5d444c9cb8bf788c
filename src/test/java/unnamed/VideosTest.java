package unnamed;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.gm.ambassador.Launch;
import com.gm.dsa.CommonApplication;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.ConfigurationSuccessEvent;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

/** The videos screen opens from the start in demo mode and lists the vehicle's how-to videos. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void videosScreenListsTheHowToVideos() throws Exception {
        SessionState2.getInstance().loggedIn = false;
        AppPreferences.instance = null;
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        app.configureServiceUrls(app.testServiceUrl, "DEMO_MODE", app.mobileServiceUrl, app.akamaiServiceUrl);
        final HomeActivity activity = Launch.start();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(IdRes.content);
        login.usernameInput.setText("dealer_en_us");
        login.passwordInput.setText("secret");
        login.loginButton.performClick();
        assertTrue(Launch.waitFor(() -> shown(activity) instanceof LegalAgreementFragment));
        LegalAgreementFragment legal = (LegalAgreementFragment) shown(activity);
        while (shown(activity) == legal) {
            legal.rootView.findViewById(ViewIds2.eula_accept_button).performClick();
            Launch.waitFor(() -> true);
        }
        // Demo mode fetches no app configuration (the demo SDK answers no APP_CONFIG request), and how-to
        // videos are listed by the configuration's categories: hand over one as the back end sends it.
        ConfigurationResponse config = new ConfigurationResponse();
        config.put("howToCategories", new HashMap<String, Object>(Collections.singletonMap("other", "Other")));
        config.put("howToCategoryOrder", new HashMap<String, Object>(Collections.singletonMap("other", 1)));
        login.configurationManager.onEvent(new ConfigurationSuccessEvent(config));
        Vehicle vehicle = new Vehicle();
        vehicle.division = "Chevrolet";
        vehicle.carLine = "Camaro";
        vehicle.bodyStyle = "Camaro";
        vehicle.modelYear = "2018";
        login.turboDatasource.selectedVehicle = vehicle;
        activity.navigateTo(activity.getString(StringResources.context_menu_videos_key));
        Launch.idle();
        final VideoListFragment videos = (VideoListFragment) shown(activity);
        assertTrue(Launch.waitFor(() -> videos.recyclerView.getAdapter() != null
                && videos.recyclerView.getAdapter().getItemCount() > 0));
    }

    static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }
}
