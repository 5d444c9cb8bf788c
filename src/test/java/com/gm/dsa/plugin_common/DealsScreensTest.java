/*
 * Robolectric tests that log in through Launch, open the general incentives and payment estimator
 * screens in HomeActivity, and inspect the fragment in its content container. Every helper reads
 * the activity field that logIn sets, so each test logs in first. Tests put state on the shared
 * AppPreferences.instance (selected vehicle, postal code) before opening a screen, since the
 * screen reads it when it loads. Incentive results arrive asynchronously, so tests poll with
 * Launch.waitFor; the estimator tests pause the choreographer and advance the main looper in fixed
 * 50 ms steps through frames instead of idling.
 */
package com.gm.dsa.plugin_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.plugin_common.general_incentives.GeneralIncentivesFragment;
import com.gm.dsa.plugin_common.payment_estimator.PaymentEstimatorFragment;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorTabFragment;
import com.gm.dsa.plugin_common.payment_estimator.payment.PaymentCalculatorTabFragment;
import com.gm.dsa.rest.sdk.response.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.BaseDetailFragment;
import unnamed.CondensedSearchFragment;
import unnamed.IdRes;
import unnamed.ModelDetailsFragment;
import unnamed.ModelsOverviewFragment;
import unnamed.R;
import unnamed.StringResources;

/** General incentives and the payment estimator, opened from their context-menu keys after a demo login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DealsScreensTest.RealTabHost.class, DealsScreensTest.RealTabSpec.class})
public class DealsScreensTest {
    /** Robolectric's own TabHost shadow keeps tabs out of the TabWidget; this one lets the real TabHost run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Declares no methods, so it replaces Robolectric's own TabSpec shadow with one that overrides
    // nothing, the same way RealTabHost does for TabHost; both are listed in @Config.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // Set by logIn; shown, open, the drawer clicks and the context-menu lookups all read it, so it
    // is null until a test logs in.
    HomeActivity activity;

    /** Logs in through the login screen, in demo mode or against the back-end stand-in. */
    void logIn(String backend, String user, String password) throws Exception {
        activity = Launch.startLoggedIn(backend, user, password);
    }

    // Does not idle, so callers idle or wait first or they may get the previous screen.
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(IdRes.content);
    }

    // navigateTo takes the key's string, not its resource id; the idle lets the fragment
    // transaction commit before shown() reads the container.
    Fragment open(int key) {
        activity.navigateTo(activity.getString(key));
        Launch.idle();
        return shown();
    }

    @Test
    public void generalIncentivesListsTheDealsForTheChosenVehicle() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        chooseVehicle();
        // A postal code stored before opening lets the screen search at once; the tests that leave
        // it unset get the Modify Search panel instead.
        AppPreferences.instance.setPostalCodeGenIncentives("48201");
        GeneralIncentivesFragment incentives = (GeneralIncentivesFragment) open(StringResources.context_menu_general_incentives_key);
        // The adapter is set only once the search result arrives, so the test polls for it rather
        // than asserting straight away.
        assertTrue(Launch.waitFor(() -> incentives.adapter != null));
        assertTrue(incentives.adapter.getItemCount() > 0);
        // Steps frames so the RecyclerView lays out and creates its child rows.
        frames();
        assertTrue(incentives.incentiveRecyclerView.getChildCount() > 0);
        // The description starts with the model year set by chooseVehicle.
        assertTrue(incentives.vehicleDescription.getText().toString().startsWith("2019"));
    }

    @Test
    public void generalIncentivesWithNoVehicleKnownStillListTheDeals() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        // Both the selected and the cached vehicle are cleared so neither can supply a vehicle.
        AppPreferences.instance.selectedVehicle = null;
        AppPreferences.instance.cachedVehicle = null;
        AppPreferences.instance.setPostalCodeGenIncentives("48201");
        GeneralIncentivesFragment incentives = (GeneralIncentivesFragment) open(StringResources.context_menu_general_incentives_key);
        assertTrue(Launch.waitFor(() -> incentives.adapter != null));
    }

    @Test
    public void generalIncentivesFromAModelsMenuListThatModelsDeals() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        AppPreferences.instance.setPostalCodeGenIncentives("48201");
        openGeneralIncentivesOf("CT5");
        // Polls for both conditions because shown() may still be the details screen while the
        // transaction runs.
        assertTrue(Launch.waitFor(() -> shown() instanceof GeneralIncentivesFragment && ((GeneralIncentivesFragment) shown()).adapter != null));
        frames();
        // The text of every view under the screen's root, passed as the assertion message so a
        // failure shows what was on screen.
        String texts = Launch.texts(shown().getView());
        assertTrue(texts, texts.contains("Premium Luxury Sedan") && texts.contains("Conquest Cash"));
    }

    @Test
    public void generalIncentivesOfASecondModelFromTheSideMenusModelsSearchThatModel() throws Exception {
        logIn("demo", "dealer_en_us", "secret"); // no postal code: each visit opens its own Modify Search panel
        CondensedSearchFragment firstPanel = searchPanelOf(openGeneralIncentivesOf("Escalade"));
        // Finds the drawer row whose title is the models plugin name and clicks it by position,
        // with no view and id 0.
        for (int i = 0; i < activity.menuItems.size(); i++) {
            if (activity.menuItems.get(i).title.equals(activity.getString(StringResources.plugin_models))) activity.drawerList.performItemClick(null, i, 0);
        }
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment));
        // Leaving the screen removed the first panel; a new visit must open its own panel rather
        // than reuse it.
        assertFalse(firstPanel.isAdded()); // the panel went with its screen
        GeneralIncentivesFragment incentives = openGeneralIncentivesOf("Sierra 1500");
        CondensedSearchFragment search = searchPanelOf(incentives);
        search.searchEditText.setText("48226");
        // Submitting the panel's search runs it with the typed code; the wait below requires both
        // a result and the panel gone.
        search.view.findViewById(R.id.searchButton).performClick();
        assertTrue(Launch.waitFor(() -> incentives.adapter != null && !search.isAdded()));
        assertTrue(incentives.vehicleDescription.getText().toString(), incentives.vehicleDescription.getText().toString().contains("Sierra 1500"));
    }

    /** Taps the model's tile on the models overview, then General Incentives in its menu. */
    GeneralIncentivesFragment openGeneralIncentivesOf(String carLine) throws Exception {
        // Waits until the overview has loaded at least one vehicle group, or the loop below would
        // find nothing to click.
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelsOverviewFragment
                && ((ModelsOverviewFragment) shown()).vehicleGroupAdapter.getItemCount() > 0));
        ModelsOverviewFragment overview = (ModelsOverviewFragment) shown();
        for (Vehicle vehicle : overview.presenter.vehicles) { // every year's models, as the overview's year tabs hold them
            // Every vehicle with a matching carLine is clicked, not only the first.
            if (vehicle.carLine.equals(carLine)) overview.onVehicleClick(vehicle);
        }
        // Waits for the fab's action listener, which the menu items are read from below.
        assertTrue(Launch.waitFor(() -> shown() instanceof ModelDetailsFragment
                && ((ModelDetailsFragment) shown()).fab.getOnActionListener() != null));
        ModelDetailsFragment details = (ModelDetailsFragment) shown();
        // The listener is cast to ContextMenuHolder to reach its menu items; the General
        // Incentives item is matched by its key string.
        for (ContextMenuObject item : ((BaseDetailFragment.ContextMenuHolder) details.fab.getOnActionListener()).menuItems) {
            if (item.getKey().equals(activity.getString(StringResources.context_menu_general_incentives_key))) {
                details.openContextMenuItem(item);
            }
        }
        assertTrue(Launch.waitFor(() -> shown() instanceof GeneralIncentivesFragment));
        return (GeneralIncentivesFragment) shown();
    }

    /** The screen's Modify Search panel, once shown. */
    static CondensedSearchFragment searchPanelOf(GeneralIncentivesFragment incentives) throws Exception {
        // Waits until the panel exists and is resumed, so its views and fields such as
        // searchEditText are ready.
        assertTrue(Launch.waitFor(() -> incentives.genIncentivesModifySearchFragment instanceof CondensedSearchFragment
                && ((CondensedSearchFragment) incentives.genIncentivesModifySearchFragment).isResumed()));
        return (CondensedSearchFragment) incentives.genIncentivesModifySearchFragment;
    }

    @Test
    public void liveGeneralIncentivesSearchByPostalCodeListsTheStandInsDeals() throws Exception {
        // Logs in against the "stub" backend with its own credentials instead of demo mode.
        logIn("stub", "dealer1", "secret1");
        chooseVehicle();
        GeneralIncentivesFragment incentives = (GeneralIncentivesFragment) open(StringResources.context_menu_general_incentives_key);
        // No postal code known yet: the search panel opens; a malformed code is refused with its error.
        CondensedSearchFragment search = searchPanelOf(incentives);
        // A four-digit code is refused and shows the postal code error under the field.
        search.searchEditText.setText("4820");
        search.view.findViewById(R.id.searchButton).performClick();
        assertEquals(View.VISIBLE, search.searchOptionPostalCodeErrorText.getVisibility());
        search.searchEditText.setText("48201");
        search.view.findViewById(R.id.searchButton).performClick();
        // After a valid code, the search runs and the adapter must hold at least one deal.
        assertTrue(Launch.waitFor(() -> incentives.adapter != null && incentives.adapter.getItemCount() > 0));
    }

    // Stores a 2019 vehicle as the selected one; the first test's description check expects that
    // year.
    static void chooseVehicle() {
        Vehicle vehicle = new Vehicle();
        vehicle.modelYear = "2019";
        vehicle.division = "chevrolet";
        vehicle.carLine = "Silverado 1500";
        vehicle.bodyStyle = "Silverado 1500";
        vehicle.bodyStyleCode = "silverado-1500";
        AppPreferences.instance.setSelectedVehicle(vehicle);
    }

    /** The payment estimator after a demo login. */
    PaymentEstimatorFragment openEstimator() throws Exception {
        logIn("demo", "dealer_en_us", "secret");
        // The estimator sets its tabs' heights on every layout pass, so frames are stepped by time, not run to idle.
        ShadowChoreographer.setPaused(true);
        // navigateTo is called directly because open() idles, which the paused choreographer rule
        // above forbids.
        activity.navigateTo(activity.getString(StringResources.context_menu_payment_estimator_key));
        // Advances 50 ms so the screen and its tab host are laid out before shown() is read.
        frames();
        return (PaymentEstimatorFragment) shown();
    }

    @Test
    public void paymentEstimatorComputesTheMonthlyPayment() throws Exception {
        PaymentEstimatorFragment estimator = openEstimator();
        estimator.customFragmentTabHost.setCurrentTabByTag(estimator.paymentTabTag);
        frames();
        // The payment tab's fragment is looked up by its tag in the estimator's child fragment
        // manager.
        PaymentCalculatorTabFragment payment = (PaymentCalculatorTabFragment)
                estimator.getChildFragmentManager().findFragmentByTag(estimator.paymentTabTag);
        payment.amount.setText("30000");
        payment.interestRate.setText("0");
        payment.loanTerm.setText("60");
        estimator.resultsButton.performClick();
        frames();
        // Worked through: 30000 at 0 percent over 60 months is 30000 / 60 = 500, shown as $500.00.
        assertEquals("$500.00", estimator.resultsValue.getText().toString());
        payment.clearAllImageView.performClick(); // Clear All empties the form and the result
        frames();
        // The three texts joined are empty only if every field is empty.
        assertEquals("", payment.amount.getText().toString() + payment.interestRate.getText() + payment.loanTerm.getText());
        assertEquals("$0.00", estimator.resultsValue.getText().toString());
    }

    @Test
    public void paymentEstimatorTabsCarryEachOthersValues() throws Exception {
        PaymentEstimatorFragment estimator = openEstimator();
        // Tab 1 is Payment; clicking its view goes through the tab widget as a tap would.
        estimator.customFragmentTabHost.getTabWidget().getChildTabViewAt(1).performClick(); // the Payment tab, as tapped
        frames();
        // Both tabs are read as ToggleCalculatorTabFragment, the type that holds the shared
        // fields.
        ToggleCalculatorTabFragment tab = (ToggleCalculatorTabFragment) estimator.getChildFragmentManager().findFragmentByTag(estimator.paymentTabTag);
        tab.amount.setText("30000");
        tab.downPayment.setText("5000");
        tab.interestRate.setText("4.9");
        tab.loanTerm.setText("60");
        // The results are computed before switching tabs, so the values are filled in when
        // Affordability opens.
        estimator.resultsButton.performClick();
        estimator.customFragmentTabHost.getTabWidget().getChildTabViewAt(0).performClick(); // Affordability
        frames();
        tab = (ToggleCalculatorTabFragment) estimator.getChildFragmentManager().findFragmentByTag(estimator.affordabilityTabTag);
        // The carried down payment comes back formatted as currency, while rate and term stay as
        // typed.
        assertEquals("$5,000.00 4.9% 60", tab.downPayment.getText() + " " + tab.interestRate.getText() + " " + tab.loanTerm.getText());
        tab.downPayment.setText("2000");
        tab.loanTerm.setText("48");
        estimator.customFragmentTabHost.getTabWidget().getChildTabViewAt(1).performClick(); // back to Payment, which was shown before
        frames();
        // The Payment tab's fragment is looked up again after the switch, and it must now show the
        // values edited on Affordability.
        tab = (ToggleCalculatorTabFragment) estimator.getChildFragmentManager().findFragmentByTag(estimator.paymentTabTag);
        assertEquals("$2,000.00 4.9% 48", tab.downPayment.getText() + " " + tab.interestRate.getText() + " " + tab.loanTerm.getText());
    }

    // Advances the main looper clock by 50 ms, running due tasks and frame callbacks, where a full
    // idle would not end while the estimator relayouts.
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
