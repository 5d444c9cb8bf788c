/*
 * Declares the single injection entry point for the payment calculator tab fragment.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

public interface PaymentCalculatorTabComponent {
    void inject(PaymentCalculatorTabFragment paymentCalculatorTabFragment);
}
