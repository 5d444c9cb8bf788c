package com.gm.dsa.rest.sdk.response.incentives;

/**
 * The filter is information that can be used to select the one and only one price incentive that will be
 * qualified for by this vehicle and buyer.
 * @see ProgramIdentificationInterface
 */
public interface FilterInterface {
    /**
     * 
     * @return - when the program usage type is fleet, the filter list type will have the value "FLEET". 
     *         Otherwise, the value will be AND or OR which establishes how the filter selection list will be comined
     *         to do the filtering.
     */
    String getFilterListType();
    /**
     * 
     * @return - when the filter list type is AND or OR, the list has two pieces of information.
     *     - filter type<br>
     *     - filter value
     *     The filter type can be one of the following:
     *     - Credit<br>
     *     - ModelYear<br>   
     *     - Region     <br> 
     *     - RegionCombined<br>
     *     The filter values can be as follows when the form of the filter list type is used:<br>
     *     - For credit, the filter values represent the three or four digit TransUnion credit score. See the associated include file that contains it.<br>
     *     - For ModelYear, this value is a four digit model year including a century. For instance: 2017<br>
     *     - For Region, see DSAIncludeTableJSON.DisplayRegionList.<br>
     *     - For RegionCombined, see DSAIncludeTableJSON.DisplayRegionList.<br>
     *     If a filter type is not created at the program level, then the corresponding filter types and values may be found in the deal offer
     *     for a particular deal.<br>
     *     When the filter list type does not include AND or OR, the filter value will generally be one of two cases:
     *     - BLANK when there is no list of filter values that will be relevant for this program.<br>
     *     - FLEET array, program qualifying or not<br>
     *     In the case of a FLEET filter, the presence of this object indicates that the program is designed for Fleet usage. Show it on the fleet
     *     corporate account management user interface. When the program is not qualifying, do not use it in computing corporate reimbursements
     */
    String getFilterListValue();
}
