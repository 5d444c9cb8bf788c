/*
 * Holds client id and secret along with playlist, account, content type and authorization strings.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * Retrieving the access token
 *
 */

public class BrightcoveComboRequest extends BaseRequest {
    public String client_id;
    public String client_secret;

    public String playlistId;
    public String accountId;
    public String contentType;
    public String authorization;
}
