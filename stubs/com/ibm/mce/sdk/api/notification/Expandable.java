// Stand-in for the push SDK's missing part: a notification's expanded content and its actions.
package com.ibm.mce.sdk.api.notification;

public interface Expandable {
    Action[] getActions();

    ExpandableType getType();

    String getValue();

    String getCustomBigText();

    String getCustomImageUrl();
}
