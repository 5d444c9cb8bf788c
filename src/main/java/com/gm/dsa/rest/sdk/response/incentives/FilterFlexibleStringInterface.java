package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Provides string field detailed values when the field may be have either a legal value, the value any, or a set of wildcards as
 * special values that search the value set in the order FilterStringValue1 and then FilterStringValue2.
 * @see ProgramIdentificationInterface
 */
public interface FilterFlexibleStringInterface {
    /**
     * 
     * @return - this value will generally be one of the following:<br>
     *         - LITERAL: when the default value or ANY value is not possible<br>
     *         - ANY: when any value will work when not otherwise excluded<br>
     *         - WILDCARD: for Model Year filter names, the wildcard value is "MY". In other cases, when default may also be
     *         indicated, the value "Default" is present instead of "MY". Default only occurs in two cases: Model Year and Trim Level.
     */
    String getFilterStringType();
    /**
     * 
     * @return - this value will generally be one of the following:<br>
     *         - filter values present when the FilterStringType equals LITERAL<br>
     *         - BLANK when the FilterStringType is ANY<br>
     *         - "MY" or "Default" when the FilterStringType is WILDCARD for Model Year and Trim Level respectively<br>
     *         Note, that in a list of filter string values, entries with "MY" or "Default" take first priority with
     *         all other values taking a lower priority but equal to each other.
     */
    String getFilterStringValue();
}
