/*
 * Holds three raw strings, two of them named as JSON, with no parsing.
 */
package com.gm.dsa.core.sdk.models;

public class FeedbackUrlObject {

    public String feedback_json;
    public String configuration_json;
    public String feedback_string;

}
