/*
 * Click handler for the business card's print-share button: it reaches the presenter through the
 * host fragment, passes the address formatted with the true flag to the listener's onGoToUrl, and
 * logs SharePrint.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class SharePrintClickListener implements View.OnClickListener {

    public final BusinessCardFragment host;

    public SharePrintClickListener(BusinessCardFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Prints the card text with HTML line breaks, then records the print-share analytics event.
        BusinessCardPresenter presenter = host.presenter;
        presenter.listener.onGoToUrl(presenter.getFormattedAddress(true));
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.SharePrint);
    }
}
