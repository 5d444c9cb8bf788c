/*
 * Root of most request objects here: each subclass inherits these four locale strings and is
 * serializable.
 */
package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;

/**
 * Base class for Request
 */
public class BaseRequest implements Serializable {
    public String country;
    public String language;
    public String countryCode;
    public String languageCode;
}
