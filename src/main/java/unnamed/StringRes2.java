/*
 * More string resource ids as literal constants, for compare and share pricing labels. Like any
 * inlined constant, each must equal the generated id of its resource, or lookups return the wrong
 * text or fail.
 */
package unnamed;

/** String resource ids. */
public final class StringRes2 {
    public static final int leftMenu_clickLocation_compareVehicle = 2131755556;
    public static final int turbo_compare_title = 2131755854;
    public static final int vehicleLocate_compare_msrp = 2131756112;
    public static final int vehicleLocate_compare_stockNum = 2131756119;
    public static final int vehicleLocate_invoice_nc = 2131756170;
    public static final int vehicleLocate_share_dealerPricing = 2131756215;
    public static final int vehicleLocate_share_employeePricing = 2131756216;
    public static final int vehicleLocate_share_fullInvoice = 2131756217;
    public static final int vehicleLocate_share_msrpOnly = 2131756218;
    public static final int vehicleLocate_share_standardPricing = 2131756219;
    public static final int vehicleLocate_share_supplierPricing = 2131756220;
}
