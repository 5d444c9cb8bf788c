/*
 * Declares the injection entry point that fills an AffordabilityCalculatorTabFragment's fields.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

public interface AffordabilityCalculatorComponent {

  public void inject(AffordabilityCalculatorTabFragment fragment);
}
