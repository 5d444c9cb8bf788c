/*
 * Flattens a vehicle invoice REST response into display-ready strings. populate walks the
 * payload's nested arrays and picks the most recent vehicle invoice by header date. From that
 * invoice's first invoice and first line item it fills the reject code, one OptionLine per option
 * with formatted MSRP and invoice prices and joined notes, and summary price fields keyed by
 * case-insensitive description names. All amounts go through the shared currency formatter, and
 * the vehicleLocate_invoice_nc string resource is used for values that do not parse.
 */
package unnamed;

import android.content.Context;
import android.text.Html;

import com.gm.dsa.rest.sdk.response.InvoiceResponse;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InvoiceSummary {
    public String adv261;
    public List<Adjustment> adjustments = new ArrayList();
    public List<Charge> charges = new ArrayList();
    /**
     * Currency formatter for the device's default locale, shared by all amount formatting in
     * populate; under a US locale 1250.5 becomes "$1,250.50".
     */
    public NumberFormat currencyFormat = DecimalFormat.getCurrencyInstance();
    public List<OptionLine> options = new ArrayList();
    public String dealerHoldback;
    public String destinationChargeInvoice;
    public String destinationChargeMsrp;
    public String exp65a;
    public String invoicePrice;
    public String invoiceTotalInvoice;
    public String invoiceTotalMsrp;
    public String employeeIncentiveAmount;
    public String employeePrice;
    public String lmaGroupContribution;
    /**
     * The reject code name and value are copied from the chosen invoice and stay null when no
     * populate call found a reject code.
     */
    public String rejectCodeName;
    public String rejectCodeValue;
    public String msrpPrice;
    public String supplierIncentiveAmount;
    public String supplierPrice;
    public String totalModelOptionsInvoice;
    public String totalModelOptionsMsrp;
    public String dealerImrContribution;
    public String optionNotes;
    public String optionType;
    public String pricingLabelF;
    public String pricingLabelG;
    public String pricingLabelH;
    public String pricingLabelI;
    public String pricingLabelJ;

    /**
     * Orders vehicle invoices ascending by the header's invoiceDate long; Long.compare avoids the
     * overflow that subtracting two large values could cause. populate wraps it in
     * Collections.reverseOrder to get descending order.
     */
    public class InvoiceDateComparator implements Comparator {
        @Override // java.util.Comparator
        public int compare(Object obj, Object other) {
            return Long.compare(((InvoiceResponse.VehicleInvoice) obj).vehicleInvoiceHeader.invoiceDate, ((InvoiceResponse.VehicleInvoice) other).vehicleInvoiceHeader.invoiceDate);
        }
    }

    public static class Adjustment implements Serializable {
        public String amount;
        public String code;
        public String label;
        public boolean included;
    }

    public static class Charge implements Serializable {
        public String code;
        public String label;
        public boolean included;
    }

    /**
     * One row per response option, holding its formatted prices and plain-text notes; any field
     * populate finds no data for stays null.
     */
    public static class OptionLine implements Serializable {
        public String invoicePrice;
        public String msrpPrice;
        public String notes;
        public String optionType;
    }

    /**
     * Fills this object's fields from the payload and returns this for chaining. Nothing is
     * cleared first, so a second call appends another set of options and overwrites only the price
     * fields it finds again. A missing or empty level of the nesting stops the walk there and
     * keeps whatever was already set.
     */
    public InvoiceSummary populate(Context context, InvoiceResponse.Payload payload) {
        // A null payload leaves every field at its previous value.
        if (payload == null) {
            return this;
        }
        InvoiceResponse.Content[] contentArr = payload.content;
        if (contentArr != null && contentArr.length > 0) {
            // Only the first content entry is read; later entries are ignored.
            InvoiceResponse.ShowVehicleInvoice showVehicleInvoice = contentArr[0].showVehicleInvoice;
            if (showVehicleInvoice != null) {
                InvoiceResponse.ShowVehicleInvoiceDataArea showVehicleInvoiceDataArea = showVehicleInvoice.showVehicleInvoiceDataArea;
                if (showVehicleInvoiceDataArea != null) {
                    // Each nesting level is checked for null and empty before its first element is
                    // indexed.
                    InvoiceResponse.VehicleInvoice[] vehicleInvoiceArr = showVehicleInvoiceDataArea.vehicleInvoice;
                    if (vehicleInvoiceArr != null && vehicleInvoiceArr.length > 0) {
                        // Newest invoice first
                        if (vehicleInvoiceArr.length > 1) {
                            // Sorting through Arrays.asList reorders the response's own array in
                            // place. Collections.sort is stable, so invoices with equal dates keep
                            // their original relative order, and a single invoice skips the sort.
                            Collections.sort(Arrays.asList(vehicleInvoiceArr), Collections.reverseOrder(new InvoiceDateComparator()));
                        }
                        // From the newest vehicle invoice, only the first invoice and, below, its
                        // first line item are used.
                        InvoiceResponse.Invoice[] invoiceArr = vehicleInvoiceArr[0].invoice;
                        if (invoiceArr != null && invoiceArr.length > 0) {
                            InvoiceResponse.Invoice invoice = invoiceArr[0];
                            InvoiceResponse.RejectCode rejectCode = invoice.rejectCode;
                            // The reject name and value are copied only when a reject code is
                            // present; otherwise they keep any earlier values.
                            if (rejectCode != null) {
                                this.rejectCodeName = rejectCode.name;
                                this.rejectCodeValue = rejectCode.value;
                            }
                            // Without line items, no options or summary prices are read, but the
                            // reject code set above is still kept.
                            InvoiceResponse.VehicleInvoiceVehicleLineItem[] vehicleInvoiceVehicleLineItemArr = invoice.vehicleInvoiceVehicleLineItem;
                            if (vehicleInvoiceVehicleLineItemArr != null && vehicleInvoiceVehicleLineItemArr.length > 0) {
                                InvoiceResponse.VehicleInvoiceVehicleLineItem vehicleInvoiceVehicleLineItem = vehicleInvoiceVehicleLineItemArr[0];
                                InvoiceResponse.Option[] optionArr = vehicleInvoiceVehicleLineItem.option;
                                if (optionArr != null && optionArr.length > 0) {
                                    // Options are appended to the list in response order.
                                    for (InvoiceResponse.Option option : optionArr) {
                                        OptionLine optionLine = new OptionLine();
                                        optionLine.optionType = option.optionTypeCode.value;
                                        InvoiceResponse.Option.OptionNote[] optionNoteArr = option.optionNotes;
                                        if (optionNoteArr != null && optionNoteArr.length > 0) {
                                            StringBuilder sb = new StringBuilder();
                                            int length = optionNoteArr.length;
                                            for (InvoiceResponse.Option.OptionNote optionNote : optionNoteArr) {
                                                sb.append(optionNote.value);
                                                // When there is more than one note, every note gets
                                                // a trailing break, the last one included; a single
                                                // note gets none. Two notes "A" and "B" build
                                                // "A<br/>B<br/>", which renders as A and B on
                                                // separate lines with a trailing newline.
                                                if (length > 1) {
                                                    sb.append("<br/>");
                                                }
                                            }
                                            // Html.fromHtml turns the breaks into newlines and
                                            // drops other markup, so the notes are stored as plain
                                            // text.
                                            optionLine.notes = Html.fromHtml(sb.toString()).toString();
                                        }
                                        InvoiceResponse.Option.OptionPricing[] optionPricingArr = option.optionPricing;
                                        if (optionPricingArr != null && optionPricingArr.length > 0) {
                                            for (InvoiceResponse.Option.OptionPricing optionPricing : optionPricingArr) {
                                                InvoiceResponse.Price[] priceArr = optionPricing.price;
                                                if (priceArr != null && priceArr.length > 0) {
                                                    for (InvoiceResponse.Price price : priceArr) {
                                                        InvoiceResponse.Price.PriceDescription[] priceDescriptionArr = price.priceDescription;
                                                        InvoiceResponse.Price.ChargeAmount chargeAmount = price.chargeAmount;
                                                        // A price without a description is skipped entirely,
                                                        // and only its first description is matched.
                                                        if (priceDescriptionArr != null && priceDescriptionArr.length > 0) {
                                                            InvoiceResponse.Price.PriceDescription priceDescription = priceDescriptionArr[0];
                                                            String format = null;
                                                            try {
                                                                // A parsed amount of exactly zero, such as "0" or
                                                                // "0.00", shows the vehicleLocate_invoice_nc string
                                                                // instead of a currency value; any other number,
                                                                // such as "349.95", is formatted as currency.
                                                                if (Double.valueOf(chargeAmount.value).doubleValue() == 0.0d) {
                                                                    format = context.getString(StringRes2.vehicleLocate_invoice_nc);
                                                                } else {
                                                                    format = this.currencyFormat.format(Double.valueOf(chargeAmount.value));
                                                                }
                                                            } catch (NumberFormatException unused) {
                                                                // Text that is not a number, such as an empty
                                                                // string, also falls back to the
                                                                // vehicleLocate_invoice_nc string.
                                                                format = context.getString(StringRes2.vehicleLocate_invoice_nc);
                                                            }
                                                            // Descriptions match case-insensitively and any
                                                            // other description is ignored. When several prices
                                                            // across the option's pricing entries share a
                                                            // description, the last one processed wins.
                                                            if ("OPTION_MSRP".equalsIgnoreCase(priceDescription.value)) {
                                                                optionLine.msrpPrice = format;
                                                            } else if ("OPTION_INVOICE_PRICE".equalsIgnoreCase(priceDescription.value)) {
                                                                optionLine.invoicePrice = format;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Each option is added even when it has no notes or
                                        // matching prices, leaving those fields null.
                                        this.options.add(optionLine);
                                    }
                                }
                                // Like the option arrays, a missing or empty pricing list or price
                                // array leaves the price fields unchanged.
                                InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing[] pricingArr = vehicleInvoiceVehicleLineItem.pricing;
                                InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing.Price[] priceArr2 = pricingArr == null || pricingArr.length == 0 || pricingArr[0].price == null
                                        ? new InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing.Price[0] : pricingArr[0].price;
                                for (InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing.Price price2 : priceArr2) {
                                    // Only the first description of each summary price is
                                    // examined.
                                    InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing.Price.PriceDescription priceDescription2 = price2.priceDescription[0];
                                    InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing.Price.ChargeAmount chargeAmount2 = price2.chargeAmount;
                                    String format2 = null;
                                    try {
                                        // Unlike option prices, a zero amount here is formatted as
                                        // currency, so "0" becomes "$0.00" under a US locale; only
                                        // unparseable text gets the vehicleLocate_invoice_nc
                                        // string.
                                        format2 = this.currencyFormat.format(Double.valueOf(chargeAmount2.value));
                                    } catch (NumberFormatException unused2) {
                                        format2 = context.getString(StringRes2.vehicleLocate_invoice_nc);
                                    }
                                    // A null first description leaves the formatted amount unused.
                                    // The chain maps each known description, ignoring case, to one
                                    // summary field; unknown descriptions are dropped, and a
                                    // repeated description overwrites the earlier value.
                                    if (priceDescription2 != null) {
                                        if ("dealer_holdback".equalsIgnoreCase(priceDescription2.value)) {
                                            this.dealerHoldback = format2;
                                        } else if ("adv_261".equalsIgnoreCase(priceDescription2.value)) {
                                            this.adv261 = format2;
                                        } else if ("exp_65a".equalsIgnoreCase(priceDescription2.value)) {
                                            this.exp65a = format2;
                                        } else if ("employee_price".equalsIgnoreCase(priceDescription2.value)) {
                                            this.employeePrice = format2;
                                        } else if ("supplier_price".equalsIgnoreCase(priceDescription2.value)) {
                                            this.supplierPrice = format2;
                                        } else if ("employee_incentive_amount".equalsIgnoreCase(priceDescription2.value)) {
                                            this.employeeIncentiveAmount = format2;
                                        } else if ("supplier_incentive_amount".equalsIgnoreCase(priceDescription2.value)) {
                                            this.supplierIncentiveAmount = format2;
                                        } else if ("total_model_options_msrp".equalsIgnoreCase(priceDescription2.value)) {
                                            this.totalModelOptionsMsrp = format2;
                                        } else if ("total_model_options_invoice".equalsIgnoreCase(priceDescription2.value)) {
                                            this.totalModelOptionsInvoice = format2;
                                        } else if ("destination_charge_msrp".equalsIgnoreCase(priceDescription2.value)) {
                                            this.destinationChargeMsrp = format2;
                                        } else if ("destination_charge_invoice_price".equalsIgnoreCase(priceDescription2.value)) {
                                            this.destinationChargeInvoice = format2;
                                        } else if ("dealer_imr_contribution".equalsIgnoreCase(priceDescription2.value)) {
                                            this.dealerImrContribution = format2;
                                        } else if ("lma_group_contribution".equalsIgnoreCase(priceDescription2.value)) {
                                            this.lmaGroupContribution = format2;
                                        } else if ("invoice_total_invoice".equalsIgnoreCase(priceDescription2.value)) {
                                            this.invoiceTotalInvoice = format2;
                                        } else if ("invoice_total_msrp".equalsIgnoreCase(priceDescription2.value)) {
                                            this.invoiceTotalMsrp = format2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns this for chaining on every path, including when the data is absent.
        return this;
    }
}
