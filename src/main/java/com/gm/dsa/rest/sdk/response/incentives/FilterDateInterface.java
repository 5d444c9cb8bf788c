package com.gm.dsa.rest.sdk.response.incentives;

/**
 * The date conditions under which a particular filter condition can be met
 * @see ProgramIdentificationInterface
 */
public interface FilterDateInterface {
    /**
     * 
     * @return - when filter date type is used, this begin date establishes the first date when the filter condition
     *         can be met. When blank, the begin date will have no special effect.
     */
    String getFilterBeginDate();
    /**
     * 
     * @return - this data element can have one of two values:<br>
     *         - AUTO<br>
     *         - BLANK:<br>
     *         when the value is AUTO, then after the last filter date or numeric filter takes on a value that will fire the
     *         filter, this particular date filter is considered satisfied.<br>
     *         When the value is BLANK, then after the last filter date or numeric filter takes on a value that will fire the
     *         filter, this particular date filter is not considered satisfied.
     */
    String getFilterDateAutoChangeInd();
    /**
     * 
     * @return - when the FilterBeginDate or FilterEndDate is used, the FilterDateControl identifies
     *         the control program that establishes when the model year or trim level that the customer qualifies
     *         for starts and stops.
     *         For fleet rebates, the value is BLANK.
     */
    String getFilterDateControl();
    /**
     * 
     * @return - this data element can have one of two values:<br>
     *         - VERIFIED: For dealer purposes, this filter date type will be verified<br>
     *         - ASSUMED: For dealer purposes, this filter date type will be assumed
     */
    String getFilterDateType();
    /**
     * @return - when filter date type is used, this end date establishes the last date when the filter condition
     *         can be met. When blank, the end date will have no special effect.
     */
    String getFilterEndDate();
}
