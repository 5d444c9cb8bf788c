package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonField;

/**
 * The JSON keys are capitalized and differ from the Java field names.
 */
public class Contact implements Serializable {
    @JsonField("FirstName")
    public String firstName;
    @JsonField("LastName")
    public String lastName;
    @JsonField("EmailAddress")
    public String emailAddress;
    @JsonField("ListOfPhones")
    public PhoneList phoneList;

    /**
     * This wraps the phone list so the JSON nests as ListOfPhones.Phone.
     */
    public static class PhoneList implements Serializable {
        @JsonField("Phone")
        public List<Phone> phone;
    }

    public static class Phone implements Serializable {
        @JsonField("PhoneNumber")
        public String phoneNumber;
    }
}
