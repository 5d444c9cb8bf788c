/*
 * Injection entry point the fragment calls to receive its dependencies and presenter.
 */
package com.gm.dsa.plugin_common.payment_estimator;

public interface PaymentEstimatorComponent {

    void inject(PaymentEstimatorFragment paymentEstimatorFragment);
}
