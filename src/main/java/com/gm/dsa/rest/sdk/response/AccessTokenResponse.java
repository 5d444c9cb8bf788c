/*
 * Models the access-token payload: user identity strings, FamilyFirst records and an AuthHeader
 * whose token strings start empty. Two getters parse the raw strings again on every call: getBAC
 * reads the "ou" part of the partner ID, and getUserRoles cuts the roles out of the workbench
 * string.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;

public class AccessTokenResponse implements Serializable, BaseResponse {
    public String country;
    public String gmVSSMWorkbenchString;
    public String gmVSSMUsersPartnerID;
    public String gmin;
    public String provider;
    public String response;
    public String username;
    public String language;
    public String distributionShortName;
    public FamilyFirst[] familyfirst;
    public AuthHeader authHeader;

    /**
     * Return the BAC.
     */
    public String getBAC() {
        // Gives an empty string when the partner ID is null, empty, or has no part whose name
        // is "ou".
        String bac = "";

        if (gmVSSMUsersPartnerID != null && !gmVSSMUsersPartnerID.isEmpty()) {
            String[] partnerID = gmVSSMUsersPartnerID.split(",");

            for (int i = 0; i < partnerID.length; i++) {
                // Only the name side is trimmed, so " ou=00123" matches; for "cn=x,ou=00123" the
                // second piece matches and "00123" is taken untrimmed.
                if (partnerID[i].split("=")[0].trim().equals("ou")) {
                    bac = partnerID[i].split("=")[1];
                    // The lookahead keeps the last character, so "00123" becomes "123" and "000"
                    // becomes "0"; break keeps the first ou piece.
                    bac = bac.replaceFirst("^0+(?!$)", "");
                    break;
                }
            }
        }

        return bac;
    }

    /**
     * Returns the user roles.
     */
    public String getUserRoles() {
        String userRoles = "";

        if (gmVSSMWorkbenchString != null && !gmVSSMWorkbenchString.isEmpty()) {
            String userRolesTmp = gmVSSMWorkbenchString;
            String markers = "";

            // The _CA name is tested first because it contains the plain name.
            if (userRolesTmp.contains("VehicleLocatorService_CA")) {
                markers = "VehicleLocatorService_CA#";
            } else if (userRolesTmp.contains("VehicleLocatorService")) {
                markers = "VehicleLocatorService#";
            }

            // Without a marker, indexOf("") is 0 and the whole string is kept;
            // "VehicleLocatorService#Admin::,Other" gives "Admin::,Other".
            userRoles = userRolesTmp
                    .substring(userRolesTmp.indexOf(markers) + markers.length());

            // Remove the trailing stuff
            if (userRoles != null && !userRoles.isEmpty()
                    && userRoles.substring(0, 1).equalsIgnoreCase(",")) {
                userRoles = "";
            } else if (userRoles.contains("::,")) {
                // Keeps text before the first "::,", so "Admin::,Other" becomes "Admin".
                userRoles = userRoles.substring(0, userRoles.indexOf("::,"));
            }
        }

        return userRoles;
    }

    public static class AuthHeader implements Serializable {
        public String accessToken = "";
        public String userKey = "";
        public String expirationString = "";
        public String authtoken = "";
    }
}
