/*
 * Runnable that forwards an event and its metadata through a df1 owner. A null owner.d makes it
 * log and drop the work; otherwise it calls the owner's a method or an a method on d directly,
 * then calls the owner's z.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcha;

public final class EventSendTask implements Runnable {
    public zzcgi metadata;
    public zzcha event;
    public boolean handleLocally;
    public boolean omitEvent;
    public df1 owner;
    public String appId;

    @Override
    public final void run() {
        cc1 service = this.owner.d;
        if (service == null) {
            this.owner.n().f.a("Discarding data. Failed to send event to service");
            return;
        }
        if (this.handleLocally) {
            // With omitEvent set, null replaces the event, so only the metadata goes on.
            this.owner.a(service, this.omitEvent ? null : this.event, this.metadata);
        } else {
            try {
                // A null or empty appId selects the two-argument call.
                if (TextUtils.isEmpty(this.appId)) {
                    service.a(this.event, this.metadata);
                } else {
                    service.a(this.event, this.appId, this.owner.n().z());
                }
            } catch (RemoteException e2) {
                this.owner.n().f.a("Failed to send event to the service", e2);
            }
        }
        // Reached after a logged RemoteException too, but not on the discard path above.
        this.owner.z();
    }

    public EventSendTask(df1 owner, boolean omitEvent, zzcha event, zzcgi metadata, String appId) {
        this.owner = owner;
        // Tasks built here always take the owner.a branch in run.
        this.handleLocally = true;
        this.omitEvent = omitEvent;
        this.event = event;
        this.metadata = metadata;
        this.appId = appId;
    }
}
