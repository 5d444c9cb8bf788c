/*
 * Reads device and app properties (app version, OS API level, model, SDK version, carrier and
 * locale) and wraps each as a named Attribute. initAttributes builds the full set and records all
 * but the locale in Preferences. getUpdatedAttributes later compares each recorded value with the
 * current one, returns only those that differ and writes the new values back. Because the stored
 * values are the baseline for change detection, each call to either method changes what the next
 * getUpdatedAttributes reports. The locale is stored only by updateLocaleAttribute.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.NumberAttribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceAttributes
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
   public static final String TAG = "DeviceAttributes";
   
   /**
    * Throws NameNotFoundException if the package manager cannot find this app's own package, and
    * the callers below propagate it.
    */
   public static String getApplicationVersion(Context context)
      throws PackageManager.NameNotFoundException
   {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
   }
   
   public static Attribute getApplicationVersionAttribute(Context context)
      throws PackageManager.NameNotFoundException
   {
      return new StringAttribute("applicationVersion", getApplicationVersion(context));
   }
   
   /**
    * An empty or null SIM operator name is reported as wifi, so the result is never empty; for
    * example "" gives wifi and CarrierX stays CarrierX.
    */
   public static String getCarrier(Context context)
   {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      String carrierName = telephonyManager.getSimOperatorName();
      if ((carrierName == null) || (carrierName.length() == 0))
      {
         carrierName = "wifi";
      }
      
      return carrierName;
   }
   
   public static Attribute getCarrierAttribute(Context context)
   {
      return new StringAttribute("carrier", getCarrier(context));
   }
   
   /**
    * Joins the model and the device name with one space; for example, model X1 and device x1dev
    * give "X1 x1dev".
    */
   public static String getDeviceModel()
   {
      return Build.MODEL + " " + Build.DEVICE;
   }
   
   public static Attribute getDeviceModelAttribute()
   {
      return new StringAttribute("deviceModel", getDeviceModel());
   }
   
   /**
    * Uses the default locale's display name, a human-readable name in the default language, rather
    * than a language tag.
    */
   public static String getLocale()
   {
      String currentLocaleString = Locale.getDefault().getDisplayName();
      return currentLocaleString;
   }
   
   public static Attribute getLocaleAttribute()
   {
      return new StringAttribute("locale", getLocale());
   }
   
   public static int getOSVersion()
   {
      return Build.VERSION.SDK_INT;
   }
   
   public static Attribute getOsVersionAttribute()
   {
      return new NumberAttribute("osVersion", getOSVersion());
   }
   
   public static String getSdkVersion()
   {
      return MceSdk.getSdkVerNumber();
   }
   
   public static Attribute getSdkVersionAttribute()
   {
      return new StringAttribute("sdkVersion", getSdkVersion());
   }
   
   /**
    * @param context
    * @return a list of attributes that changed since the last call
    * @throws PackageManager.NameNotFoundException
    */
   public static List<Attribute> getUpdatedAttributes(Context context)
      throws PackageManager.NameNotFoundException
   {
      // The capacity of 5 matches the five properties compared below; the locale is not compared.
      List<Attribute> attributes = new ArrayList<Attribute>(5);
      
      // App Version
      String appVersion = getApplicationVersion(context);
      // A missing stored value is null, so the first comparison after nothing was recorded always
      // counts as a change.
      String storedAppVersion = Preferences.getString(context, "applicationVersion", null);
      Logger.d(TAG, "Comparing app version: old: " + storedAppVersion + " current: " + appVersion);
      if (!appVersion.equals(storedAppVersion))
      {
         // Each changed value is written back before returning, so two calls in a row report a
         // given change only the first time.
         Preferences.setString(context, "applicationVersion", appVersion);
         attributes.add(getApplicationVersionAttribute(context));
      }
      
      // OS Version
      int osVer = getOSVersion();
      // The OS level is stored as a string. The -1 default means it was never stored, and it
      // always differs from a real API level. A stored value that is not an integer makes parseInt
      // throw NumberFormatException.
      int storedOsVer = Integer.parseInt(Preferences.getString(context, "osVersion", "-1"));
      Logger.d(TAG, "Comparing os version: old: " + storedOsVer + " current: " + osVer);
      if (storedOsVer != osVer)
      {
         attributes.add(getOsVersionAttribute());
         Preferences.setString(context, "osVersion", String.valueOf(osVer));
      }
      
      // Device Model
      String deviceModel = getDeviceModel();
      String storedDeviceModel = Preferences.getString(context, "deviceModel", null);
      Logger.d(TAG, "Comparing device models: old: " + storedDeviceModel + " current: " + deviceModel);
      if (!deviceModel.equals(storedDeviceModel))
      {
         Preferences.setString(context, "deviceModel", deviceModel);
         attributes.add(getDeviceModelAttribute());
      }
      
      // SDK Version
      String sdkVerNumber = getSdkVersion();
      String storedSdkVerNumber = Preferences.getString(context, "sdkVersion", null);
      Logger.d(TAG, "Comparing sdk versions: old: " + storedSdkVerNumber + " current: " + sdkVerNumber);
      if (!sdkVerNumber.equals(storedSdkVerNumber))
      {
         Preferences.setString(context, "sdkVersion", sdkVerNumber);
         attributes.add(getSdkVersionAttribute());
      }
      
      // Carrier
      String carrier = getCarrier(context);
      String storedCarrier = Preferences.getString(context, "carrier", null);
      Logger.d(TAG, "Comparing carrier: old: " + storedCarrier + " current: " + carrier);
      if (!carrier.equals(storedCarrier))
      {
         Preferences.setString(context, "carrier", carrier);
         attributes.add(getCarrierAttribute(context));
      }
      
      Logger.d(TAG, "Found " + attributes.size() + " updated device attributes");
      
      return attributes;
   }
   
   /**
    * @param context
    * @return the initial list of attributes
    * @throws PackageManager.NameNotFoundException
    */
   public static List<Attribute> initAttributes(Context context)
      throws PackageManager.NameNotFoundException
   {
      // Unlike getUpdatedAttributes, this adds every attribute unconditionally and overwrites the
      // stored baselines. A getUpdatedAttributes call right after, with nothing changed, therefore
      // returns an empty list.
      List<Attribute> attributes = new ArrayList<Attribute>(5);
      
      // OS Version
      Attribute attribute = getOsVersionAttribute();
      // String.valueOf stores the OS level in the same string form that getUpdatedAttributes
      // parses back with parseInt.
      Preferences.setString(context, "osVersion", String.valueOf(attribute.getValue()));
      attributes.add(attribute);
      
      // Device Model
      attribute = getDeviceModelAttribute();
      Preferences.setString(context, "deviceModel", String.valueOf(attribute.getValue()));
      attributes.add(attribute);
      
      // SDK Version
      attribute = getSdkVersionAttribute();
      Preferences.setString(context, "sdkVersion", String.valueOf(attribute.getValue()));
      attributes.add(attribute);
      
      // Locale (not stored in preferences)
      attribute = getLocaleAttribute();
      // The locale is sent but not recorded here, and getUpdatedAttributes never compares it.
      attributes.add(attribute);
      
      // App Version
      attribute = getApplicationVersionAttribute(context);
      Preferences.setString(context, "applicationVersion", String.valueOf(attribute.getValue()));
      attributes.add(attribute);
      
      // Carrier
      attribute = getCarrierAttribute(context);
      Preferences.setString(context, "carrier", String.valueOf(attribute.getValue()));
      attributes.add(attribute);
      
      return attributes;
   }
   
   /**
    * Records the current locale display name under locale and returns it as an attribute.
    * getLocale is read twice, once for the store and once for the attribute.
    */
   public static Attribute updateLocaleAttribute(Context context)
   {
      Preferences.setString(context, "locale", getLocale());
      return new StringAttribute("locale", getLocale());
   }
}
