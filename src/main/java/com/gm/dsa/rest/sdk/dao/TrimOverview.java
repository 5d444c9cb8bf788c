/*
 * Holds a single marketing trims string.
 */
package com.gm.dsa.rest.sdk.dao;

public class TrimOverview {

    public String marketingTrims;

    public TrimOverview() {
    }

}
