package com.gm.dsa.rest.sdk.response.incentives;

/**
 * IncentiveProgramTags: Provides information useful for understanding the filter conditions under which a program will fire. In the case of
 * fleet programs, these filters are mainly informative because they apply to the fleet account rather than the buyer or vehicle.
 * @see ProgramIdentificationInterface
 */
public interface IncentiveProgramTagsInterface {
    /**
     * 
     * @return - lists a date filter and the conditions under which the filter will be satisfied. When this
     *         list is empty, there are no specificcondient impose on the date filters. However note that other parts pf the program
     *         like incentive effective dates may also apply. This is true whether the program is for a fleet account or a buyer
     */
    FilterDateInterface[] getFilterDateList();
}
