package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A vehicle's invoice as the invoice screen shows and shares it: the figures of its
 * {@link InvoiceSummary} and the vehicle's description lines.
 */
public class InvoiceVehicle implements VehicleInfo, Serializable {
    public String title;
    public String optionType;
    public String optionNotes;
    /**
     * Prices are kept as display strings, and nothing here does arithmetic on them.
     */
    public String msrpPrice;
    public String invoicePrice;
    public String pricingLabelF;
    public String pricingLabelG;
    public String pricingLabelH;
    public String employeePrice;
    public String supplierPrice;
    public String invoiceTotalMsrp;
    public String invoiceTotalInvoice;
    public String rejectCodeName;
    /**
     * The three lists start null, and readers must allow for that.
     */
    public List<InvoiceSummary.OptionLine> options;
    public List<InvoiceSummary.Adjustment> adjustments;
    public List<InvoiceSummary.Charge> charges;
}
