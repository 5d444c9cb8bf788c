package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Information describing a percent valued concept.
 * @see IncentiveValueInterface
 */
public interface PercentInterface {
    /**
     * 
     * @return - identifies a particular basis for the percent valued concept.
     */
    String getPriceBasis();
    /**
     * 
     * @return - a number which measures how many hundredths of a value the % valued concept represents.
     */
    int getPercent();
}
