/*
 * Pairs a model year string with a division string.
 */
package com.gm.dsa.rest.sdk.dao;

public class ModelYear {
    public String year;
    public String division;
}
