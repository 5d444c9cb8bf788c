/*
 * Gson fills member from the "Member" array of a JSON response, and Serializable lets the result
 * travel in Bundles and Intents.
 */
package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The members of a member query result.
 */
public class ListOfMember implements Serializable {
    @SerializedName("Member")
    public List<Member> member;
}
