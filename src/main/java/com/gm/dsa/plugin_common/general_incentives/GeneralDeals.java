/*
 * Holds the GeneralDeal list built from a general-incentives response and serves it filtered by
 * comparable type. dealList and dealListCommon receive the same deals in the same order, and
 * removeEmptyCash removes from both, so the two stay in step. Filters are stored lower-cased in an
 * ordered set, and any change sets filtersModified. getFilteredList rebuilds its cached filtered
 * list only after such a change or when that cache is empty.
 */
package com.gm.dsa.plugin_common.general_incentives;

import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import unnamed.IncentiveSorter;
import unnamed.DealsCommonProvider;
import unnamed.DealSummary;
import unnamed.DealType;
import unnamed.IncentiveVehicle;
import unnamed.StringUtils;

public class GeneralDeals extends IncentiveSorter implements DealsCommonProvider {

    public String minDate;

    //Full List
    public ArrayList<GeneralDeal> dealList;
    public ArrayList<DealSummary> dealListCommon;
    //Filtering
    public LinkedHashSet<String> filterByList;
    public ArrayList<GeneralDeal> filteredDealList;
    public boolean filtersModified;

    public GeneralDeals(GeneralIncentivesResponse deals, Locale locale) {
        ArrayList<GeneralIncentivesResponse.DealResponse> vrs = deals.body.getValidMultipleVehicleIncentiveResponse
                .vehicleIncentiveDetail.dealResponse;

        dealList = new ArrayList<>();
        dealListCommon = new ArrayList<>();
        // With no deal responses both lists stay empty and getFilteredList returns a new empty
        // list.
        if (vrs.size() > 0) {
            setDeals(vrs, locale);
        }
        filterByList = new LinkedHashSet<>();
        filteredDealList = new ArrayList<>();
        filtersModified = false;
    }

    private void setDeals(ArrayList<GeneralIncentivesResponse.DealResponse> deals, Locale locale) {
        for(GeneralIncentivesResponse.DealResponse dr : deals) {
            GeneralDeal gd = new GeneralDeal(dr, locale);
            dealList.add(gd);
            dealListCommon.add(gd);
        }
    }

    public boolean contains(GeneralIncentivesResponse.VehicleRow vr) {
        for(GeneralDeal gd : dealList) {
            // Deals whose top-of-the-deal code contains "ATL" never match. For any other deal, one
            // reference id on the row equal to the deal's id, ignoring case, is enough.
            if(!gd.getTopOfTheDeal().code.contains("ATL")) {
                for(GeneralIncentivesResponse.DealReferenceId drid : vr.dealReferenceIds) {
                    if(drid.dealReferenceId.equalsIgnoreCase(gd.getDealReferenceId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void removeEmptyCash() {
        // Matches are collected first and removed afterwards, because removing from dealList
        // inside its own for-each loop would throw ConcurrentModificationException.
        List<IncentiveVehicle> cashList = new ArrayList<>();
        for(IncentiveVehicle d : dealList) {
            DealType dt = DealType.fromString(d.getTopOfTheDeal().type);
            if(dt == DealType.CASH) {
                if(d.isAllCashZero()) {
                    cashList.add(d);
                }
            }
        }
        if(!StringUtils.isEmpty(cashList)) {
            for(IncentiveVehicle d : cashList) {
                dealList.remove(d);
                dealListCommon.remove(d);
            }
        }
    }

    @Override
    public void sortBy(int pos) {
    }

    @Override
    public List getSortableList() {
        return getFilteredList();
    }

    public ArrayList<GeneralDeal> getFilteredList() {
        if(dealList != null && !dealList.isEmpty()) {
            // With no filters the stored dealList itself is returned, so a caller that changes it
            // changes the held deals.
            if(filterByList.isEmpty()) {
                return dealList;
            } else if(filtersModified || filteredDealList == null || filteredDealList.isEmpty()) {
                filteredDealList = new ArrayList<>();
                for(GeneralDeal d : dealList) {
                    if(filterByList.contains(d.getComparableType().toLowerCase())) {
                        filteredDealList.add(d);
                    }
                }
                filtersModified = false;
                return filteredDealList;
            }
            return filteredDealList;
        }
        return new ArrayList<>();
    }

    public int getCount() {
        return getFilteredList().size();
    }

    //Filter Methods
    public void addFilterBy(String filterBy) {
        // add returns false for a filter already present, so adding an existing filter again does
        // not force a rebuild.
        if(filterByList.add(filterBy.toLowerCase())) {
            filtersModified = true;
        }
    }

    public void removeFilterBy(String filterBy) {
        if(filterByList.remove(filterBy.toLowerCase())) {
            filtersModified = true;
        }
    }

    public String getMinDate() {
        return this.minDate;
    }

    public void setFilters(List<String> filters) {
        // Clearing alone does not set filtersModified; addFilterBy sets it when at least one
        // filter is added back, and an empty list falls back to the full deal list.
        filterByList.clear();
        for(String filter : filters) {
            addFilterBy(filter);
        }
    }

    @Override
    public ArrayList<DealSummary> getDealsCommon() {
        return dealListCommon;
    }
}
