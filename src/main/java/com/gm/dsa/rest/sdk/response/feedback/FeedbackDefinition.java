/*
 * Plain data holder for one feedback prompt: texts, type, options, links, version range and retry
 * or repeat settings, with cancellation honoured unless set otherwise.
 */
package com.gm.dsa.rest.sdk.response.feedback;

import java.util.Map;

public class FeedbackDefinition {

    public String uniqueId;
    public String surveyName;

    public String title;
    public String feedbackType;

    public String placeholder;
    public String action;
    public String submit;
    public String minVersion;

    public String maxVersion;
    public String page;
    public String[] options;
    public String[] next;

    public Map<String, String>[] links;

    /**
     * Boxed counters stay null, not zero, when left unset.
     */
    public Integer retryCount;
    public Integer retryDays;

    public Integer repeatCount;
    public Integer repeatDays;

    public String message;
    public boolean repeats;
    public boolean honorCancellation = true;

    public String customTriggerKey;

    public Integer count;


}
