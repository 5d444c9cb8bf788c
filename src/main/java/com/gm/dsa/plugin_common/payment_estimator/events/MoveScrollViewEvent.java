/*
 * Scroll request posted by the lease presenter: a view's screen location array plus x and y
 * values, where the presenter always sends x as zero and the screen height as y.
 */
package com.gm.dsa.plugin_common.payment_estimator.events;

public class MoveScrollViewEvent {
    public final int[] viewLocation;
    public final int x;
    public final int y;

    public MoveScrollViewEvent(int[] viewLocation, int x, int y) {
        // Stores the caller's array reference, so later changes to that array show through
        // getViewLocation.
        this.viewLocation = viewLocation;
        this.x = x;
        this.y = y;
    }

    public int[] getViewLocation() {
        return viewLocation;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
