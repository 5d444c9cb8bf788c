/*
 * Wraps a Contact and a Header under the JSON keys Contact and Header, e.g.
 * {"Contact":{...},"Header":{...}}.
 */
package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Request object  for the PersonMatch service
 *
 */

public class PersonMatchRequestBody implements Serializable {
    @SerializedName("Contact")
    public Contact contact;
    @SerializedName("Header")
    public Header header;

}
