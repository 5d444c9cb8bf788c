/*
 * Holds a response code, a message, an error message and a language, each as a string.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class ResponseCode implements Serializable {
    public String ERROR_MESSAGE;

    public String LANGUAGE;

    public String MESSAGE;

    public String RESPONSE_CODE;
}
