package com.gm.dsa.rest.sdk.response.incentives;

/**
 * The filter selection is fault-tolerant qualifier for selecting the one and only one price incentive that will be
 * qualified for by this vehicle and buyer. Program filter selection types are generally 
 * considered to be categorical selection types. On the other hand, date, numeric and credit selection types are
 * considered numeric selection types.
 * @see ProgramIdentificationInterface
 */

public interface FilterSelectionInterface {

    /**
     * 
     * @return - typically values that don't use the wildcard include:<br>
     *   - ModelSeries<br>
     *   - ZipCode<br>
     *   On the other hand, the following values are commonly associated with wildcards:<br>
     *   - Country<br>
     *   - State<br> 
     *   There is an order of evaluation that is associated with the possible values:<br>
     *   - LITERAL<br>
     *   - ANY<br>
     *   - WILDCARD<br>
     *   See the FilterSelectionValue for additional information.
     */
    String getFilterSelectionType();

    /**
     * 
     * @return - values may vary by type and region may use either a list of values or literal value with wildcards.
     *         searching as follows:<br>
     *   For programs associated with Unit_Of_Supply_Primary_Group_Code_Member_Site_Key.csv and Unit_Of_Supply_Member_Site_Key.csv files:
     *   Lookup of ModelSeriesName and use first series from list of series values if there are more than one series where only a single series
     *   that is eligible for the cash incentive. If there are more than one series that is eligible when there are programs that are only
     *   associated with single series, then return empty.
     *       
     *   This is intended to make the program that reads the corresponding files simpler to implement.<br><br>
     *   For lookup of the cash incentives for these groups in the control program, the cash incentive is lifted from the Deal Offer file.
     *   By way of example, the NISSAN, INFINITI group code is only associated with the QX56 series. The search key for this would be list with<br>
     *   the single item "QX56". On the other hand, the group code DODGE, JEEP, CHRYSLER is associated with the series 300, Grand Cherokee and
     *   Town And Country. The NRSC will return for this group key the cash incentive that is associated with the Grand Cherokee. In this case,
     *   we will move to a return with a blank value. Here then is the cash incentive lookup strategy:
     *   - Using the deal key, lookup the deal in the query filter. Call this the deal offer.<br>
     *   - When the deal offer has no deal, return empty<br>
     *   - Find the list of FilterSelectionList entries that are filtered out which are part of the vin incentives response. Call this
     *     the program id list.<br>
     *   - Find all offers that are qualified on both the deal offer region query filter list and program id query filter.<br>
     *   - When the count of unique cash incentive values is greater than one, return empty<br>
     *   - For now simply return the cash incentive from the offer when this count is equal to 0 or 1, otherwise empty<br>    
     *   This can be expected to change in the future.

     */
    String getFilterSelectionValue();

}
