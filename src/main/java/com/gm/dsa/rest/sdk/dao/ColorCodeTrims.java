/*
 * Empty marker interface that both ExteriorColorsWithCode and SeatTrims implement, so either can
 * be held under one type.
 */
package com.gm.dsa.rest.sdk.dao;

public interface ColorCodeTrims {
}
