/*
 * Tracking contract: one-time setup, screen and action tracking that take Bundle parameters, and
 * an opt-out flag.
 */
package com.gm.dsa.core.sdk.analytics;

import android.os.Bundle;

public interface IAnalytics {

    void config();
    void trackScreen(String name, Bundle params);
    void trackAction(String action, Bundle params);

    boolean isOptedOut();

    void setOptedOut(boolean enable);
}
