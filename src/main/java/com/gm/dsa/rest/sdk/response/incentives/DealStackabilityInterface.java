package com.gm.dsa.rest.sdk.response.incentives;

/**
 * The stackability provides a way to identify whether this program can be used in conjunction with other similar programs
 * @see IncentiveInDealInterface
 */
public interface DealStackabilityInterface {
    /**
     * 
     * @return - when this value is true, this deal can always be used in combination with any other type of IncentiveProgram
     */
    boolean getAlwaysStackableInd();
    /**
     * 
     * @return - a list of program ids that this deal is incompatible with. When the AlwaysStackableInd is true, this list can be safely ignored.
     */
    String[] getNotStackableProgramIdList();
}
