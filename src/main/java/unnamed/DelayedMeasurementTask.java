/*
 * Captures the arguments of one event-logging call so it can run later as a Runnable; run forwards
 * all eight captured values, in constructor order, to the service's logEvent. The Bundle is stored
 * by reference, so changes made to it before run executes are what gets logged.
 */
package unnamed;

import android.os.Bundle;

public final class DelayedMeasurementTask implements Runnable {
    public String eventName;
    public boolean isAuthorized;
    public boolean isPublic;
    public boolean isRealtime;
    public String origin;
    public Bundle params;
    public AppMeasurementImpl service;
    public long timestamp;
    public String userId;

    public DelayedMeasurementTask(AppMeasurementImpl appMeasurementImpl, String str, String str2, long j, Bundle bundle, boolean z, boolean z2, boolean z3, String str3) {
        this.service = appMeasurementImpl;
        this.origin = str;
        this.eventName = str2;
        this.timestamp = j;
        this.params = bundle;
        this.isPublic = z;
        this.isRealtime = z2;
        this.isAuthorized = z3;
        this.userId = str3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.logEvent(this.origin, this.eventName, this.timestamp, this.params, this.isPublic, this.isRealtime, this.isAuthorized, this.userId);
    }
}
