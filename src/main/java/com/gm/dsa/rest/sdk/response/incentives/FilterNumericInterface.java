package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Provides numeric field detailed values when the field may be have either a legal numeric value, the value any, or a set of wildcard codes
 * as special values. When processing, the ANY value is always filters. The next priority is for values that are within an interval.
 * The highest priority is a value that directly matches.
 * @see ProgramIdentificationInterface
 */
public interface FilterNumericInterface {
    /**
     * 
     * @return - this can have one of two values:<br>
     *   - AUTO<br>
     *   - BLANK<br> 
     *   When the value is AUTO, then once a filter that selects a date, credit or Numeric filter is met, then
     *   every prior selection filter that does not specify a low end or high end <br>
     *   value or specifies filter condition that is met is considered satisfied.<br>
     *   When the value is BLANK, then when a filter that selects a date, credit or Numeric filter is met, this particular
     *   filter is considered satisfied. An example of this occurs when a program is checked for England and when request
     *   has region England, then when this indicator is true, then any filter for the country England is not required to 
     *   be satisfied whereas when this indicator is false, then the program requires a priori that it have previously
     *   satisfied the filter for country.
     */
    boolean getFilterNumericAutoChangeInd();
    /**
     * 
     * @return - the numeric control code bounds and type used by this filter.
     */
    FilterNumericControlCodeInterface getFilterNumericControl();
    /**
     * 
     * @return - for dealer purposes, this specifies the particular kind of numeric filter window used.
     *         This can be any one of the following:<br>
     *         - CREDIT-FILTER: For Loyalty and Conquest rebates, this value is used for TransUnion credit score<br>
     *         - ABSOLUTE-AMOUNT-FILTER: For First Responder or Private Incentive programs, this value is used for the cash
     *         incentive value<br>
     *         - BLANK: for fleet rebates
     */
    String getFilterNumericType();
    /**
     * 
     * @return - for Loyalty and Conquest rebates, this value is used for TransUnion credit score<br>
     *         - For First Responder or Private Incentive programs, this value is used for the cash
     *         incentive value. When numbers below $50 are used in the auto-correction process<br>
     *         as described as follows we will create these filter windows using the bounds 48.50 to 51.50.<br>
     */
    double getFilterLowerBound();
    /**
     * 
     * @return - for Loyalty and Conquest rebates, this value is used for TransUnion credit score<br>
     *         - For First Responder or Private Incentive programs, this value is used for the cash
     *         incentive value. When numbers below $50 are used in the auto-correction process<br>
     *         as described as follows we will create these filter windows using the bounds 48.50 to 51.50.<br>
     */
    double getFilterUpperBound();
}
