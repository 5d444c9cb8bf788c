/*
 * Keeps one chain of Bluetooth scan jobs alive: the task id stored in preferences marks the live
 * chain, and each one-time job carrying that id runs a scan, then posts a finisher that stops it,
 * reports the job done and schedules the next job with the same id. A job whose id differs from
 * the stored one, or finds none stored, aborts without rescheduling, so replacing or clearing the
 * id ends older chains.
 */
package com.ibm.mce.sdk.beacons;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ibm.mce.sdk.api.MceApplication;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;
import java.util.UUID;

/**
 * Bluetooth scan job
 */
public class MceBluetoothScanJob implements MceSdkOneTimeJob<MceBluetoothScanTaskProperties> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Acme Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	public static final String TAG = "@Location.@Bluetooth.@Scanner";

	/**
	 * Keeps the existing chain when an id is stored and its recorded next scan time is at most 15
	 * hours past; otherwise starts a new chain. A stored id with next scan time -1 gives a huge
	 * gap and also restarts.
	 */
	public static void initBluetoothScanning(Context context) {
		String taskId = IBeaconsPreferences.getCurrentBluetoothScanId(context);
		Logger.d(TAG, "Bluetooth scanning init " + taskId);
		if (taskId != null) {

			//Check the interval between tasks
			long currentScanTime = IBeaconsPreferences.getBluetoothNextScanTime(context);
			long gap = (System.currentTimeMillis() - currentScanTime);
			Logger.d(TAG, "Next bluetooth scan task was scheduled to " + Iso8601.toPrintableString(new Date(currentScanTime)) + ". Gap is " + gap);
			// 60000 * 60 * 15 = 54,000,000 ms, which is 15 hours; a negative gap (next scan still
			// in the future) keeps the chain.
			if (gap > 60000L * 60L * 15L) {
				//The scheduled scan time is more than 15 hours ago, reinit
				Logger.d(TAG, "Gap is too big, reinitializing bluetooth scan");
			} else {
				return;
			}
		}
		startBluetoothScanning(context);
	}

	/**
	 * Storing a fresh random id first makes any job still queued from a previous chain fail the id
	 * check in startJob.
	 */
	public static void startBluetoothScanning(Context context) {
		//Reinit
		String taskId = UUID.randomUUID().toString();
		Logger.d(TAG, "Initializing a new bluetooth scanning with task id " + taskId);
		IBeaconsPreferences.setCurrentBluetoothScanId(context, taskId);
		MceBluetoothScanTaskProperties properties = new MceBluetoothScanTaskProperties(taskId);
		MceJobManager.scheduleOneTimeJob(context, new MceBluetoothScanJob(), properties);
		long nextScanTime = System.currentTimeMillis() + 1000;
		Logger.d(TAG, "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(nextScanTime)));
		IBeaconsPreferences.setBluetoothNextScanTime(context, nextScanTime);
	}

	@Override
	public long[] getBackoffPlan(Context context) {
		return null;
	}

	@Override
	public boolean isThreaded() {
		return false;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean startJob(final Context context, final MceJobService service, final MceBluetoothScanTaskProperties properties,
							final JobParameters params, final String tag) {

		final String taskId = properties.getTaskId();
		String currentTaskId = IBeaconsPreferences.getCurrentBluetoothScanId(context);

		Logger.d(TAG, "Starting bluetooth scanner job: task id: " + taskId + ", current task id: " + currentTaskId);

		String errorMessage = null;

		// A null id is what setBluetoothScannerEnabled(false) leaves, so disabling scanning stops
		// the chain at its next job.
		if (currentTaskId == null) {
			errorMessage = "No bluetooth scanner task detected. Aborting";
		} else {
			if (taskId.equals(currentTaskId)) {

				// The Handler binds to the calling thread's Looper, so the finisher runs later on
				// that same thread.
				Handler handler = new Handler();

				//Prepare BLE scanner task finisher
				BluetoothScanFinishTask task = new BluetoothScanFinishTask(context) {

					@Override
					public void run() {
						Logger.d(TAG, "Bluetooth scanner scan stop task is called for " + taskId);
						// Foreground state is read again at stop time, so the next interval
						// follows the state at the end of the scan, not its start.
						boolean currentForeground = (MceApplication.getCurrentForegroundActivity() != null);
						//stop current scan
						scanner.stopScan(successful);
						//report job finished successfully
						service.reportJobFinished(params, properties, MceBluetoothScanJob.this, tag, true, -1);

						//schedule next task
						long scanInterval = (currentForeground ?
								IBeaconsPreferences.getBluetoothForegroundScanInterval(this.context) :
								IBeaconsPreferences.getBluetoothBackgroundScanInterval(this.context)) + 1;

						Logger.d(TAG, "Scheduling next bluetooth scan: foreground = " + currentForeground + " scanInterval = " + scanInterval);

						// Reusing the same properties keeps the task id, so the next job passes
						// the id check; the delay is the interval plus 1 ms, e.g. the default
						// background 300 s gives 300001 ms.
						MceJobManager.scheduleOneTimeJobForLater(this.context, new MceBluetoothScanJob(), properties, scanInterval);

						long nextScanTime = System.currentTimeMillis() + scanInterval;
						Logger.d(TAG, "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(nextScanTime)));
						IBeaconsPreferences.setBluetoothNextScanTime(this.context, nextScanTime);
					}
				};

				boolean isForeground = MceApplication.getCurrentForegroundActivity() != null;

				// With defaults a foreground scan lasts 5000 + 1 = 5001 ms and a background one
				// 30001 ms.
				long duration = (isForeground ?
						IBeaconsPreferences.getBluetoothForegroundScanDuration(context) :
						IBeaconsPreferences.getBluetoothBackgroundScanDuration(context)) + 1;

				Logger.d(TAG, "Bluetooth scan is foreground = " + isForeground + ", duration = " + duration);

				MceSdkBluetoothScanner s = new MceSdkBluetoothScanner(context, handler, task);
				// The finisher calls stopScan on this scanner, so it must be set before the task
				// can run.
				task.setScanner(s);

				//attach scan listener
				IBeaconDetector listener = new IBeaconDetector(context);
				s.addScannerListener(listener);

				//start scan task
				if (s.startScan(isForeground)) {
					// If the scan fails to start, the finisher runs at once, so the job is still
					// reported finished and the next one scheduled.
					handler.postDelayed(task, duration);
				} else {
					task.run();
				}
				//running with a handler
				return true;

			} else {
				//Old task detected
				errorMessage = "Not current scan id " + taskId + " (" + currentTaskId + "). Aborting";
			}
		}

		// Aborted jobs finish with no reschedule, which is how a stale or disabled chain ends.
		Logger.d(TAG, errorMessage);

		//finishing the task
		service.jobFinished(params, false);
		return false;
	}

	@Override
	public void endJob(MceJobService service, MceBluetoothScanTaskProperties properties) {

	}

}
