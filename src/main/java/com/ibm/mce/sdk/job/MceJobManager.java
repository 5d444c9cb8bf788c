package com.ibm.mce.sdk.job;

import android.content.Context;

import com.ibm.mce.sdk.util.Logger;

import java.util.UUID;

/**
 * <p>
 * Manager for job scheduling:
 * </p>
 * <ul>
 * 	<li>Runs the job at a specific time</li>
 *  <li>Avoids duplicate jobs per job origin</li>
 *  <li>Repeats job if it fails</li>
 * </ul>
 * 
 * <p>
 * <b>Creating a new une time job:</b>
 * </p>
 * 
 * <ol>
 * 	<li>Create a job class that extends {@link MceSdkOneTimeJob}</li>
 * 	<li>Call {@link MceJobManager#scheduleOneTimeJob(Context, MceSdkOneTimeJob, Object)} with an instance of that class<li>
 *  <li>When the job has finished, report it by calling {@link MceJobService#reportJobFinished(android.app.job.JobParameters, Object, MceSdkOneTimeJob, String, boolean, long)}</li>
 * </ol>
 * 
 * 
 *  <p>
 * <b>Creating a new repeating job:</b>
 * </p>
 * 
 * <ol>
 * 	<li>Create a job class that extends {@link MceSdkRepeatingJob}</li>
 * 	<li>Call {@link MceJobManager#scheduleRepeatingJob(Context, MceSdkRepeatingJob, Object, boolean)} with an instance of that class<li>
 *  <li>When the job has finished, report it by calling {@link MceJobService#reportJobFinished(android.app.job.JobParameters, Object, MceSdkRepeatingJob, String, long)}</li>
 * </ol>
 *
 */

public class MceJobManager {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public static final String TAG = "MceJobManager";
	
	/**
	 * Extra time past the scheduled run (300000 ms, five minutes) after which a registry entry
	 * counts as expired when it has not reported completion.
	 */
	public static final long EXPIRE_DELAY = 300000l;
	
	/**
	 * Cancels the specified job
	 * @param context
	 * @param classJob
	 */
	public static void cancel(Context context, Class classJob)
	{
		// With no loaded registry nothing is removed and only an error is logged.
		MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(context);
		if (mceJobRegistry != null)
		{	
			// Clearing also records the removed id as cleared, so a run already queued with that
			// id is treated as a duplicate.
			mceJobRegistry.clearEntry(context, classJob.getName());		
		}
		else
			Logger.e(TAG, "Fatal error: job registry was not loaded");		
	}
	
	/**
	 * <p>
	 * Advances the job to the next step of its backoff plan.
	 * </p>
	 *
	 * @param context
	 * @param classJob the job class whose backoff is increased
	 */
	public static void increaseBackoff(Context context, Class classJob)
	{
		MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(context);
		if (mceJobRegistry != null)
		{	
			// Does nothing past the last step of the plan; fails with a logged error if the class
			// has no entry.
			mceJobRegistry.increaseBackoff(context, classJob.getName());		
		}
		else
			Logger.e(TAG, "Fatal error: job registry was not loaded");		
	}
	
	/**
	 * <p>Schedules a new job to be executed immediately</p>
	 * 
	 * <p>
	 * Will not execute the job if there is already an existing 
	 * job request registered with the same job class in this process' registry.
	 * </p>
	 * 
	 * <p>
	 * Once a job request is accepted, the client application must notify the {@link MceJobService}
	 * when the job has finished.
	 * </p>
	 * 
	 * @param context
	 * @param job
	 * @param param
	 * @return true if the job was scheduled, false if an existing job already exists or the registry could not be loaded
	 */
	public static boolean scheduleOneTimeJob(Context context, MceSdkOneTimeJob job, Object param)
	{
		boolean scheduled = true;
		
		MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(context);
		if (mceJobRegistry != null)
		{	
			// At most one request per job class: any existing entry, even an expired one, blocks a
			// new schedule until it is cleared.
			String existingId = mceJobRegistry.getJobId(job.getClass().getName());
			if (existingId != null)
			{
				Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + existingId + ")");
				return false;
			}
			else // No existing job found. Make the call
			{		
				// A fresh id per request lets MceJobService drop runs whose id no longer matches
				// the registry or was already cleared.
				String uniqueId = UUID.randomUUID().toString();
				// The entry is written before the job is handed to the scheduler, so a run that
				// starts at once already finds its id registered.
				mceJobRegistry.addEntry(context, job.getClass().getName(), uniqueId, job.getBackoffPlan(context), 0, System.currentTimeMillis() + EXPIRE_DELAY);
				MceJobService.scheduleForNow(context, job.getClass(), param, uniqueId);
			}
		}
		else
		{
			Logger.e(TAG, "Fatal error: job registry was not loaded");
			scheduled = false;
		}
		
		return scheduled;
	}
	
	/**
	 * <p>Schedules a new job request to be executed at a pre-defined time</p>
	 * 
	 * <p>
	 * Will not execute the job if there is already an existing job request registered with the same 
	 * job class in this process' registry.
	 * </p>
	 * 
	 * <p>
	 * Once a job request is accepted, the client application must notify the {@link MceJobService}
	 * when the job has finished.
	 * </p>
	 * 
	 * @param context
	 * @param job
	 * @param param
	 * @param delay (in milliseconds)
	 * @return true if the job was scheduled, false if an existing job already exists or the registry could not be loaded
	 */
	public static boolean scheduleOneTimeJobForLater(Context context, MceSdkOneTimeJob job, Object param, long delay)
	{
		Logger.d(TAG, "scheduleOneTimeJobForLater: " + job.getClass().getName() + ", " + delay);
		
		boolean scheduled = true;
		
		MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(context);
		if (mceJobRegistry != null)
		{	
			String existingId = mceJobRegistry.getJobId(job.getClass().getName());
			if (existingId != null)
			{
				Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + existingId + ")");
				return false;
			}
			else // No existing job found. Make the call
			{				
				String uniqueId = UUID.randomUUID().toString();	
				mceJobRegistry.addEntry(context, job.getClass().getName(), uniqueId, job.getBackoffPlan(context), 0, System.currentTimeMillis() + EXPIRE_DELAY);
				MceJobService.scheduleForLater(context, job.getClass(), param, delay, uniqueId);
			}
		}
		else
		{
			Logger.e(TAG, "Fatal error: job registry was not loaded");
			scheduled = false;
		}
		
		return scheduled;
	}
	
	/**
	 * <p>Schedules a new job to be executed at a pre-defined interval</p>
	 * 
	 * <p>
	 * Will not execute the job if there is already an existing job request registered with the same 
	 * job class in this process' registry.
	 * </p>
	 * 
	 * <p>
	 * Once a job request is accepted, the client application must notify the {@link MceJobService}
	 * when the job has finished.
	 * </p>
	 * 
	 * @param context
	 * @param job
	 * @param param
	 * @param immediateFirstRun true if the job should be immediately launched. false if the job should be scheduled 
	 * @return true if the job was scheduled, false if an existing job already exists or the registry could not be loaded
	 */
	public static boolean scheduleRepeatingJob(Context context, MceSdkRepeatingJob job, Object param, boolean immediateFirstRun)
	{
		boolean scheduled = true;	

		MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(context);
		if (mceJobRegistry != null)
		{	
			String existingId = mceJobRegistry.getJobId(job.getClass().getName());
			if (existingId != null)
			{
				Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + existingId + ") with " + job.getRepeatingInterval(context));
				return false;
			}
			else // No existing job found. Make the call
			{				
				String uniqueId = UUID.randomUUID().toString();
				if (immediateFirstRun)
				{
					// Repeating jobs store no backoff plan and index -1, so getCurrentBackoff
					// reports -1 for them.
					mceJobRegistry.addEntry(context, job.getClass().getName(), uniqueId, null, -1, System.currentTimeMillis() + EXPIRE_DELAY);
					MceJobService.scheduleForNow(context, job.getClass(), param, uniqueId);
				}
				else
				{
					// Reads the backoff from any entry left for this class; with no entry or a
					// negative index, getCurrentBackoff returns -1 and the repeating interval is
					// used.
					long backoffDelay = mceJobRegistry.getCurrentBackoff(job.getClass().getName());
					// Subsequent launches cannot occur at less than 30 seconds
					long delay = Math.max(1000l * 30, backoffDelay < 0 ? job.getRepeatingInterval(context) : backoffDelay);
					// The expiry time counts from the delayed run, for example now + 30000 +
					// 300000 when the floor applies.
					mceJobRegistry.addEntry(context, job.getClass().getName(), uniqueId, null, -1, System.currentTimeMillis() + delay + EXPIRE_DELAY);
					MceJobService.scheduleForLater(context, job.getClass(), param, delay, uniqueId);
				}
			}
		}
		else
		{
			Logger.e(TAG, "Fatal error: job registry was not loaded");
			scheduled = false;
		}

		return scheduled;
	}

}
