/*
 * Single boolean flag, false until set.
 */
package com.gm.dsa.entitlement;

public class EnabledFeature {

    public boolean enabled;
}
