/*
 * A linear layout manager that reports it cannot scroll vertically or horizontally, so the
 * incentives list never scrolls by itself.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    public NonScrollingLinearLayoutManager(GeneralIncentivesFragment fragment, Context context, int vertical, boolean b) {
        super(context, vertical, b);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
