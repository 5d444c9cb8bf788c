package com.ibm.mce.sdk.beacons;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Android service that runs timed Bluetooth LE scan windows and fans the results out to the static
 * listener list; only one instance is held in instance, set when a real scan starts.
 */
public class MceBluetoothScanner extends Service {

	/** Tag used for logging in this class */
    public static final String TAG = "@Location.@Bluetooth.@Scanner";
    
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Vendor\n" + "5725E28, 5725S01, 5725I03\n"
            + "ֲ© Copyright Example Vendor 2016, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /** Receives the callbacks of the scanner service */
    public interface BluetoothScannerListener {

        void onNewScanData(BluetoothDevice device, int rssi, byte[] scanBytes);

        void onScanEnd(boolean fromTimeout);

        void onScanStart();
    }

    /** Keeps all SDK scanner listeners */
    public static final List<BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<>();

    /** Current instance of the scanner service */
    public static MceBluetoothScanner instance;
    
    /** Shared handler to send all scanner tasks through */
    public Handler scannerTasks;

    /** Bluetooth adapter used to read scanner data */
    public BluetoothAdapter bluetoothAdapter;

    /** Pending scanner task */
    public ScannerTask pendingScannerTask;
	
	/** Scanner callback used when doing the scanning */
    public ModernScanCallback scannerCallback;
    
    /** Legacy scanner callback */
    public LegacyScanCallback kitKatScannerCallback;

    /** Keeps the application on the foreground or background, affecting scan mode */
    public static boolean foreground = false;
    
    /** Flags whether a scan is currently in progress */
    public static boolean scanning = false;

    /** Flags the alive state of the service */
    public static boolean alive = false;

    /** Marks this service as one started only to stop itself again without scanning */
    public boolean utilityService = false;
    
    /**
     * Adds a no repeated listener for callbacks in the scanner service
     */
    public static void addScannerListener(BluetoothScannerListener listener) {
        // Listeners are unique by class, not by identity: a second instance of an already
        // registered class is dropped even if it is a different object.
        synchronized (SCANNER_LISTENERS) {
            for (BluetoothScannerListener registeredListener : SCANNER_LISTENERS) {
                if (registeredListener.getClass().equals(listener.getClass())) {
                    Logger.d(TAG, "Listener class " + listener.getClass() + " already exists - aborting addition");
                    return;
                }
            }
            SCANNER_LISTENERS.add(listener);
        }
    }

    /**
     * Gets the current scanner service state
     */
    public static boolean isAlive() {
        return alive;
    }

    /**
     * Checks whether the bluetooth LE scanner API is available
     */
    public static boolean isNewApi() {
        // Availability is decided by whether ScanSettings can be loaded, not by comparing the SDK
        // level; the logged numbers are only for diagnosis.
        Logger.d(TAG, "Checking is new API: " + android.os.Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
    	try {
            Class.forName("android.bluetooth.le.ScanSettings");
            return true;
    	}catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets the detected bluetooth data into the callback listeners
     */
    public static void sendScanData(BluetoothDevice device, int rssi, byte[] scanBytes) {
        // Results arriving after sendStopScan cleared the flag are dropped, so late callbacks from
        // a stopped scan never reach listeners.
        if (scanning) {
            synchronized (SCANNER_LISTENERS) {
                Logger.v(TAG, "Bluetooth callback on scan result is being dispatched");
                for (BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
                    scannerListener.onNewScanData(device, rssi, scanBytes);
                }
            }
        }
    }

    /**
     * Sends to the listeners the signal of a starting scan
     */
    public static void sendStartScan() {
        Logger.v(TAG, "Bluetooth callback start scan was called");
        // The flag is set before dispatch so that a listener calling sendScanData from onScanStart
        // is already let through.
        scanning = true;
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback start scan is being dispatched");
            for (BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
                scannerListener.onScanStart();
            }
        }
    }
    
    /**
     * Sends to the listeners the signal of a finishing scan
     */
    public static void sendStopScan(boolean fromTimeout) {
        Logger.v(TAG, "Bluetooth callback stop scan was called " + fromTimeout);
        // Cleared before notifying, so any result that races with the end callbacks is discarded
        // by sendScanData.
        scanning = false;
        synchronized (SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback stop scan is being dispatched");
            for (BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
                scannerListener.onScanEnd(fromTimeout);
            }
        }
    }

    /**
     * Informs if the application is on the foreground
     */
    public static void setAppForeground(boolean isForeground) {
        MceBluetoothScanner.foreground = isForeground;
    }

    /**
     * Starts the Bluetooth scanning job
     * 
     * @param context Used to initialize the scanning
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void startBluetoothScanner(Context context) {
        Logger.d(TAG, "Using new bluetooth scanner");
        MceBluetoothScanJob.initBluetoothScanning(context);
    }

    /**
     * Verifies the bluetooth adapter and assures it will be running as expected
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private BluetoothAdapter verifyBluetoothAdapter() {
        Logger.v(TAG, "Bluetooth scanner service verifying bluetooth adapter " + android.os.Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
        // The adapter is refetched also when it exists but has no LE scanner, which is the case
        // while Bluetooth is turned off.
        if (bluetoothAdapter == null || bluetoothAdapter.getBluetoothLeScanner() == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            // getAdapter returns null on devices without Bluetooth; onStartCommand then stops the
            // service.
            Logger.v(TAG, "Bluetooth scanner service created new adapter " + bluetoothAdapter + " , " + (bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner()));
        } else {
            Logger.v(TAG, "Bluetooth scanner service adapter already exists");
        }
        return bluetoothAdapter;
    }

    /**
     * Checks if a pending non executed task is waiting to be run
     */
    private void verifyLastTask() {
        Logger.d(TAG, "[qamark] Verifying pending scanner task...");
        // A task counts as pending only if it never ran and its scheduled time plus the one second
        // margin has already passed, meaning its handler post was lost.
        if (pendingScannerTask != null && pendingScannerTask.isDue()) {
            Logger.d(TAG, "[qamark] Reactivating pending scanner task... " + pendingScannerTask);
            scannerTasks.post(pendingScannerTask);
        } else {
            Logger.d(TAG, "[qamark] Pending scanner task verified: " + pendingScannerTask);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "Bluetooth scanner service created " + this);
        scannerTasks = new Handler();
        // The modern callback is only built when the LE API exists; the legacy callback is always
        // built.
        if (isNewApi()) {
        	scannerCallback = new ModernScanCallback();   	
        }
        kitKatScannerCallback = new LegacyScanCallback();
        verifyBluetoothAdapter();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onDestroy() {
        alive = false;
        Logger.d(TAG, "Bluetooth scanner service destroyed " + alive + ", " + scanning + " [" + this + "]");
        // A utility instance must not clear the shared scanning flag, since another instance may
        // still own a running scan.
        if (!utilityService) {
            scanning = false;
            try {
            	bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
            }catch (Exception e) {
				Logger.d(TAG, "[qamark] Bluetooth disabled during stop operation [" + this + "]");
        	}
        }
        // The posted scanner tasks would otherwise keep the destroyed service's cycle going.
        scannerTasks.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
    }
    
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Logger.d(TAG, "Bluetooth scanner service start command [" + this + "]");
        // With no adapter the service gives up: it clears the flag and stops itself after one
        // second without being restarted by the system.
        if (bluetoothAdapter == null) {
            scanning = false;
            scannerTasks.postDelayed(new Runnable() {

                @Override
                public void run() {
                    MceBluetoothScanner.this.stopSelf();
                }

            }, 1000);
            return START_NOT_STICKY;
        } else if (instance == this) {
            // This instance already runs the scan cycle, in a scan window or in the pause before
            // the next one: a further start leaves that cycle as it is.
            return START_STICKY;
        } else if (!scanning && IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
            instance = this;
            startScan();
            Logger.v(TAG, "Bluetooth scanner service starting scan " + this);
            BeaconsVerifier.startVerifier(getApplicationContext());
            return START_STICKY;
        } else {
            Logger.d(TAG, "Bluetooth scanner service was started in vane while scanning is "
                    + scanning + " scanner enabled is " + IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext()) + " [" + this + "]");
            // An instance running no scan cycle, started while a scan runs or with the scanner
            // disabled, is marked as utility and stops itself after one second, leaving the scan
            // state untouched on destroy.
            utilityService = true;
            scannerTasks.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Logger.d(TAG, "Stopping void scanner service [" + MceBluetoothScanner.this + "]");
                    MceBluetoothScanner.this.stopSelf();
                }

            }, 1000);
            return START_NOT_STICKY;
        }
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void scheduleNextScan() {
        if (IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
            // The interval comes from preferences plus one millisecond, so a configured value of
            // zero still posts with a positive delay.
            long scanWaitTime = (foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(getApplicationContext())
                    : IBeaconsPreferences.getBluetoothBackgroundScanInterval(getApplicationContext())) + 1;
            Logger.d(TAG, "[qamark] Bluetooth scanner service scheduling next scan after " + scanWaitTime + " [" + this + "]");
            synchronized (SCANNER_LISTENERS) {
            	// The due time adds one more second over the post delay, so isDue only reports the
            	// task after the handler clearly missed it; with an interval of 5000 the post is
            	// at 5001 ms and due at 6001 ms.
            	pendingScannerTask = new ScannerTask("startScan", System.currentTimeMillis() + scanWaitTime + 1000) {
	                @Override
	                public void execute() {
	                	Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled scan was called [" + MceBluetoothScanner.this + "]");
	                	startScan();
	                }
            	};
            	scannerTasks.postDelayed(pendingScannerTask, scanWaitTime);
            }
        } else {
            // Disabling the scanner in preferences ends the cycle here: no further scan is
            // scheduled and the service stops.
            scanning = false;
        	stopSelf();
        }
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    /** Starts the scanner for this service */
    public void startScan() {
    	// Locations being off ends the cycle entirely and drops the pending task so verifyLastTask
    	// cannot revive it.
    	if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
        	Logger.d(TAG, "[qamark] Location was disabled, quiting...");
        	pendingScannerTask = null;
        	scanning = false;
        	stopSelf();
        	return;
    	}
    	scanning = true;
        sendStartScan();
        Logger.d(TAG, "[qamark] Bluetooth scanner start scan was called [" + this + "]");
        if (bluetoothAdapter == null) {
            verifyBluetoothAdapter();
        }
        // A disabled adapter skips the scan window but keeps the cycle going through
        // scheduleNextScan, so scanning resumes when Bluetooth returns.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Logger.d(TAG, "[qamark] Bluetooth scanner service starting scan " + bluetoothAdapter + " [" + this + "]");
            ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
            // Foreground favours latency, background favours battery.
            if (foreground) {
                settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            } else {
                settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
            }
            // Bluetooth turning off between the isEnabled check and this call surfaces as a
            // NullPointerException (no LE scanner) or an IllegalStateException from startScan.
            try {
            	bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(), settingsBuilder.build(), scannerCallback);
				BeaconsAvailabilityTracker.INSTANCE.updateAvailability(this.getApplicationContext(), true, null);
            }catch (NullPointerException | IllegalStateException e) {
				BeaconsAvailabilityTracker.INSTANCE.updateAvailability(this.getApplicationContext(), false, "not_determined");
				Logger.d(TAG, "[qamark] Bluetooth disabled during start operation [" + this + "]");
				sendStopScan(false);
				scheduleNextScan();
				return;
        	}
            // A failed start returns above with its next scan scheduled, so only a started scan
            // gets this stop timeout.
            long closeWaitTime = (foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(getApplicationContext())
                    : IBeaconsPreferences.getBluetoothBackgroundScanDuration(getApplicationContext())) + 1;
            Logger.v(TAG, "[qamark] Bluetooth scanner service stop scan was scheduled in " + closeWaitTime);
            // This replaces any pending start task; only the latest task is tracked for
            // verifyLastTask.
            pendingScannerTask = new ScannerTask("stopScan", System.currentTimeMillis() + closeWaitTime + 1000) {
                @Override
                public void execute() {
                	Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled stop scan was called [" + MceBluetoothScanner.this + "]");
                	stopScan(true);
                }
            };
            scannerTasks.postDelayed(pendingScannerTask, closeWaitTime);
        } else {
        	BeaconsAvailabilityTracker.INSTANCE.updateAvailability(this.getApplicationContext(), false, "bluetooth_off");
            Logger.v(TAG, "Scan can't be done - bluetooth is not enabled. Scheduling next scan");
            scheduleNextScan();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    /**
     * Stops the scanner for this service
     * 
     * @param fromTimeout
     */
    public void stopScan(boolean fromTimeout) {
    	// Unlike startScan, this branch does not return, so the rest of the stop still runs after
    	// stopSelf.
    	if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
        	Logger.d(TAG, "[qamark] Location was disabled, quiting...");
        	pendingScannerTask = null;
        	scanning = false;
        	stopSelf();
    	}
        Logger.d(TAG, "Bluetooth scanner service stop scan was called [" + this + "]");
        verifyBluetoothAdapter();
        // Listeners are only told about the end when the adapter is on; with Bluetooth off the
        // next scan is still scheduled below.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Logger.d(TAG, "[qamark] Bluetooth scanner service stop scan is required [" + this + "]");
            MceBluetoothScanner.this.scanning = false;
            sendStopScan(fromTimeout);
            Logger.v(TAG, "Bluetooth scanner service stopping scan [" + this + "]");
            try {
            	bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
            }catch (Exception e) {
				Logger.d(TAG, "[qamark] Bluetooth disabled during stop operation [" + this + "]");
        	}
        }
        // Every stop chains into the next start, so the service keeps alternating scan and pause
        // windows until preferences or locations disable it.
        scheduleNextScan();
    }
	
    /**
     * Legacy bluetooth scan callback dispatching results to the listeners
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {

        @Override
        public synchronized void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Logger.v(TAG, "Bluetooth callback old on scan result was called");
            sendScanData(device, rssi, scanRecord);
        }
    }
	
	
	
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class ModernScanCallback extends ScanCallback {

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onScanResult(int callbackType, ScanResult result) {
            Logger.v(TAG, "Bluetooth callback on scan result was called");
            super.onScanResult(callbackType, result);
            // getScanRecord can be absent for some results, which are then passed on with no bytes;
            // otherwise the bytes are passed through unchanged to every listener.
            sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                // Batch results are unpacked one by one so listeners see the same per-result
                // callback as in immediate mode.
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode);
            super.onScanFailed(errorCode);
            // A failed scan is treated as an early, non-timeout end of the window, which also
            // schedules the next scan; the window's posted stop task is dropped first.
            scannerTasks.removeCallbacks(pendingScannerTask);
            stopScan(false);
        }
    }

    /**
     * A named scanner task that runs at most once
     */
    public static abstract class ScannerTask implements Runnable {
        
        /** Task name for logging */
        public String name;
        
        /** Planned time to execute the task */
        public long scheduledTime;
        
        /** Flags if the task was already executed */
        public boolean executed;
        
        /**
         * Creates a new scheduled task
         * 
         * @param name Task name for logging
         * @param scheduledTime Planned time to execute task
         */
        public ScannerTask(String name, long scheduledTime) {
            this.name = name;
            this.scheduledTime = scheduledTime;
            this.executed = false;
        }

        /** Defines the task to be executed */
        public abstract void execute();
        
        /** Informs when a task is due to be executed and never was */
        public synchronized boolean isDue() {
            // Strictly after the scheduled time and only if never run.
            return !executed && scheduledTime < System.currentTimeMillis();
        }
        
        /**
         * Synchronized with isDue so a task reposted by verifyLastTask cannot run twice; executed
         * is only set after execute returns normally, so a throwing task stays runnable.
         */
        @Override
        public synchronized void run() {
            try {
                if (!executed) {
                    execute();
                    executed = true;
                }
            } catch (Throwable t) {
                Logger.e(TAG, "Scanner task " + name + " failed", t);
            }
        }
        
        @Override
        public String toString() {
            return "ScannerTask{" +
                    "name='" + name + '\'' +
                    ", scheduledTo=" + (scheduledTime - System.currentTimeMillis()) +
                    ", executed=" + executed +
                    '}';
        }
    }
}
