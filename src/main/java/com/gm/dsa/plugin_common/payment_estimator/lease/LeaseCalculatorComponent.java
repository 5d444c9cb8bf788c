/*
 * Contract that fills a LeaseCalculatorTabFragment; DaggerLeaseCalculatorComponent implements it.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

public interface LeaseCalculatorComponent {
	void inject(LeaseCalculatorTabFragment paymentLeaseCalculatorTabFragment);
}
