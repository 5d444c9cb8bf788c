/*
 * Pairs an incentives vehicle row with its formatted name so rows sort by that name, shortest
 * first, then case-insensitively.
 */
package com.gm.dsa.rest.sdk.response.helpers;

import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

/**
 * Simple helper class to associate a GeneralIncentivesResponse.VehicleRow with the formatted vehicle name.
 */
public class VehicleTitleHolder implements Comparable<VehicleTitleHolder> {

    public final GeneralIncentivesResponse.VehicleRow row;
    public final String formattedName;

    public VehicleTitleHolder(GeneralIncentivesResponse.VehicleRow row, String formattedName) {
        this.row = row;
        this.formattedName = formattedName;
    }

    @Override
    public int compareTo(VehicleTitleHolder other) {
        // Only names are compared, so different rows with equal names tie.
        return TitleComparator.compareTitles(this.formattedName, other.formattedName);
    }
}
