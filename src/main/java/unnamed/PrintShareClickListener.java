/*
 * Handles a tap on the business card's print share control. It reads the fragment's presenter at
 * click time, sends the formatted address with true to the presenter's listener as a URL, then
 * logs SharePrint.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class PrintShareClickListener implements View.OnClickListener{
    public final BusinessCardFragment owner;

    public PrintShareClickListener(BusinessCardFragment businessCardFragment) {
        owner = businessCardFragment;
    }

    @Override
    public void onClick(View v) {
        final BusinessCardPresenter presenter = owner.presenter;
        String url = presenter.getFormattedAddress(true);
        presenter.listener.onGoToUrl(url);
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.SharePrint);
    }
}
