/*
 * A click handler for the email share action on a business card screen. It gets the formatted
 * address from the host's presenter, passes it with the stored business card to the presenter's
 * listener, then records a ShareEmail analytics event.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

public class ShareEmailClickListener implements View.OnClickListener {

    public final BusinessCardFragment host;

    public ShareEmailClickListener(BusinessCardFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BusinessCardPresenter presenter = host.presenter;
        String formatedAddress = presenter.getFormattedAddress(true);
        presenter.listener.onUpdateCard(formatedAddress, presenter.turboDatasource.getBusinessCard());
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.ShareEmail);
    }
}
