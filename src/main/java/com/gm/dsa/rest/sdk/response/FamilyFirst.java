/*
 * Serializable account record held in AccessTokenResponse.familyfirst: status strings, details,
 * address, email, account id, an int attempt count and a programs array.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class FamilyFirst implements Serializable {
    public String accountStatus;
    public FamilyFirstDetails details;
    public String errors;
    public String loginStatus;
    public FamilyFirstAddress address;
    public String email;
    public String accountID;
    public int attemptsRemaining;
    public FamilyFirstPrograms[] programs;
}
