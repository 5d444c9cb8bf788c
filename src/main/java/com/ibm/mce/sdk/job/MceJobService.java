package com.ibm.mce.sdk.job;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Global handler for creating and initiating jobs.
 * </p>
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MceJobService extends JobService {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	public static final String JOB_CLASS_EXTRA_KEY = "jobClass";
	public static final String JOB_PARAMETERS_EXTRA_KEY = "jobParameters";
	public static final String JOB_ID_EXTRA_KEY = "jobID";
	public static final String TAG = "MceJobService";

	public static PersistableBundle createJobPersistableBundle(Class job, Object jobParameters, String jobId)
	{
		PersistableBundle jobParameterObject = new PersistableBundle();
		jobParameterObject.putString(JOB_CLASS_EXTRA_KEY, job.getName());
		jobParameterObject.putString(JOB_ID_EXTRA_KEY, jobId);
		
		String packetProperties = null;
		try
		{
			PropertyContainerJsonTemplate jsonTemplate = new PropertyContainerJsonTemplate();
			packetProperties = jsonTemplate.toJSON(jobParameters).toString();
		}
		catch (JSONException e)
		{
			Logger.d(TAG, "Failed to create job properties for " + job + " with " + jobParameters);
		}
		
		// If conversion fails the parameters are stored as null and the job later receives null
		// parameters.
		jobParameterObject.putString(JOB_PARAMETERS_EXTRA_KEY, packetProperties);
		
		return jobParameterObject;
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private MceSdkJob getJob(JobParameters jobParams)
	{
		if (jobParams != null && jobParams.getExtras() != null)
		{
			String className = null;
			
			try
			{
				// Extract all the necessary properties for the job
				className = jobParams.getExtras().getString(JOB_CLASS_EXTRA_KEY);
		
				if (className != null)
				{		
					Class<?> classJob = Class.forName(className);
					
					// Create a job
					
					MceSdkJob mceJob = (MceSdkJob) classJob.newInstance();
					
					return mceJob;
				}
				
			}
			catch (Throwable e)
			{
				Logger.e(TAG, "Failed to initiate job " + className, e);
			}		
		}

		return null;	
	}
	
	private Object getJobParameters(JobParameters jobParams)
	{
		Object parameters = null;
		
		String rawParameters = jobParams.getExtras().getString(JOB_PARAMETERS_EXTRA_KEY);
		if (rawParameters != null)
		{		
			try
			{				
				// Initiate the parameters for the job
				PropertyContainerJsonTemplate jsonTemplate = new PropertyContainerJsonTemplate();
				parameters = jsonTemplate.fromJSON(new JSONObject(rawParameters));
			}
			catch (Exception e)
			{
				Logger.d(TAG, "Failed to initiate job parameters from " + rawParameters, e);
			}
		}	
		
		return parameters;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void schedule(Context context, Class job, Object jobParam, long frequency, String jobId)
	{
		JobScheduler mJobScheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE );

		PersistableBundle bundle = createJobPersistableBundle(job, jobParam, jobId);
		
		// The scheduler job id comes from the class name hash, so a new schedule for the same
		// class replaces the pending one.
		JobInfo.Builder builder = new JobInfo.Builder(  job.getName().hashCode(), 
				new ComponentName( context, MceJobService.class ) )
				.setExtras(bundle)
				.setPersisted(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			builder = setPeriodicAndroidNplus(builder, frequency);
		else
			builder = builder.setPeriodic( frequency );

		mJobScheduler.schedule( builder.build() );
	
	}
	
	public static void scheduleForLater(Context context, Class job, Object jobParam, long delay, String jobId)
	{
		JobScheduler mJobScheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE );

		Logger.d(TAG, "Parameters detected for job " + jobParam);
		
		PersistableBundle bundle = createJobPersistableBundle(job, jobParam, jobId);
		
		JobInfo.Builder builder = new JobInfo.Builder(job.getName().hashCode(), 
				new ComponentName( context, MceJobService.class ) )
				.setExtras(bundle)
				.setPersisted(true)
				.setMinimumLatency(delay)
				.setOverrideDeadline(delay);

		Logger.d(TAG, "Scheduling job with delay " + delay + ": " + job.getName()+ ", " + job.getName().hashCode() + ", " + bundle);
		
		mJobScheduler.schedule( builder.build() );
	
	}
	
	public static void scheduleForNow(Context context, Class job, Object jobParam, String jobId)
	{
		Logger.d(TAG, "scheduleForNow: " + job.getName() + ", " + jobId);

		JobScheduler mJobScheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE );

		Logger.d(TAG, "Parameters detected for job " + jobParam);
		
		PersistableBundle bundle = createJobPersistableBundle(job, jobParam, jobId);
		
		Logger.d(TAG, "Parameters extras are " + bundle);
		// Unlike the other schedule methods this one keys the scheduler job by the request id
		// hash, so it does not replace a pending run of the same class.
		JobInfo.Builder builder = new JobInfo.Builder( jobId.hashCode(), new ComponentName( context, MceJobService.class ) )
				.setExtras(bundle)
				.setPersisted(true)
				.setMinimumLatency(1000)
				.setOverrideDeadline(1000);

		Logger.d(TAG, "Scheduling job " + job.getName() + ", " + job.getName().hashCode() + ", " + bundle);
		
		mJobScheduler.schedule( builder.build() );
	
	}

	@TargetApi(Build.VERSION_CODES.N)
	public static JobInfo.Builder setPeriodicAndroidNplus(JobInfo.Builder builder, long frequency)
	{
		// On Android N and later the flex window is 1000 ms.
		return builder.setPeriodic( frequency, 1000 );
	}
	
	@Override
	public boolean onStartJob(final JobParameters jobParams)
	{
		final Context context = getApplicationContext();	
		
		MceJobRegistry jobRegistry = MceJobRegistry.getInstance(getApplicationContext());
				
		final MceSdkJob job = getJob(jobParams);
		
		if (job != null)
		{
			final String jobId = jobParams.getExtras().getString(JOB_ID_EXTRA_KEY);
			
			Logger.d(TAG, "onStartJob: " + jobId + " " + job.getClass());
			
			if (jobId != null)
			{
				// Ids cleared by completion, cancel or replacement are rejected here before the
				// current-id check.
				if (jobRegistry.isDuplicate(context, jobId))
				{
					// A job with the same id has already ran. Abort
					String message = "Duplicated job detected. Aborting...";
					Logger.d(TAG, message);
					jobFinished(jobParams, false);
					return false;
				}
				
				String currentJobId = jobRegistry.getJobId(job.getClass().getName());
				// Also rejects runs when the registry holds no entry for the class, since
				// currentJobId is then null.
				if (!jobId.equals(currentJobId))
				{
					String message = "Dangling job detected. Aborting... " + jobId + ". Current job is " + currentJobId;
					Logger.d(TAG, message);
					jobFinished(jobParams, false);
					return false;
				}
				
			}
			
			// Extract all the necessary properties for the job
			final Object parameters = getJobParameters(jobParams);
			
			final MceSdkJob finalJob = job;
			
			if (!job.isThreaded())
			{
				Logger.d(TAG, "Launching job " + job + " (" + jobId + ")");
				// The job's own return value tells the system whether work continues after this
				// call.
				return job.startJob(getApplicationContext(), this, parameters, jobParams, jobId);
			}
			else
			{
				Logger.d(TAG, "Launching threaded job " + job + " (" + jobId + ")");
				
				(new Thread()
				{
					@Override
					public void run()
					{
						finalJob.startJob(context, MceJobService.this, parameters, jobParams, jobId);
					}
				}).start();
			
				// Returns true because work continues on the thread; the job must report
				// completion later.
				return true;
			}
		}
		
		// A job that cannot be created still returns true, and jobFinished is never called for it.
		return true;
	}
	
	@Override
	public boolean onStopJob(JobParameters jobParams)
	{
		MceSdkJob job = getJob(jobParams);
		if (job != null)	
			job.endJob(this, getJobParameters(jobParams));
		
		// Returning false asks the system not to reschedule the stopped job.
		return false;
	}

	/**
	 * Reports a one time job has finished
	 * @param jobParams
	 * @param originalJobParameters
	 * @param job
	 * @param reportedJobId
	 * @param isSuccess if true, the job registry will be cleared and no additional job will be scheduled
	 * @param delay the additional delay to be added by the job to wait before it runs again (in ms). 
	 * If negative, the currently registered backoff plan will be used.
	 * If no backoff plan is currently registered, no additional job will be scheduled
	 */
	public void reportJobFinished(JobParameters jobParams, Object originalJobParameters, MceSdkOneTimeJob job, String reportedJobId, boolean isSuccess, long delay)
	{
		if (reportedJobId != null)
		{
			MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(getApplicationContext());
			
			if (mceJobRegistry != null)
			{	
				String existingId = mceJobRegistry.getJobId(job.getClass().getName());
				
				Logger.d(TAG, "Job finished. Comparing ids: " + existingId + ", " + reportedJobId + " success is " + isSuccess);
				
				// We only worry about the case the report if our current ids match
				if (reportedJobId.equals(existingId))
				{					
					// Job successfully completed. Clear job info and don't schedule it again
					if (isSuccess)
					{
						mceJobRegistry.clearEntry(getApplicationContext(), job.getClass().getName());
					}
					else // Reschedule the job
					{
						// A negative delay means follow the stored backoff plan.
						if (delay < 0)
						{
							// Increase the normal backoff for next time
							mceJobRegistry.increaseBackoff(getApplicationContext(), job.getClass().getName());
							// Check for hard backoff
							long currentBackoff = mceJobRegistry.getCurrentBackoff(job.getClass().getName());
							if (currentBackoff > 0)
							{
								// Plan values are minutes: a step of 5 gives 5 * 1000 * 60 =
								// 300000 ms.
								delay = currentBackoff * 1000 * 60;
							}
						}
						
						if (delay >= 0)
						{
							String newId = UUID.randomUUID().toString();
							mceJobRegistry.replaceId(getApplicationContext(), job.getClass().getName(), newId);	
							scheduleForLater(getApplicationContext(), job.getClass(), originalJobParameters, delay, newId);	
						}
						else
							mceJobRegistry.clearEntry(getApplicationContext(), job.getClass().getName());	
					}
				}
				else 
					Logger.d(TAG, "Job id mismatch detected. Ignoring finish report");
			}
	
			// Reported with reschedule true even though a new run may already be scheduled above.
			jobFinished(jobParams, true);
		}	
	}
	
	/**
	 * Reports a repeating job has finished
	 * @param jobParams
	 * @param originalJobParameters
	 * @param job
	 * @param reportedJobId
	 * @param delay the delay before the next run. If not positive,
	 * the repeating schedule will be applied as indicated by the job's getRepeatingInterval()
	 */
	public void reportJobFinished(JobParameters jobParams, Object originalJobParameters, MceSdkRepeatingJob job, String reportedJobId, long delay)
	{
		if (reportedJobId != null)
		{
			MceJobRegistry mceJobRegistry = MceJobRegistry.getInstance(getApplicationContext());
			
			if (mceJobRegistry != null)
			{			
				String existingId = mceJobRegistry.getJobId(job.getClass().getName());
				
				Logger.d(TAG, "Report job finished: " + reportedJobId + ", " + existingId + ", " + delay);
				
				// We only worry about the case the report if our current ids match
				if (reportedJobId.equals(existingId))
				{					
					// Schedule the next job run
					
					long delayForNext = delay > 0 ? delay : job.getRepeatingInterval(getApplicationContext());
										
					if (delayForNext > 0)
					{
						// Schedule the new job for later
						String newId = UUID.randomUUID().toString();
						// Replacing the id makes any older queued run of this job a duplicate.
						mceJobRegistry.replaceId(getApplicationContext(), job.getClass().getName(), newId);	
						scheduleForLater(getApplicationContext(), job.getClass(), originalJobParameters, delayForNext, newId);	
					}
				}
			}
	
			jobFinished(jobParams, false);
		}	
	}
			
}
