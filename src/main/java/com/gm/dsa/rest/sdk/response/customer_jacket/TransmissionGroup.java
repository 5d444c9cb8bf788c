package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * The outer and inner types use the same JSON key, TransmissionTypeName, at two nesting levels.
 */
public class TransmissionGroup implements Serializable {
    @JsonKey("TransmissionTypeName")
    public TransmissionTypeName transmissionTypeName;

    public class TransmissionTypeName implements Serializable {

        @JsonKey("TransmissionTypeName")
        public ValueLanguage transmissionTypeName;

    }
}
