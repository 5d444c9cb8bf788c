/*
 * Empty interface with no members, implemented by the estimator presenter.
 */
package com.gm.dsa.plugin_common.payment_estimator;

public interface PaymentEstimatorFragmentPresenterInterface {

}
