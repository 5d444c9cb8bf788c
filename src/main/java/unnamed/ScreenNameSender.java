/*
 * Reports the current screen to the bound measurement service through the connector. Without a
 * bound service it logs an error and sends nothing. Otherwise it sends the screen's fields, or
 * zero and nulls when no screen info was given, together with the app's package name, and then
 * tells the connector the service was used. A RemoteException is logged rather than thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.AppMeasurement;

public final class ScreenNameSender implements Runnable {
    public MeasurementServiceConnector measurement;
    public AppMeasurement.f screenInfo;

    public ScreenNameSender(MeasurementServiceConnector connector, AppMeasurement.f info) {
        this.measurement = connector;
        this.screenInfo = info;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementServiceConnector app = this.measurement;
        MeasurementService service = app.service;
        if (service == null) {
            app.getLogger().error.log("Failed to send current screen to service");
            return;
        }
        try {
            if (this.screenInfo == null) {
                service.setCurrentScreen(0L, (String) null, (String) null, this.measurement.runtime.context.getPackageName());
            } else {
                service.setCurrentScreen(this.screenInfo.c, this.screenInfo.a, this.screenInfo.b, this.measurement.runtime.context.getPackageName());
            }
            this.measurement.onServiceUsed();
        } catch (RemoteException e) {
            this.measurement.getLogger().error.log("Failed to send current screen to the service", e);
        }
    }
}
