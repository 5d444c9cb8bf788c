package com.gm.dsa.rest.sdk.response.incentives;

import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

/**
 * Object that is used to identify a program that is offered by the company.
 * @see IncentiveInDealInterface
 */
public class ProgramIdentification {
    /**
     * computed identification, sequence that best captures offer
     */
    public String programId;
    /**
     * revision indicator that can be used to match up various data sources of program data
     */
    public int programRevisionNumber;
    /**
     * each redemption code that is associated directly with this program.
     */
    public String[] redemptionCodeList;
    /**
     * a short description for the program that is displayed on the list of programs provided for sales person selection
     */
    public String programName;
    /**
     * this program appears in base of deal group
     */
    public boolean topOfDealInd;
    /**
     * when true, the sales person is encouraged to check the contract for the general program description
     */
    public boolean seeContractInd;
    /**
     * Unlike the other fields, these two carry no description and mirror getDisplayRegionList and
     * getStandardIncentiveType on the interface.
     */
    public String[] displayRegionList;
    public String standardIncentiveType;
    /**
     * Information useful for understanding the filter conditions under which this program will fire.
     */
    public VinIncentivesResponse.IncentiveProgramTags incentiveProgramTags;
}
