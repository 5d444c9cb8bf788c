/*
 * Serializable code, regexp and key strings, held in FamilyFirstPrograms.authenticators.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class FamilyFirstProgramAuthenticator implements Serializable {
    public String code;
    public String regexp;
    public String key;
}
