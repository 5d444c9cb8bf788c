/*
 * Holds one notification action as a type, a name and a string key/value payload, read through the
 * Action interface.
 */
package com.ibm.mce.sdk.notification;

import com.ibm.mce.sdk.api.notification.Action;

import java.util.Map;
import java.util.Set;

public class ActionImpl implements Action
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public String name = null;
  public Map<String, String> payload = null;
  public String type = null;

  public ActionImpl(String type, String name, Map<String, String> payload)
  {
    this.type = type;
    this.name = name;
    this.payload = payload;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Returns the payload map's live key-set view, not a copy, and throws NullPointerException when
   * the payload was passed as null.
   */
  public Set<String> getPayloadKeys()
  {
    return this.payload.keySet();
  }

  public String getPayloadValue(String key)
  {
    // Gives null for an absent key.
    return this.payload.get(key);
  }

  public String getType()
  {
    return this.type;
  }
}
