package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The Person Match response
 */

public class PersonMatchResponse implements BaseResponse {
    
    /**
     * Being static, this constant is not part of any instance's serialized form; the transient
     * modifier adds nothing.
     */
    public static final transient String SUCCESS = "Success";
    /**
     * The header object.
     */
    @SerializedName("Header")
    public Header header;

    /**
     * The Driver object.
     */
    @SerializedName("Driver")
    public Driver driver;

    public boolean isSuccess() {
        // A null header counts as failure; a header whose status is null throws
        // NullPointerException here. The status match ignores case, so "SUCCESS" also passes.
        return header != null ? header.status.equalsIgnoreCase(SUCCESS) : false;
    }

    /**
     * The customer as sent in the request, along with the candidate records the service matched
     * against it.
     */
    public static class Driver implements Serializable {

        /**
         * First name of the customer.
         */
        @SerializedName("FirstName")
        public String firstName;

        /**
         * Last name of the customer.
         */
        @SerializedName("LastName")
        public String lastName;

        /**
         * Email address of the customer.
         */
        @SerializedName("EmailAddress")
        public String emailAddress;

        /**
         * List of phones associated with the customer.
         */
        @SerializedName("ListOfPhone")
        public ListOfPhone listOfPhone;

        /**
         * List of candidates associated with the customer.
         */
        @SerializedName("ListOfCandidate")
        public List<ListOfCandidate> listOfCandidate;

        /**
         * Never returns null; a missing phone wrapper yields a new empty list, and changes to that
         * list are not stored back.
         */
        public List<Phone> getPhoneList() {
            if (listOfPhone != null) {
                return listOfPhone.getPhoneList();
            }
            else {
                return new ArrayList<>();
            }
        }

        public List<Candidate> getCandidateList() {
            // Only the first candidate wrapper is read; any wrappers after index 0 are ignored.
            if (listOfCandidate != null && !listOfCandidate.isEmpty() && listOfCandidate.get(0) != null) {
                return listOfCandidate.get(0).getCandidateList();
            }
            else {
                return new ArrayList<>();
            }
        }
        
        /**
         * Replaces any existing wrappers with a single one holding the given list, so
         * getCandidateList returns that same list afterwards.
         */
        public void setCandidateListList(List<Candidate> candidateList) {
        	listOfCandidate = new ArrayList<>();
        	listOfCandidate.add(new ListOfCandidate());
        	listOfCandidate.get(0).candidateList = candidateList;
        }
    }

    public static class Phone implements Serializable {

        /**
         * Type of phone associated with the customer.
         */
        @SerializedName("PhoneType")
        public String phoneType;

        /**
         * The phone number.
         */
        @SerializedName("PhoneNumber")
        public String phoneNumber;

        /**
         * Matching ignores case, so isEqual("cell") is true for CELL.
         */
        public enum PhoneTypes {
            HOME("HOME"), WORK("WORK"), CELL("CELL");
            public String value;

            PhoneTypes(String val) {
                this.value = val;
            }

            public boolean isEqual(String type) {
                return value.equalsIgnoreCase(type);
            }
        }

    }

    /**
     * A wrapper that matches the JSON nesting, where the candidates sit under a "Candidate" key.
     */
    public static class ListOfCandidate implements Serializable {

        /**
         * List of candidates associated with the customer.
         */
        @SerializedName("Candidate")
        public List<Candidate> candidateList;

        /**
         * Hands back the stored list itself, so callers can change it in place; a null list gives
         * a new empty one instead.
         */
        public List<Candidate> getCandidateList() {
            if (candidateList != null) {
                return candidateList;
            }
            else {
                return new ArrayList<>();
            }
        }

    }

    public static class Candidate implements Serializable {
        @SerializedName("PartyUId")
        public String partyUId;

        /**
         * The surrogate Id of the customer.
         */
        @SerializedName("SurrogateID")
        public String surrogateID;

        /**
         * This Javadoc sits after the annotation, which still attaches it to the field.
         */
        @SerializedName("FirstName")
        /**
         * First name of the customer.
         */
        public String firstName;

        /**
         * Last name of the customer.
         */
        @SerializedName("LastName")
        public String lastName;

        /**
         * Email address of the customer.
         */
        @SerializedName("EmailAddress")
        public String emailAddress;

        /**
         * The Person Match Score.
         */
        @SerializedName("MatchScore")
        public int matchScore;

        /**
         * List of personal addresses. each candidate could have multiple addresses.
         */
        @SerializedName("ListOfPersonal_Address")
        public ListOfPersonalAddress listOfPersonalAddress;

        /**
         * List of phones. each candidate could have multiple phone numbers.
         */
        @SerializedName("ListOfPhone")
        public ListOfPhone listOfPhone;

        /**
         * Never returns null; a missing wrapper yields a new empty list.
         */
        public List<PersonalAddress> getPersonalAddressList() {
            if (listOfPersonalAddress != null) {
                return listOfPersonalAddress.getPersonalAddressList();
            }
            else {
                return new ArrayList<>();
            }

        }

        public List<Phone> getPhoneList() {
            if (listOfPhone != null) {
                return listOfPhone.getPhoneList();
            }
            else {
                return new ArrayList<>();
            }
        }

    }

    public static class ListOfPhone implements Serializable {
        /**
         * Phone numbers associated with the customer.
         */
        @SerializedName("Phone")
        public List<Phone> phoneList;

        /**
         * Hands back the stored list itself, so callers can change it in place; a null list gives
         * a new empty one.
         */
        public List<Phone> getPhoneList() {
            if (phoneList != null) {
                return phoneList;
            }
            else {
                return new ArrayList<>();
            }
        }

    }

    public static class ListOfPersonalAddress implements Serializable {
        /**
         * Personal addresses associated with the customer.
         */
        @SerializedName("PersonalAddress")
        public List<PersonalAddress> personalAddressList;

        /**
         * Hands back the stored list itself, so callers can change it in place; a null list gives
         * a new empty one.
         */
        public List<PersonalAddress> getPersonalAddressList() {
            if (personalAddressList != null) {
                return personalAddressList;
            }
            else {
                return new ArrayList<>();
            }
        }

    }

    public static class PersonalAddress implements Serializable {

        /**
         * Stored as text and not as a boolean; compare it against YES below.
         */
        @SerializedName("isPrimary")
        public String isPrimary;

        /**
         * The city associated with the address.
         */
        @SerializedName("City")
        public String city;

        /**
         * The address line of the address.
         */
        @SerializedName("StreetAddress")
        public String streetAddress;

        /**
         * Postal code of the address.
         */
        @SerializedName("PostalCode")
        public String postalCode;

        /**
         * The state/province of the address.
         */
        @SerializedName("StateOrProvinceCountrySub-DivisionID")
        public String stateOrProvinceCountrySubDivisionID;

        /**
         * The country of the address.
         */
        @SerializedName("Country")
        public String countryStr;

        /**
         * Static, so it is not part of any instance's serialized form.
         */
        public static final transient String YES = "YES";

    }

    public static class Header implements Serializable {
        /**
         * The status of the response.
         */
        @SerializedName("Status")
        public String status;

        /**
         * Timestamp of the response
         */
        @SerializedName("TimeStamp")
        public String timeStamp;

        /**
         * The record count.
         */
        @SerializedName("RecordCount")
        public String recordCount;

        /**
         * The country code.
         */
        @SerializedName("CountryCode")
        public String countryCode;

    }
}
