/*
 * Holds expandable notification content: a type, a value and actions, plus optional custom big
 * text and image URL. setCustomProperties stores the custom fields, and
 * convertToRegularTypeFromCustom then folds them into type and value. So custom values only take
 * effect if they are set before the conversion runs.
 */
package com.ibm.mce.sdk.notification;

import com.ibm.mce.sdk.api.notification.Action;
import com.ibm.mce.sdk.api.notification.Expandable;
import com.ibm.mce.sdk.api.notification.ExpandableType;

public class ExpandableImpl
  implements Expandable
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public String customBigText = null;
  public String customImageUrl = null;
  public Action[] actions = null;
  public ExpandableType type = null;
  public String value = null;

  public ExpandableImpl(ExpandableType type, String value, Action[] actions)
  {
    this.type = type;
    this.value = value;
    this.actions = actions;
  }

  /**
   * Big text wins over the image URL. With text "Hi" and any URL the result is text/"Hi", with
   * only a URL it is image/URL, and with neither it is text/"". The custom fields themselves stay
   * unchanged.
   */
  public void convertToRegularTypeFromCustom()
  {
    if (this.customBigText != null)
    {
      this.type = ExpandableType.text;
      this.value = this.customBigText;
    }
    else if (this.customImageUrl != null)
    {
      this.type = ExpandableType.image;
      this.value = this.customImageUrl;
    }
    else
    {
      this.type = ExpandableType.text;
      this.value = "";
    }
  }

  public Action[] getActions()
  {
    return this.actions;
  }

  public String getCustomBigText()
  {
    return this.customBigText;
  }

  public String getCustomImageUrl()
  {
    return this.customImageUrl;
  }

  public ExpandableType getType()
  {
    return this.type;
  }

  public String getValue()
  {
    return this.value;
  }

  /**
   * Only stores the values. The type and value change only when convertToRegularTypeFromCustom is
   * called.
   */
  public void setCustomProperties(String customBigText, String customImageUrl)
  {
    this.customBigText = customBigText;
    this.customImageUrl = customImageUrl;
  }
}
