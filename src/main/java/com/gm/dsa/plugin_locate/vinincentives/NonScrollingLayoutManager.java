/*
 * Keeps LinearLayoutManager's list layout but reports that neither axis can scroll, so the
 * RecyclerView shows its items without scrolling them itself.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Layout manager that does not scroll in either direction.
 */
public class NonScrollingLayoutManager extends LinearLayoutManager {
    public NonScrollingLayoutManager(PhoneVinIncentiveFragment phoneVinIncentiveFragment, Context context, int vertical, boolean reverseLayout) {
        super(context, vertical, reverseLayout);
    }

    /**
     * Both overrides return a constant false, whatever the orientation passed in.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
    @Override
    public boolean canScrollVertically(){return false;}
}
