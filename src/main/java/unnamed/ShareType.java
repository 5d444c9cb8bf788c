/*
 * Lists the share options, each pairing a string key with a label id from StringRes2.
 */
package unnamed;

public enum ShareType {
    FULL_INVOICE("full_invoice", StringRes2.vehicleLocate_share_fullInvoice),
    EMPLOYEE_PRICING("employee_pricing", StringRes2.vehicleLocate_share_employeePricing),
    SUPPLIER_PRICING("supplier_pricing", StringRes2.vehicleLocate_share_supplierPricing),
    DEALER_PRICING("dealer_pricing", StringRes2.vehicleLocate_share_dealerPricing),
    STANDARD_PRICING("standard_pricing", StringRes2.vehicleLocate_share_standardPricing),
    MSRP_ONLY("msrp_only", StringRes2.vehicleLocate_share_msrpOnly);

    /**
     * The key is the lower-case form of the constant name, e.g. FULL_INVOICE has the key
     * full_invoice.
     */
    public String key;
    public int labelResId;

    private ShareType(String key, int labelResId) {
        this.key = key;
        this.labelResId = labelResId;
    }

}
