/*
 * Contact data serialized with Gson under capitalized keys, with phones nested two levels. For
 * example, one number gives {"ListOfPhones":{"Phone":[{"PhoneNumber":"..."}]}}. PhoneList and
 * Phone exist only to produce that nesting.
 */
package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Contact implements Serializable {
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("LastName")
    public String lastName;
    @SerializedName("EmailAddress")
    public String emailAddress;
    @SerializedName("ListOfPhones")
    public PhoneList phoneList;

    public static class PhoneList implements Serializable {
        @SerializedName("Phone")
        public List<Phone> phone;
    }

    public static class Phone implements Serializable {
        @SerializedName("PhoneNumber")
        public String phoneNumber;
    }
}
