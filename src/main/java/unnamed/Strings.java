/*
 * Holds fixed integer string resource ids for a vehicle invoice screen: its price, allowance,
 * charge and VIN labels, a VIN invoice item, and common_na. The values are written as literals
 * instead of being read from R. They are only right while they match the ids that the resource
 * build assigns.
 */
package unnamed;

/** String resource ids. */
public final class Strings {
    public static final int common_na = 2131755238;
    public static final int vehicleLocate_invoice_adv = 2131756154;
    public static final int vehicleLocate_invoice_dealerIMRContribution = 2131756156;
    public static final int vehicleLocate_invoice_destinationCharge = 2131756159;
    public static final int vehicleLocate_invoice_employeeAllowance = 2131756160;
    public static final int vehicleLocate_invoice_employeePrice = 2131756161;
    public static final int vehicleLocate_invoice_exp = 2131756163;
    public static final int vehicleLocate_invoice_holdbacks = 2131756164;
    public static final int vehicleLocate_invoice_lmaGroup = 2131756168;
    public static final int vehicleLocate_invoice_peg = 2131756171;
    public static final int vehicleLocate_invoice_supplierAllowance = 2131756190;
    public static final int vehicleLocate_invoice_supplierPrice = 2131756191;
    public static final int vehicleLocate_invoice_totalModelAndOptions = 2131756193;
    public static final int vehicleLocate_invoice_vin = 2131756194;
    public static final int vehicleLocate_vinInvoice_item = 2131756367;
}
