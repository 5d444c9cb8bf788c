/*
 * Serializable program entry of a FamilyFirst record: a long expiration date, authenticator and
 * module arrays, relationship strings, name, code, auth flag and an int remaining count.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class FamilyFirstPrograms implements Serializable {
    public long expirationDate;
    public FamilyFirstProgramAuthenticator[] authenticators;
    public FamilyFirstModule[] modules;
    public String[] relationships;
    public String name;
    public String code;
    public String authFlag;
    public int remainingAuths;
}
