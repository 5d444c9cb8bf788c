package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Top level interface of the response. 
 * All other interfaces can be found as nested elements of this.
 * @see VinIncentivesResponse
 */
public interface DealResponseInterface {
    /**
     * 
     * @return - a list of offers and prices associated with different trim or model year levels of the vehicle series corresponding to the
     *         series code. Cash purchase price and Lease offers will most likely be present simultaneously in the same price incentive object.
     *         However multiple customer cash offers and/or multiple lease offers in the same price incentive object are not generally expected
     *         in the data.
     */
    IncentiveInDealInterface[] getIncentiveInDealList();
    /**
     * 
     * @return - provider, purchase type, term and other conditions for all of the price incentives in a price incentive object
     */
    SharedDealTermsInterface getSharedDealTerms();
}
