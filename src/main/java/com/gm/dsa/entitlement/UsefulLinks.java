/*
 * Holds three URL strings read from a country/language "useful_links" entry.
 */
package com.gm.dsa.entitlement;

public class UsefulLinks {
    public String how_to_help_customer_url;
    public String gm_recall_center_url;
    public String gm_family_first_url;
}
