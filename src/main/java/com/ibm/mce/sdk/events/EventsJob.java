/*
 * Runs as a repeating scheduled job that uploads every stored event. startJob calls
 * EventsManager.sendAllEvents on the calling thread and then reports completion to the job
 * service. The repeat period comes from SdkPreferences.getEventsInterval.
 */
package com.ibm.mce.sdk.events;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;
import com.ibm.mce.sdk.util.Logger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class EventsJob implements MceSdkRepeatingJob<Object>
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Examplesoft 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
	public static final String TAG = "EventsJob";

	@Override
	public boolean startJob(final Context context, final MceJobService service, final Object extras, final JobParameters params, final String jobTag)
	{
		Logger.d(TAG, "Events wakeful trigger was called from job");
		EventsManager.sendAllEvents(context);

		// Completion is reported once the send returns, whatever its outcome; the OperationResult
		// from sendAllEvents is not examined.
		service.reportJobFinished(params, extras, this, jobTag, -1L);
		return true;
	}

	/**
	 * Nothing is held between start and end, so there is nothing to release.
	 */
	@Override
	public void endJob(final MceJobService service, final Object extras)
	{
	}

	@Override
	public long getRepeatingInterval(final Context context)
	{
		return SdkPreferences.getEventsInterval(context);
	}

	@Override
	public boolean isThreaded()
	{
		return true;
	}
}
