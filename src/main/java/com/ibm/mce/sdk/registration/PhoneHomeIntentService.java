/*
 * Triggers the phone-home call from an alarm, built on WakefulAlarmListener with PhoneHomeJob as
 * its job class. The alarm interval comes from the phone-home interval in SdkPreferences, read as
 * hours. When the alarm fires, the code phones home once, starts the repeating PhoneHomeTask
 * through MceSdkTaskScheduler and cancels its own alarm. Later runs therefore come from the task
 * scheduler rather than from this alarm.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.AlarmScheduler;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Date;
import java.util.Map;

public class PhoneHomeIntentService
   extends WakefulAlarmListener
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
   public static final String TAG = "PhoneHomeIntentService";
   
   public PhoneHomeIntentService()
   {
      super(PhoneHomeIntentService.class.getName());
   }
   
   @Override
   public Class getJobClass(Context context)
   {
      return PhoneHomeJob.class;
   }
   
   /**
    * Derives the maximum age from the same interval; for example, 24 gives 24 * 3 * 1000 = 72000.
    * The cast to long before multiplying avoids int overflow, and a zero or negative interval
    * gives 0.
    */
   @Override
   public long getMaxAge(Context context)
   {
      int updatePeriod;
      
      updatePeriod = SdkPreferences.getPhoneHomeInterval(context);
      
      long ret = (long)updatePeriod * 3 * 1000;
      
      if (ret > 0)
      {
         return ret;
      }
      else
      {
         return 0;
      }
   }
   
   @Override
   public void onWakefulTrigger(Context context, Map<String, String> map)
   {
      Logger.d(TAG, "Phone Home wakeful trigger was called");
      // The application context is used for the phone-home call itself, while the passed context
      // serves the scheduler and the cancel.
      PhoneHomeManager.phoneHome(getApplicationContext());
      
      Logger.d(TAG, "Phone home service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job");
      MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
      new AlarmScheduler(context).cancel(context, this);
   }
   
   @Override
   public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pintent, boolean replace)
   {
      int updatePeriod;
      
      updatePeriod = SdkPreferences.getPhoneHomeInterval(context);
      // convert hours to ms
      long updateMillis = (long)updatePeriod * 60 * 60 * 1000;
      
      long firstOccurMillis = System.currentTimeMillis();
      
      // Delay the first start if replace is set to false
      if (!replace)
      {
         // firstOccurMillis is wall-clock time and feeds only the log message below. The alarm
         // itself is given SystemClock.elapsedRealtime() as its start.
         firstOccurMillis += updateMillis;
      }
      alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), updateMillis,
         pintent);
      Logger.d(TAG, "Phone Home service was scheduled with interval " + updateMillis + " first call will begin at "
         + Iso8601.toPrintableString(new Date(firstOccurMillis)));
   }
   
}
