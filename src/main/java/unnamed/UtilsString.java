package unnamed;

import android.content.Context;

/**
 * The share pages' primary colour and the disclaimers shown under the VIN details, invoice and
 * incentives share choices (string resource ids).
 */
public final class UtilsString {
    /**
     * These are resource ids, not texts; resolve them through a Context.
     */
    public static final int vinDetailsDisclaimer = StringResources3.vehicleLocate_vinDetails_shareDisclaimer;
    public static final int vinInvoiceDisclaimer = StringResources3.vehicleLocate_invoice_shareDisclaimer1;
    public static final int vinIncentivesDisclaimer = StringResources3.vehicleLocate_vinIncentives_shareDisclaimerText;

    public static int getPrimaryColor(Context context) {
        // Read from the given context's theme, so it depends on which theme is active.
        return ActivityHelper.getThemeColor(context);
    }
}
