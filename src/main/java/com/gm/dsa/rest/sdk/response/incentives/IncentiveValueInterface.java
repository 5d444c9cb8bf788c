package com.gm.dsa.rest.sdk.response.incentives;

/**
 * The value of a price incentive and the conditions that come with it.
 * @see IncentiveInDealInterface
 */
public interface IncentiveValueInterface {
    /**
     * 
     * @return - incentive price to offer rate
     */
    double getResidualRate();
    /**
     * 
     * @return - incentive interest rate
     */
    double getInterestRate();
    /**
     * 
     * @return - when standard residual indicator is true, then the buyer is encouraged to use the standard
     *         lease residual percent or value that is determined for this particular lease and buyer undert this type of program.
     */
    boolean getStandardResidualInd();
    /**
     * 
     * @return - when the standard interest indicator is true, then the buyer is encouraged to use the standard
     *         interest rate that is determined for this particular lease and buyer undert this type of program.
     */
    boolean getStandardInterestInd();
    /**
     * 
     * @return - when the waiver first month indicator is true, then the buyer should use the standard waiver month applicable to this
     *         particular lease and buyer.
     */
    boolean getWaiveFirstMonthPayment();
    /**
     * 
     * @return - when the waiver security deposit indicator is true, then the buyer should use the security deposit that is applicable to this
     *         particular lease and buyer.
     */
    boolean getWaiveSecurityDeposit();
    /**
     * 
     * @return - when provided, these conditions have to be met in order to be eligible for the program.
     *         These conditions are well advertised at the dealer and represent an important part of dealer operations
     */
    String[] getSpecialConditionList();
    /**
     * 
     * @return - a free form description of the program and its details that can be displayed to the sales person.
     */
    String getIncentiveText();
    /**
     * 
     * @return - the dollar amount of the cash incentive. This value may be infinity when a standard value as defined by the appropriate
     *         control code must be utilized. On the other hand, this value may be numeric dollar amount. In this case, the company
     *         does not allow alteration to the rules for editing the value of the incentive. Thus for example if the value is $65 under the
     *         first responder program and the dealer only had mechanisms to work with round multiples of $100, then the dealer is still
     *         allowed to enter 65 but not inflate this value. There is come chance that the value may be missing, in which case, the
     *         value zero or Double.IsNaN should be treated in the control program logic as the NaN value.
     */
    double getCashValue();
    /**
     * Percent valued rebate, measured in hundredths as described by PercentInterface.
     */
    PercentInterface getRebate();
}
