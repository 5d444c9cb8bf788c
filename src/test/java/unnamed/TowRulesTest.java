/*
 * Drives a tow presenter with stubbed preferences, service starter and view. Building it sends one
 * reverse request from the saved selections, a success event picks the heaviest option for the
 * disclaimer, and a later load reuses those results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gm.dsa.core.sdk.analytics.IAnalytics;
import com.gm.dsa.core.sdk.event.TowLookupSuccessEvent;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;
import com.gm.dsa.rest.sdk.response.TowReverseResponse;
import com.gm.dsa.rest.sdk.response.TowReverseWithCode;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reverse tow lookup: the request from the selections, the heaviest option's disclaimer, the cached reuse. */
@RunWith(RobolectricTestRunner.class)
public class TowRulesTest {

    /**
     * Builds one tow option with the given US and metric maximum weights and the fixed unit labels
     * lbs and kg.
     */
    private static TowReverseWithCode option(int us, float metric) {
        TowReverseWithCode o = new TowReverseWithCode();
        o.maxWeightUS = us;
        o.maxWeightUSUnit = "lbs";
        o.maxWeightMetric = metric;
        o.maxWeightMetricUnit = "kg";
        return o;
    }

    @Test
    public void heaviestOptionGivesDisclaimerAndResultsAreReused() {
        final ModelDetailsNavSelections sel = new ModelDetailsNavSelections();
        sel.engineOptionCode = "L86";
        sel.requiredCapacity = "5000";
        // The overrides supply the test selections, an empty session and no analytics object.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication()) {
            @Override public ModelDetailsNavSelections getModelDetailsNavSelections() { return sel; }
            @Override public SessionInfo getAuthSession() { return new SessionInfo(); }
            @Override public IAnalytics getAnalytics() { return null; }
        };
        prefs.selectedVehicle = new Vehicle();
        prefs.selectedVehicle.modelYear = "2019";
        prefs.selectedVehicle.division = "Chevrolet";
        final List<TowReverseRequest> sent = new ArrayList<>();
        // Records each request instead of starting the service, so the test can count the sends.
        TowServiceStarter starter = new TowServiceStarter(RuntimeEnvironment.getApplication()) {
            @Override public void startReverseTow(TowReverseRequest request) { sent.add(request); }
        };
        final List<String> shown = new ArrayList<>();
        TowPresenter.TowView view = new TowPresenter.TowView() {
            @Override public void showOptions(List<TowReverseWithCode> options, String disclaimer) { shown.add(disclaimer); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            @Override public void showError() { }
        };
        TowPresenter presenter = new TowPresenter(RuntimeEnvironment.getApplication(), view, prefs, new EventBus(), starter);
        // The constructor alone triggers the lookup, and the capacity string "5000" arrives in the
        // request as the integer 5000.
        assertEquals(1, sent.size());
        assertEquals(Integer.valueOf(5000), sent.get(0).requiredCapacity);
        assertEquals("L86", sent.get(0).engine);

        TowReverseResponse response = new TowReverseResponse();
        TowReverseWithCode heaviest = option(7700, 3492.7f);
        // Two options tie at 7700 lbs, and the assertSame below shows that the earlier one, at
        // index 1, is kept as the heaviest.
        response.data = Arrays.asList(option(5000, 2268f), heaviest, option(7700, 3492.7f));
        presenter.onEvent(new TowLookupSuccessEvent(response));
        assertSame(heaviest, presenter.heaviestTow);
        // 3492.7 kg appears as 3492 rather than 3493, so the metric weight is cut off and not
        // rounded in the disclaimer.
        assertEquals(RuntimeEnvironment.getApplication().getString(
                StringResources.turbo_towLookup_disclaimerTitleFormatted, "7700 lbs / 3492 kg"), shown.get(0));

        // A second load finds the stored results, so the request count stays at one and the view
        // gets the same disclaimer again.
        presenter.loadTowOptions();
        assertEquals(1, sent.size());
        assertEquals(shown.get(0), shown.get(1));
    }
}
