/*
 * Plain holder, not a Turbo event, for one feedback prompt. It keeps a map of FeedbackDefinition
 * entries keyed by string, a unique id, and a string-to-string map. The constructor stores the
 * given maps and the getters return those same instances, so a change made through either side is
 * seen by both.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.feedback.FeedbackDefinition;

import java.util.HashMap;

public class InAppFeedbackEvent {
    public HashMap<String, FeedbackDefinition> definition;
    public String feedbackUniqueId;
    public HashMap<String, String> stringJson;

    public InAppFeedbackEvent(HashMap<String, FeedbackDefinition> definition,
                              String feedbackUniqueId, HashMap<String, String> stringJson) {
        this.definition = definition;
        this.feedbackUniqueId = feedbackUniqueId;
        this.stringJson = stringJson;
    }

    public HashMap<String, FeedbackDefinition> getDefinition() {
        return definition;
    }

    public String getFeedbackUniqueId() {
        return feedbackUniqueId;
    }

    public HashMap<String, String> getStringJson() {
        return stringJson;
    }
}
