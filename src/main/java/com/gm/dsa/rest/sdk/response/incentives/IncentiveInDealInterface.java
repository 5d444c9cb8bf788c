package com.gm.dsa.rest.sdk.response.incentives;

import java.util.List;

/**
 * Information for a price incentive that is memorialized in a deal offer.
 * @see DealResponseInterface
 */

public interface IncentiveInDealInterface {
    /**
     * 
     * @return - provides an overview for the price incentive and its basic usage and availability.
     */
    ProgramIdentificationInterface getProgramIdentification();
    /**
     * 
     * @return - provides a list of filters that can be used to select the price incentive that will apply to this vehicle 
     *         and this buyer.
     */
    List<FilterSelectionInterface> getFilterSelectionList();
    /**
     * 
     * @return - the value of the price incentive that is available to this buyer on this vehicle.
     */
    IncentiveValueInterface getIncentiveValue();
    /**
     * 
     * @return - provides information for use in deciding whether this price incentive can be used with another price incentive.
     */
    DealStackabilityInterface getDealStackability();
}
