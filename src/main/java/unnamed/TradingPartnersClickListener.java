/*
 * Lets a tap on the trading-partners row flip the include-trading-partner check box of the locate
 * filter dialog.
 */
package unnamed;

import android.view.View;

public class TradingPartnersClickListener implements View.OnClickListener {
    public final LocateFilterDialogFragment dialog;

    public TradingPartnersClickListener(LocateFilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The check box's own state is the only record of the choice; nothing else is stored here.
        dialog.includeTradingPartnerCheckBox.toggle();
    }
}
