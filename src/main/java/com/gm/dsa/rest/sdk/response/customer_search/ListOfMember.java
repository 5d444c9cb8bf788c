package com.gm.dsa.rest.sdk.response.customer_search;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonKey;

/**
 * The members of a member query result.
 */
public class ListOfMember implements Serializable {
    /**
     * The JSON key is the capitalised "Member", unlike the field name.
     */
    @JsonKey("Member")
    public List<Member> member;
}
