/*
 * Builds one deal holding a single incentive and a listener that records each call and flips the
 * incentive's stacked flag. It then binds the adapter's only row and clicks its check box twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stackable row's check box hands its incentive to the deal's listener: selected when not stacked, deselected when stacked. */
@RunWith(RobolectricTestRunner.class)
public class StackableIncentivesAdapterTest {
    @Test
    public void checkBoxSelectsOrDeselectsThroughTheDealListener() {
        final List<String> calls = new ArrayList<>();
        final IncentiveVehicle deal = new IncentiveVehicle();
        Incentive incentive = new Incentive();
        incentive.programName = "Bonus Cash";
        incentive.cashValue = 750;
        deal.getIncentives().add(incentive);
        // The listener sets stacked itself, so which call the next click makes depends on the
        // state this listener wrote on the previous click.
        deal.setOnClickListener(new IncentiveVehicle.DealClickListener() {
            public void onSelected(Incentive i) { calls.add("selected"); i.stacked = true; }
            public void onDeselected(Incentive i) { calls.add("deselected"); i.stacked = false; }
        });
        // Pinning the locale to US makes the 750 cash value show as "$750" whatever the device
        // locale is.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication()) {
            @Override
            public Locale getSelectedLocale() { return Locale.US; }
        };
        StackableIncentivesAdapter adapter = new StackableIncentivesAdapter(deal, prefs);
        StackableIncentivesAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Bonus Cash", holder.programName.getText().toString());
        assertEquals("$750", holder.cash.getText().toString());
        assertFalse(holder.checkBox.isChecked());

        holder.checkBox.performClick();
        // Rebinding picks up the stacked = true set by the first click, so the box shows as
        // checked and the second click deselects.
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.checkBox.isChecked());
        holder.checkBox.performClick();
        assertEquals("[selected, deselected]", calls.toString());
    }
}
