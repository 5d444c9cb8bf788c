/*
 * Mirrors a JSON TransmissionGroup whose TransmissionTypeName object nests a second
 * TransmissionTypeName key holding a value with its language. Reaching the text therefore takes
 * transmissionTypeName.transmissionTypeName.valueStr.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TransmissionGroup implements Serializable {
    @SerializedName("TransmissionTypeName")
    public TransmissionTypeName transmissionTypeName;

    public class TransmissionTypeName implements Serializable {

        @SerializedName("TransmissionTypeName")
        public ValueLanguage transmissionTypeName;

    }
}
