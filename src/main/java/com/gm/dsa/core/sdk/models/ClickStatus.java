/*
 * Mutable counter state in public fields. currentCount and dismissCount start at zero, and the
 * rest take Java defaults.
 */
package com.gm.dsa.core.sdk.models;

public class ClickStatus {
    public boolean repeats;
    public int repeatCount;
    public int currentCount = 0;
    public boolean submitted;
    public String feedbackUniqueId;
    public int upToCount;
    public int dismissCount=0;
}
