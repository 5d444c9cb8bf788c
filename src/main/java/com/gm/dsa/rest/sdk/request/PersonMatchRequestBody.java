package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Request object  for the PersonMatch service
 *
 */

public class PersonMatchRequestBody implements Serializable {
    /**
     * The JSON keys are capitalized as Contact and Header.
     */
    @JsonField("Contact")
    public Contact contact;
    @JsonField("Header")
    public Header header;

}
