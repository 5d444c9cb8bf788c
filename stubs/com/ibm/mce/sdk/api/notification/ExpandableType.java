// Stand-in for the push SDK's missing part: the kinds of expanded notification content.
package com.ibm.mce.sdk.api.notification;

public enum ExpandableType { text, image, custom }
