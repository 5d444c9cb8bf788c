/*
 * Routes delivery-channel operations through one shared DeliveryChannelImpl that is created lazily
 * by reflection from a class name kept in RegistrationStore. Most static wrappers first resolve
 * the implementation with getDeliveryChannelImpl(Context) and then delegate to it.
 * setDeliveryChannel writes the class name for the chosen messaging service, and
 * refreshDeliveryChannel rebuilds the cached instance from it. That is why initialiseComponents
 * sets the channel before using it. Two fallback implementations cover a class name that is not
 * stored yet and a class that fails to load.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.util.Logger;

import unnamed.RegistrationStore;

public class DeliveryChannel
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
   public static final String TAG = "DeliveryChannel";
   
   /**
    * Guards creation and replacement of deliveryChannelImpl, so concurrent callers load the class
    * at most once per refresh.
    */
   public static final Object CHANNEL_RETRIEVE_LOCK = new Object();
   
   /**
    * Shared do-nothing instance returned while no class name is stored. It is never cached in
    * deliveryChannelImpl, so the next call consults the store again.
    */
   public static final DeliveryChannelImpl SDK_NOT_INITIALIZED = new NullDeliveryChannel();
   
   /**
    * Cached implementation. It is volatile so that the unsynchronized fast-path read in
    * getDeliveryChannelImpl(Context) sees an instance fully published by another thread. Null
    * means it is not loaded yet or was just cleared by refreshDeliveryChannel.
    */
   public static volatile DeliveryChannelImpl deliveryChannelImpl = null;
   
   public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction action, Bundle bundle, String errorId)
   {
      getDeliveryChannelImpl(context).broadcastFeedback(context, action, bundle, errorId);
   }
   
   public static String getAppKey(Context context, MceSdkConfiguration config)
   {
      return getDeliveryChannelImpl(context).getAppKey(config);
   }
   
   public static String getChannelType(Context context)
   {
      return getDeliveryChannelImpl(context).getChannelType();
   }
   
   /**
    * Returns the cached instance without loading anything, so the result may be null.
    */
   public static DeliveryChannelImpl getDeliveryChannelImpl()
   {
      return deliveryChannelImpl;
   }
   
   /**
    * Double-checked lookup. The first check skips the lock once an instance exists. The second
    * check, inside the lock, stops two threads that both saw null from each creating an instance.
    * A load failure caches UnavailableDeliveryChannel, so a bad class name is not retried until
    * the next refresh.
    */
   public static DeliveryChannelImpl getDeliveryChannelImpl(Context context)
   {
      if (getDeliveryChannelImpl() != null)
      {
         Logger.d(TAG, "Delivery channel impl is: " + getDeliveryChannelImpl());
         return getDeliveryChannelImpl();
      }
      
      synchronized (CHANNEL_RETRIEVE_LOCK)
      {
         if (getDeliveryChannelImpl() == null)
         {
            String deliveryChannelClass = RegistrationStore.getDeliveryChannelImpl(context);
            
            // With nothing stored, the shared no-op is returned without being cached, so a later
            // call after setDeliveryChannel still loads the real class.
            if (deliveryChannelClass == null)
               return SDK_NOT_INITIALIZED;
            
            try
            {
               // The stored name must denote a DeliveryChannelImpl subclass with an accessible
               // no-argument constructor. A missing class, a failing constructor or a wrong type
               // all land in the catch below, because ClassCastException is also a Throwable.
               deliveryChannelImpl = (DeliveryChannelImpl)Class.forName(deliveryChannelClass).newInstance();
               Logger.d(TAG, "Delivery channel impl created: " + getDeliveryChannelImpl());
            }
            catch (Throwable t)
            {
               Logger.e(TAG, "Failed to load delivery channel", t);
               deliveryChannelImpl = new UnavailableDeliveryChannel();
            }
         }
         
         return getDeliveryChannelImpl();
      }
   }
   
   /**
    * Maps the stored class name back to its messaging service; any other value, or no stored name,
    * gives null. It reads the store directly and never loads the implementation.
    */
   public static MceSdkConfiguration.MessagingService getMessagingService(Context context)
   {
      String deliveryChannelClass = RegistrationStore.getDeliveryChannelImpl(context);
      
      if ("com.ibm.mce.sdk.fcm.FcmDeliveryChannel".equals(deliveryChannelClass))
      {
         return MceSdkConfiguration.MessagingService.fcm;
      }
      else if ("com.ibm.mce.sdk.gcm.GcmDeliveryChannel".equals(deliveryChannelClass))
      {
         return MceSdkConfiguration.MessagingService.gcm;
      }
      else
      {
         return null;
      }
   }
   
   public static String getRegistrationId(Context context)
   {
      // Without a stored channel ID there is no registration, so null is returned without loading
      // the implementation.
      if (RegistrationStore.getChannelId(context) == null)
      {
         return null;
      }
      
      return getDeliveryChannelImpl(context).getRegistrationId(context);
   }
   
   public static void handleOnRegisterationEvent(Context context, String channelId, boolean isASuccess)
   {
      getDeliveryChannelImpl(context).handleOnRegisterationEvent(context, channelId, isASuccess);
   }
   
   public static void handleReceivedMassages(Context context, Intent intent)
   {
      getDeliveryChannelImpl(context).handleReceivedMassages(context, intent);
   }
   
   public static boolean handleUpdatedConfig(MceSdkConfiguration config, Context context)
   {
      return getDeliveryChannelImpl(context).handleUpdatedConfig(config, context);
   }
   
   public static void initialiseComponents(Context context, MceSdkConfiguration config)
   {
      // The class name is written and the cached instance rebuilt first, so the call below reaches
      // the implementation matching config rather than one loaded from an older stored name.
      setDeliveryChannel(context, config.getMessagingService());
      
      getDeliveryChannelImpl(context).initialiseComponents(context, config);
   }
   
   /**
    * Reports whether the messaging class named below can be found on the classpath. Only
    * ClassNotFoundException is caught.
    */
   public static boolean isADMAvailable()
   {
      boolean admAvailable = false;
      
      try
      {
         Class.forName("com.amazon.device.messaging.ADM");
         admAvailable = true;
      }
      catch (ClassNotFoundException e) {}
      
      return admAvailable;
   }
   
   public static boolean isEnabledInMCEProperties(Context context, MceSdkConfiguration config)
   {
      return getDeliveryChannelImpl(context).isEnabledInMCEProperties(config);
   }
   
   public static boolean isReRegistrationNeeded(Context context)
   {
      // not registered: no reason to re-register
      if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null)
      {
         return false;
      }
      
      return getDeliveryChannelImpl(context).isReRegistrationNeeded(context);
   }
   
   public static boolean reRegister(Context context)
   {
      return getDeliveryChannelImpl(context).reRegister(context);
   }
   
   public static void refreshDeliveryChannel(Context context)
   {
      // Holding the lock across both the clear and the reload keeps other threads from seeing the
      // null and loading concurrently. The nested synchronized block in getDeliveryChannelImpl
      // re-enters the same monitor, which Java permits.
      synchronized (CHANNEL_RETRIEVE_LOCK)
      {
         deliveryChannelImpl = null;
         getDeliveryChannelImpl(context); // create the impl instance
      }
   }
   
   public static boolean register(Context context)
   {
      return getDeliveryChannelImpl(context).register(context);
   }
   
   public static void setDeliveryChannel(Context context, MceSdkConfiguration.MessagingService messagingService)
   {
      String className;
      
      // Only fcm selects the FCM class; every other value, null included, falls through to GCM.
      if (messagingService == MceSdkConfiguration.MessagingService.fcm)
      {
         Logger.d(TAG, "Setting delivery channel to FCM");
         className = "com.ibm.mce.sdk.fcm.FcmDeliveryChannel";
      }
      else
      {
         Logger.d(TAG, "Setting delivery channel to GCM");
         className = "com.ibm.mce.sdk.gcm.GcmDeliveryChannel";
      }
      
      // The name is persisted before the refresh because refreshDeliveryChannel reloads from the
      // store and must pick up this name.
      RegistrationStore.setDeliveryChannelImpl(context, className);
      refreshDeliveryChannel(context);
   }
   
   /**
    * Delivery channel impl used while the SDK is not initialized; it does nothing
    */
   public static class NullDeliveryChannel extends DeliveryChannelImpl
   {
      /**
       * Every query here yields null or false and initializeChannel does nothing, so callers
       * before SDK setup see an unregistered, disabled channel. Methods not overridden, such as
       * broadcastFeedback and handleReceivedMassages, keep the base-class behaviour.
       */
      @Override
      public String getAppKey(MceSdkConfiguration config)
      {
         return null;
      }
      
      @Override
      public String getChannelType()
      {
         return null;
      }
      
      @Override
      public String getRegistrationIdInternal(Context context)
      {
         return null;
      }
      
      @Override
      public boolean handleUpdatedConfig(MceSdkConfiguration config, Context context)
      {
         return false;
      }
      
      @Override
      public void initializeChannel(Context context, MceSdkConfiguration config) {}
      
      @Override
      public boolean isEnabledInMCEProperties(MceSdkConfiguration config)
      {
         return false;
      }
      
      @Override
      public boolean isReRegistrationNeeded(Context context)
      {
         return false;
      }
      
      @Override
      public boolean reRegister(Context context)
      {
         return false;
      }
      
      @Override
      public boolean register(Context context)
      {
         return false;
      }
   }
   
   /**
    * Logs an error on calls when the delivery channel could not be loaded
    */
   public static class UnavailableDeliveryChannel extends DeliveryChannelImpl
   {
      /**
       * Gives the same results as NullDeliveryChannel, but every call except handleUpdatedConfig
       * also logs an error, marking that a stored class name failed to load.
       */
      @Override
      public String getAppKey(MceSdkConfiguration config)
      {
         Logger.e(TAG, "No delivery channel found");
         return null;
      }
      
      @Override
      public String getChannelType()
      {
         Logger.e(TAG, "No delivery channel found");
         return null;
      }
      
      @Override
      public String getRegistrationIdInternal(Context context)
      {
         Logger.e(TAG, "No delivery channel found");
         return null;
      }
      
      @Override
      public boolean handleUpdatedConfig(MceSdkConfiguration config, Context context)
      {
         return false;
      }
      
      @Override
      public void initializeChannel(Context context, MceSdkConfiguration config)
      {
         Logger.e(TAG, "No delivery channel found");
      }
      
      @Override
      public boolean isEnabledInMCEProperties(MceSdkConfiguration config)
      {
         Logger.e(TAG, "No delivery channel found");
         return false;
      }
      
      @Override
      public boolean isReRegistrationNeeded(Context context)
      {
         Logger.e(TAG, "No delivery channel found");
         return false;
      }
      
      @Override
      public boolean reRegister(Context context)
      {
         Logger.e(TAG, "No delivery channel found");
         return false;
      }
      
      @Override
      public boolean register(Context context)
      {
         Logger.e(TAG, "No delivery channel found");
         return false;
      }
   }
}
