package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Provides the lower and upper bounds of a filter when numeric control codes are used as filters for certain filter types.
 * This only occurs when the cash incentive is computed through the control program.
 * @see ProgramIdentificationInterface
 */
public interface FilterNumericControlCodeInterface {
    /**
     * 
     * @return - for Loyalty and Conquest rebates, this value is used for TransUnion credit score<br>
     *         - For First Responder or Private Incentive programs, this value is used for the cash
     *         incentive value. When numbers below $50 are used in the auto-correction process<br>
     *         as described as follows we will create these filter windows using the bounds 48.50 to 51.50.<br>
     */
    double getFilterLowerBound();
    /**
     * 
     * @return - for Loyalty and Conquest rebates, this value is used for TransUnion credit score<br>
     *         - For First Responder or Private Incentive programs, this value is used for the cash
     *         incentive value. When numbers below $50 are used in the auto-correction process<br>
     *         as described as follows we will create these filter windows using the bounds 48.50 to 51.50.<br>
     */
    double getFilterUpperBound();
    /**
     * 
     * @return - for dealers, this specifies the particular kind of numeric filter window used.
     *         This can be any one of the following:<br>
     *         - CREDIT-FILTER: For Loyalty and Conquest rebates, this value is used for TransUnion credit score<br>
     *         - ABSOLUTE-AMOUNT-FILTER: For First Responder or Private Incentive programs, this value is used for the cash
     *         incentive value. The filter window is created directly with the code value that is filled in
     *         using the upper bound of the filter. The lower bound of the filter is set to the largest integer
     *         that is less than the upper bound. Thus for a value of 364, the filter would be created with values
     *         363 to 364. When numbers below $50 are used in the auto-correction process, then for example
     *         a filter value of 4 would yield the next largest number in the $50 to $100 range and when
     *         that number length is negative of odd length, the code value is created by stripping off the leading zero
     *         value. Thus by way of example, when the cash incentive needs to be auto-corrected to $51, the value created
     *         around the upper bound is 51 and the lower bound is the largest integer smaller than 51 or 50. Thus the<br>
     *         final filter window for $51 Cash Back would be 50 to 51. Similarly, when the cash incentive needs to 
     *         be auto-corrected to $4625 with a value of 5, one would compute a number in the range $5000 to $10000
     *         and strip out leading zeros and the leading one digit. The final answer is simply 5. Hence the 5 is the
     *         upper bound value and 4 is the lower bound.<br>
     *         - BLANK: for fleet rebates
     */
    String getFilterNumericType();
}
