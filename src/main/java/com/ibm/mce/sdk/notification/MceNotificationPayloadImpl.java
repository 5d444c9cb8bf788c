/*
 * Mutable holder for three strings, attribution, group and mailing id, read through
 * MceNotificationPayload. Each stays null until its setter runs or the public field is assigned.
 */
package com.ibm.mce.sdk.notification;

import com.ibm.mce.sdk.api.notification.MceNotificationPayload;

public class MceNotificationPayloadImpl
  implements MceNotificationPayload
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Fields are public, so direct assignment bypasses the setters and has the same effect.
   */
  public String attribution = null;
  public String group = null;
  public String mailingId = null;

  public String getAttribution()
  {
    return this.attribution;
  }

  public String getGroup()
  {
    return this.group;
  }

  public String getMailingId()
  {
    return this.mailingId;
  }

  public void setAttribution(String attribution)
  {
    this.attribution = attribution;
  }

  public void setGroup(String group)
  {
    this.group = group;
  }

  public void setMailingId(String mailingId)
  {
    this.mailingId = mailingId;
  }
}
