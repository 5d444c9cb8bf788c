/*
 * Serializable named module, held in the modules array of FamilyFirstPrograms.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class FamilyFirstModule implements Serializable {
    public String name;
}
