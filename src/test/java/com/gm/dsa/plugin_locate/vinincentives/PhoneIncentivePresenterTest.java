/*
 * Builds a PhoneIncentivePresenter whose view is a dynamic proxy that logs the name of each method
 * called, with the message appended when the first argument is a UserFeedback. Its preferences
 * return an empty user and postal code and hold VIN details with one open recall of a given
 * campaign code. A critical code must make the presenter call presentCriticalOpenRecall and then
 * show the recall error. A non-critical code must make it call no view method.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEventBus;
import unnamed.AppPreferences;
import unnamed.SessionInfo;
import unnamed.StringResources3;
import unnamed.TurboServiceLauncher;
import unnamed.UserFeedback;

/** Only a critical open recall (ZPSR, ZNCR, ZPER, ZPSD) stops the incentives request and tells the user why. */
@RunWith(RobolectricTestRunner.class)
public class PhoneIncentivePresenterTest {
    /**
     * Shared by every presenter this test builds, so it is cleared between cases.
     */
    final List<String> calls = new ArrayList<>();

    PhoneIncentivePresenter presenterWithRecall(String campaignTypeCode) {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context) {
            @Override public SessionInfo getCurrentUser() { return new SessionInfo(); }
            @Override public String getPostalCodeVinIncentives() { return ""; }
        };
        VinDetailsResponse.OpenRecalls recall = new VinDetailsResponse.OpenRecalls();
        recall.campaignTypeCode = campaignTypeCode;
        prefs.vinDetails = new VinDetailsResponse.Data();
        prefs.vinDetails.openRecalls = new VinDetailsResponse.OpenRecalls[]{recall};
        // args is null for methods without parameters, hence the null check before args[0] is
        // read.
        PhoneIncentivePresenter.PhoneIncentivesView view = (PhoneIncentivePresenter.PhoneIncentivesView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PhoneIncentivePresenter.PhoneIncentivesView.class},
                (proxy, method, args) -> calls.add(method.getName()
                        + (args != null && args[0] instanceof UserFeedback ? " " + ((UserFeedback) args[0]).getMessage() : "")));
        return new PhoneIncentivePresenter(view, new AppEventBus(), new TurboServiceLauncher(context), prefs, context);
    }

    @Test
    public void criticalRecallStopsTheRequestOthersDoNot() {
        presenterWithRecall("ZNCR").onShouldRequestVinIncentivesUnlessThereIsACriticalOpenRecall();
        String message = RuntimeEnvironment.getApplication().getString(StringResources3.vehicleLocate_vinIncentives_openRecallError);
        // The order in the list matters: presentCriticalOpenRecall must come before the feedback
        // message.
        assertEquals("[presentCriticalOpenRecall, displayUserFeedback " + message + "]", calls.toString());

        calls.clear();
        // ZREG is not one of the critical codes, so the presenter calls no view method.
        presenterWithRecall("ZREG").onShouldRequestVinIncentivesUnlessThereIsACriticalOpenRecall();
        assertTrue(calls.isEmpty());
    }
}
