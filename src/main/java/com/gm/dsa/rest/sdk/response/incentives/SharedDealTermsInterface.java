package com.gm.dsa.rest.sdk.response.incentives;

/**
 * Shared Deal Terms: provides provider, purchase type, term and other conditions for all of the price incentives in a price incentive object
 * @see DealResponseInterface
 */
public interface SharedDealTermsInterface {
    /**
     * 
     * @return - this will currently be one of ally or LTTV. When no value is provided, all price incentives are considered eligible.
     */
    String getFinancialProvider();
    /**
     * 
     * @return - this will currently be one of ally or LTTV. 
     */
    String getFinancialProviderDescription();
    /**
     * 
     * @return - this is represented by one of the values Lease or Cash.
     */
    String getPurchaseType();
    /**
     * 
     * @return - this is represented by one of the values Lease or Cash.
     */
    String getPurchaseTypeDescription();
    /**
     * 
     * @return - the first month that this incentive can be considered eligible in a lease deal offer.
     */
    int getIncentiveTermBeginMonth();
    /**
     * 
     * @return - the last month that this incentive can considered eligible in a lease deal offer.
     */
    int getIncentiveTermEndMonth();
    /**
     * 
     * @return when this value is present, the cash deal must surpass this amount in order to be eligible to reference a price incentive.
     */
    double getMinimumDealCashValue();

}
