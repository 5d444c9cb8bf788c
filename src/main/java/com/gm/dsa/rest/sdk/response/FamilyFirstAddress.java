/*
 * Serializable address part of a FamilyFirst record, holding only a country.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class FamilyFirstAddress implements Serializable {
    public String addressCountry;
}
