/*
 * Lets a calculator tab accept the height the host fragment computes for it.
 */
package com.gm.dsa.plugin_common.payment_estimator;

public interface ChildTabEstimatorFragment {

    public void setHeight(int height);

}
