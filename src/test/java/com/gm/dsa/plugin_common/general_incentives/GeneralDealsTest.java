/*
 * Loads general incentives from the general_incentives.xml fixture into GeneralDeals with the US
 * locale. It checks purchase-type filters, sorting by cash and by interest rate, removal of
 * zero-cash deals, and matching vehicle rows by deal reference id. The fixture holds two deals, D1
 * and D2. Each test builds a fresh instance because the tests change deal values.
 */
package com.gm.dsa.plugin_common.general_incentives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gm.dsa.rest.sdk.demo.JsonUtil;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

import unnamed.DealType;

/** Incentive filtering by purchase type and sorting, on the demo fixture. */
public class GeneralDealsTest {

    static GeneralDeals deals() {
        GeneralIncentivesResponse response =
                JsonUtil.buildXmlStringFromFileResource("general_incentives.xml", GeneralIncentivesResponse.class);
        return new GeneralDeals(response, Locale.US);
    }

    @Test
    public void filtersDealsByPurchaseType() {
        GeneralDeals deals = deals();
        assertEquals(2, deals.getCount());
        // Each setFilters call replaces the previous pair: cash keeps D1 only, finance D2, lease
        // none.
        deals.setFilters(Arrays.asList(DealType.CASH.primaryFilter, DealType.CASH.secondaryFilter));
        assertEquals(1, deals.getCount());
        assertEquals("D1", deals.getFilteredList().get(0).getDealReferenceId());
        deals.setFilters(Arrays.asList(DealType.FINANCE.primaryFilter, DealType.FINANCE.secondaryFilter));
        assertEquals("D2", deals.getFilteredList().get(0).getDealReferenceId());
        deals.setFilters(Arrays.asList(DealType.LEASE.primaryFilter, DealType.LEASE.secondaryFilter));
        assertEquals(0, deals.getCount());
    }

    @Test
    public void sortsByCashHighestFirstAndDropsZeroCashDeals() {
        GeneralDeals deals = deals();
        deals.sortByInterestRate();
        assertEquals("D1", deals.getFilteredList().get(0).getDealReferenceId());
        // Raising the second deal's cash to 5000 makes it first after sortByCash, since that sort
        // puts the highest cash first.
        deals.getFilteredList().get(1).getTopOfTheDeal().cashValue = 5000;
        deals.sortByCash();
        assertEquals("D2", deals.getFilteredList().get(0).getDealReferenceId());
        deals.sortByInterestRate();
        assertEquals("2019-01-02", deals.getFilteredList().get(0).getMinDate());
        GeneralDeal zero = deals.getFilteredList().get(0);
        // After its cash is set to 0, removeEmptyCash drops this deal from both the count and
        // getDealsCommon.
        zero.getTopOfTheDeal().cashValue = 0;
        deals.removeEmptyCash();
        assertEquals(1, deals.getCount());
        assertFalse(deals.getDealsCommon().contains(zero));
    }

    @Test
    public void matchesVehicleRowsByDealReference() {
        GeneralDeals deals = deals();
        GeneralIncentivesResponse.VehicleRow row = new GeneralIncentivesResponse.VehicleRow();
        GeneralIncentivesResponse.DealReferenceId id = new GeneralIncentivesResponse.DealReferenceId();
        // Lower-case d2 still matches D2, so matching ignores case; D9 matches neither deal.
        id.dealReferenceId = "d2";
        row.dealReferenceIds = new java.util.ArrayList<>(Arrays.asList(id));
        assertTrue(deals.contains(row));
        id.dealReferenceId = "D9";
        assertFalse(deals.contains(row));
    }
}
