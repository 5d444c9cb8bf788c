package com.gm.dsa.rest.sdk.request;

/**
 * Go mobile header request object
 *
 */

public class GoMobileHeaderRequest extends HeaderRequest {
    /**
     * Only the cookie is added to the empty HeaderRequest base.
     */
    public String cookie;
}
