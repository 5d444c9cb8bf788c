/*
 * Three string fields, each null until set, with no behaviour.
 */
package com.gm.dsa.entitlement;

public class Feedback {

    public String sendFeedbackEmail;
    public String sendFeedbackEmailSubject;
    public String sendFeedbackExtra;
}
