/*
 * Runs one Bluetooth LE scan for a caller that supplies a context, a handler and a finish task.
 * startScan tells listeners a scan is starting, then fetches the adapter again and starts an
 * unfiltered scan in low-latency or low-power mode. SdkScanCallback hands each result to every
 * registered listener. stopScan sends the end signal and then empties the listener list, so
 * listeners must be added again before the next scan. A failed scan cancels the finish task that
 * is queued on the handler and runs it at once, marked as unsuccessful.
 */
package com.ibm.mce.sdk.beacons;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ibm.mce.sdk.beacons.MceBluetoothScanner.BluetoothScannerListener;
import com.ibm.mce.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Handles bluetooth LE scanning and dispatches the results to the registered listeners
 */
public class MceSdkBluetoothScanner {
	
	/** Tag used for logging in this class */
    public static final String TAG = "@Location.@Bluetooth.@Scanner";
    
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Vendor\n" + "5725E28, 5725S01, 5725I03\n"
            + "ֲ© Copyright Example Vendor 2018, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /** Bluetooth adapter used to read scanner data */
    public BluetoothAdapter bluetoothAdapter;

	/**
	 * Created once in the constructor, so startScan and stopScan pass the same callback object,
	 * which is how the LE scanner matches a stop request to its running scan.
	 */
	public SdkScanCallback scannerCallback;

	/**
	 * One listener list per instance. Code that touches it holds the list's own lock, and
	 * sendStopScan clears it at the end of every scan.
	 */
	public final List<MceBluetoothScanner.BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<BluetoothScannerListener>();

	public Handler scanHandler;

	public BluetoothScanFinishTask scanFinishTask;

	public Context context;

	/**
	 * The handler and finish task are used only by onScanFailed, which cancels the task and then
	 * runs it directly.
	 */
	public MceSdkBluetoothScanner(Context context, Handler scanHandler, BluetoothScanFinishTask scanFinishTask) {
		this.context = context;
		this.scanHandler = scanHandler;
		this.scanFinishTask = scanFinishTask;
		scannerCallback = new SdkScanCallback();
	}

	/**
	 * Returns null in three cases: there is no BluetoothManager, there is no adapter, or the
	 * adapter exists but is disabled. Callers therefore read null as "cannot scan" without
	 * checking isEnabled themselves.
	 */
	private BluetoothAdapter getBluetoothAdapter() {
		Logger.v(TAG, "Getting bluetooth adapter");
		BluetoothAdapter bluetoothAdapter = null;

		BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null) {
			Logger.d(TAG, "Got null bluetooth adapter");
		} else {
			bluetoothAdapter = bluetoothManager.getAdapter();
			if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
				bluetoothAdapter = null;
				Logger.d(TAG, "Bluetooth is disabled, returning null adapter");
			}
		}

		return bluetoothAdapter;
	}

	public void addScannerListener(MceBluetoothScanner.BluetoothScannerListener listener) {
		synchronized (SCANNER_LISTENERS) {
			for (MceBluetoothScanner.BluetoothScannerListener registeredListener : SCANNER_LISTENERS) {
				// A listener counts as a duplicate when its class matches, not its identity. A
				// second object of a class that is already registered is dropped.
				if (registeredListener.getClass().equals(listener.getClass())) {
					Logger.d(TAG, "Listener class " + listener.getClass() + " already exists - aborting addition");
					return;
				}
			}
			SCANNER_LISTENERS.add(listener);
		}
	}

	/**
	 * Dispatches with no check of any scanning state. Listeners run on the thread that delivers
	 * scan results, and the list lock is held while they run.
	 */
	public void sendScanData(BluetoothDevice device, int rssi, byte[] scanBytes) {
		synchronized (SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback on scan result is being dispatched");
			for (MceBluetoothScanner.BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
				scannerListener.onNewScanData(device, rssi, scanBytes);
			}
		}
	}

	public void sendStartScan() {
		Logger.v(TAG, "Bluetooth callback start scan was called");
		synchronized (SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback start scan is being dispatched");
			for (BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
				scannerListener.onScanStart();
			}
		}
	}

	public void sendStopScan(boolean fromTimeout) {
		Logger.v(TAG, "Bluetooth callback stop scan was called " + fromTimeout);
		synchronized (SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback stop scan is being dispatched");
			for (BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
				scannerListener.onScanEnd(fromTimeout);
			}
            // Each listener gets its end signal before being removed. The next scan reaches only
            // listeners added after this call.
            SCANNER_LISTENERS.clear();
		}
	}

	/**
	 * @return true if scan reported as successfully started
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean startScan(boolean lowLatency) {
		// Listeners are told of the start before the adapter is checked, so they receive
		// onScanStart even when this method returns false.
		sendStartScan();

		Logger.d(TAG, "Bluetooth scanner start scan was called [" + this + "]");

		bluetoothAdapter = getBluetoothAdapter();
		if (bluetoothAdapter == null) {
			return false;
		}

		Logger.d(TAG, "Bluetooth scanner starting scan " + bluetoothAdapter + " [" + this + "]");
		ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
		if (lowLatency) {
			Logger.d(TAG, "Bluetooth scanner set to low latency");
			settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
		} else {
			Logger.d(TAG, "Bluetooth scanner set to low power");
			settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
		}
		// Only a NullPointerException is caught and turned into false, for example when
		// getBluetoothLeScanner returns null because Bluetooth went off after the check.
		// Availability is marked true only once startScan has returned.
		try {
			bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(), settingsBuilder.build(), scannerCallback);
			BeaconsAvailabilityTracker.INSTANCE.updateAvailability(this.context, true, null);
			return true;
		}catch (NullPointerException e) {
			Logger.d(TAG, "Bluetooth disabled during start operation [" + this + "]");
			return false;
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void stopScan(boolean fromTimeout) {
		Logger.d(TAG, "Bluetooth scanner stop scan was called [" + this + "]");
		// Listeners are notified and cleared even when the adapter is now missing or disabled. In
		// that case no stopScan call reaches the system.
		sendStopScan(fromTimeout);
		bluetoothAdapter = getBluetoothAdapter();
		if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
			bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public class SdkScanCallback extends ScanCallback {

		@Override
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		public void onScanResult(int callbackType, ScanResult result) {
			Logger.v(TAG, "Bluetooth callback on scan result was called");
			super.onScanResult(callbackType, result);

			// The raw advertisement bytes are passed on unchanged, together with the device and
			// the signal strength.
			sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
		}

		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			super.onBatchScanResults(results);
			// Batched results are replayed one at a time through onScanResult, so listeners see
			// the same calls in both delivery modes.
			for (ScanResult result : results) {
				onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode);
			super.onScanFailed(errorCode);
			// Locking on the finish task keeps this cancel-and-run from interleaving with other
			// code that synchronizes on the same task. Removing any run still queued on the
			// handler first stops the handler from running the task again later.
			synchronized (scanFinishTask) {
				scanFinishTask.setScanSuccessful(false);
				scanHandler.removeCallbacks(scanFinishTask);
				scanFinishTask.run();
			}
		}
	}
}
