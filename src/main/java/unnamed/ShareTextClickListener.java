/*
 * Click handler for the text-share button: it reads the presenter from the host fragment and
 * passes the address formatted with the false flag, together with the stored business card, to
 * onSaveCard.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class ShareTextClickListener implements View.OnClickListener {

    public final BusinessCardFragment host;

    public ShareTextClickListener(BusinessCardFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Sends the plain-text card (or the vCard) by message, then records the text-share event.
        BusinessCardPresenter presenter = host.presenter;
        try {
            presenter.listener.onSaveCard(presenter.getFormattedAddress(false), presenter.turboDatasource.getBusinessCard());
        } catch (java.io.IOException e) {
            // An IOException is only logged under the fragment's tag, and the analytics event
            // below is still recorded even though the card was not sent.
            Log.e(BusinessCardFragment.TAG, "vCard not written: " + e);
        }
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.ShareText);
    }
}
