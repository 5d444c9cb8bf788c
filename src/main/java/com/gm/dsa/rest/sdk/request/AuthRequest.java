package com.gm.dsa.rest.sdk.request;

/**
 * Class to holds server details and credentials which helps to authorize
 */
public class AuthRequest {
    /**
     * This class does not extend BaseRequest. The country and language values here are separate
     * from any request object's fields.
     */
    public String server;
    public String username;
    public String bac;
    public String country;
    public String language;
    public String password;
    public String userType;
    /**
     * This is a primitive flag, so it defaults to false when not set.
     */
    public boolean hasInvoiceAccess;
    public String logDir;

}
