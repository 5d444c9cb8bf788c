/*
 * Unit tests for two incentive rules: a selected incentive is expected to lose its selection when
 * the other program it is checked against is one it lists as not stackable, and cash sorting is
 * expected to order incentives from largest to smallest cash value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class VinIncentiveRulesTest {

    /**
     * Wraps the exclusion ids in a new ArrayList, so each incentive gets its own mutable list.
     */
    private static Incentive incentive(String programId, double cash, String... notStackable) {
        Incentive incentive = new Incentive();
        incentive.programId = programId;
        incentive.cashValue = cash;
        incentive.notStackableProgramIds = new ArrayList<>(Arrays.asList(notStackable));
        return incentive;
    }

    @Test
    public void stackingKeepsSelectionOnlyWithACompatibleSelectedProgram() {
        Incentive a = incentive("A", 500, "B");
        a.selected = true;
        // "B" is in A's not-stackable list, so A is expected to be deselected.
        a.updateSelectionState(Collections.singletonList(incentive("B", 0)));
        assertFalse(a.selected);

        a.selected = true;
        // "C" is not excluded, so the selection is expected to hold.
        a.updateSelectionState(Collections.singletonList(incentive("C", 0)));
        assertTrue(a.selected);
    }

    @Test
    public void sortByCashPutsTheLargestFirst() {
        final List<Incentive> list = new ArrayList<>(Arrays.asList(incentive("A", 100), incentive("B", 900), incentive("C", 400)));
        // sortBy is an empty stub; the test relies on sortByCash reordering the list returned here
        // in place.
        IncentiveSorter sorter = new IncentiveSorter() {
            public List getSortableList() { return list; }
            public void sortBy(int fieldName) { }
        };
        sorter.sortByCash();
        // Cash values 900 > 400 > 100 give the order B, C, A.
        assertEquals("B", list.get(0).programId);
        assertEquals("A", list.get(2).programId);
    }
}
