package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Provides basic information to identify a program and conditions under which it is available
 * @see IncentiveInDealInterface
 */
public interface ProgramIdentificationInterface {
    /**
     * 
     * @return - computed identification, sequence that best captures offer
     */
    String getProgramId();
    /**
     * 
     * @return - revision number
     */
    int getProgramRevisionNumber();
    /**
     * 
     * @return - each redemption code that is associated directly with this program.
     */
    String[] getRedemptionCodeList();
    /**
     * 
     * @return - a possibly longer description for the program. Generally the program name has
     *         for dealer workspace purposes and this name is required for compensation purposes.
     */
    String getProgramName();
    /**
     * 
     * @return - this program appears in base of deal group
     */
    boolean getTopOfDealInd();
    /**
     * 
     * @return - when true, the sales person is encouraged to check the contract for the general program description
     */
    boolean getSeeContractInd();
    /**
     * 
     * @return - Typical values are not only the US but individual regions of the US. In addtion, possible values like the value
     *         for Eden Prairie are possible
     */
    String[] getDisplayRegionList();
    /**
     * 
     * @return - the value is one of the following choices: CASH, FINANCE or LEASE
     */
    String getStandardIncentiveType();
    /**
     * 
     * @return - Information useful for understanding the filter conditions under which this program will fire.
     */
    IncentiveProgramTagsInterface getIncentiveProgramTags();
}
