/*
 * Gathers every setting for one notification and exposes it through NotificationDetails getters.
 * These settings are the action, subject, message, icon, expandable section, priority and
 * sensitivity flags, sound, vibration and light options, and the payload. All of them are set in
 * one constructor. The fields are public, so callers can also change them after construction.
 */
package com.ibm.mce.sdk.notification;

import com.ibm.mce.sdk.api.notification.Action;
import com.ibm.mce.sdk.api.notification.Expandable;
import com.ibm.mce.sdk.api.notification.MceNotificationPayload;
import com.ibm.mce.sdk.api.notification.NotificationDetails;

public class NotificationDetailsImpl
  implements NotificationDetails
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public Action action = null;
  public Expandable expandable = null;
  public String iconUrl = null;
  /**
   * Backs isLightsEnabled, which reads this field under its spelling as it stands.
   */
  public boolean lieghtsEnabled = false;
  public int[] lights = null;
  public MceNotificationPayload mceNotificationPayload = null;
  public String message = null;
  public boolean sensitive = false;
  public boolean soundEnabled = false;
  /**
   * Boxed so it can be null, unlike the primitive flags.
   */
  public Integer soundResourceId = null;
  public String subject = null;
  public boolean vibrateEnabled = false;
  public long[] vibratePattern = null;
  /**
   * No initializer, but the constructor always assigns it.
   */
  public boolean highPriority;

  /**
   * Parameter order differs from field order. Boolean arguments such as sensitive, highPriority
   * and soundEnabled sit next to each other, so swapping two of them still compiles and silently
   * changes behavior.
   */
  public NotificationDetailsImpl(Action action, String subject, String message, String iconUrl, Expandable expandable, boolean sensitive, boolean highPriority, boolean soundEnabled, Integer soundResourceId, boolean vibrateEnabled, long[] vibratePattern, boolean lieghtsEnabled, int[] lights, MceNotificationPayload mceNotificationPayload)
  {
    this.action = action;
    this.subject = subject;
    this.message = message;
    this.iconUrl = iconUrl;
    this.expandable = expandable;
    this.sensitive = sensitive;
    this.highPriority = highPriority;
    this.mceNotificationPayload = mceNotificationPayload;
    this.soundEnabled = soundEnabled;
    this.soundResourceId = soundResourceId;
    this.vibrateEnabled = vibrateEnabled;
    this.vibratePattern = vibratePattern;
    this.lieghtsEnabled = lieghtsEnabled;
    this.lights = lights;
  }

  public Action getAction()
  {
    return this.action;
  }

  public Expandable getExpandable()
  {
    return this.expandable;
  }

  public String getIconUrl()
  {
    return this.iconUrl;
  }

  /**
   * Returns the stored array itself, so a caller's edits change this object. Whether lights are
   * enabled is tracked separately by the lieghtsEnabled flag.
   */
  public int[] getLights()
  {
    return this.lights;
  }

  public MceNotificationPayload getMceNotificationPayload()
  {
    return this.mceNotificationPayload;
  }

  public String getMessage()
  {
    return this.message;
  }

  public Integer getSoundResourceId()
  {
    return this.soundResourceId;
  }

  public String getSubject()
  {
    return this.subject;
  }

  /**
   * Returns the stored array itself. No check ties it to vibrateEnabled, so a true flag may come
   * with a null pattern.
   */
  public long[] getVibratePattern()
  {
    return this.vibratePattern;
  }

  public boolean isHighPriority()
  {
    return this.highPriority;
  }

  public boolean isLightsEnabled()
  {
    return this.lieghtsEnabled;
  }

  public boolean isSensitive()
  {
    return this.sensitive;
  }

  public boolean isSoundEnabled()
  {
    return this.soundEnabled;
  }

  public boolean isVibrateEnabled()
  {
    return this.vibrateEnabled;
  }
}
