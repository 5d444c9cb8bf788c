/*
 * Builds HTML strings for sharing a vehicle. It covers VIN details with pricing, recalls and
 * options, invoice tables, an incentive summary filled into a raw-resource template, a short
 * pricing summary, and a side-by-side comparison table. buildVinDetailsHtml wraps a head with a
 * stylesheet and a body, then hands the vehicle to appendVehicleDetails or appendInvoiceDetails
 * according to the share type. Those methods use copyPricing to pick one pricing source and
 * appendPricingTable or appendPriceLines to draw it. The static useVlsDetails flag is written only
 * by buildVinDetailsHtml and read by appendVehicleDetails and buildPricingHtml, so
 * buildPricingHtml sees whatever the most recent buildVinDetailsHtml call stored.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryType;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypes;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatus;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatuses;
import com.gm.dsa.rest.sdk.request.VinIncentivesRequest;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static unnamed.CommonUtils.formatValue;
import static unnamed.CommonUtils.isNullOrEmpty;
import static unnamed.CommonUtils.readRawResource;
import static unnamed.RawResources.*;
import static unnamed.StringBuilders.*;
import static unnamed.StringResources3.*;

/**
 * Holds no instance state and every method is static; the only shared state is the two static
 * fields below, which buildVinDetailsHtml overwrites on each call.
 */
public class VinDetailsHtml {

    /**
     * Set from the "useVLSVinDetails" pricing flag at the start of each buildVinDetailsHtml call.
     * When it is true, or when the current user's session key is "ca", vehicle details show the
     * ready-made price text carried on the vehicle instead of a built pricing table.
     * buildPricingHtml also skips its structured price lines when it is true. Because only
     * buildVinDetailsHtml writes it, any other caller sees the value from the latest such call, or
     * false if none has run.
     */
    public static boolean useVlsDetails;
    /**
     * Holds the CSS read from the vin_incentive_style raw resource on the last buildVinDetailsHtml
     * call. It starts empty. If a later read throws IOException the assignment never happens, so
     * the page reuses the CSS from the previous successful read, or gets nothing if no read has
     * succeeded.
     */
    public static String styleSheet = "";

    /**
     * Produces a complete HTML page: html and head opening tags, the stylesheet, then a body
     * holding vehicle content chosen by share type, two line breaks and the share disclaimer
     * resource, then the closing tags. vehicleInfo must fit the branch taken. Ordinal 0 always
     * casts it to InvoiceVehicle, and the other rendering ordinals cast it to InvoiceVehicle
     * whenever it is not a VehicleDetails, so any other VehicleInfo subtype raises
     * ClassCastException. Share types with no branch, including any ordinal above five, still give
     * a well-formed page that holds only the disclaimer.
     */
    public static String buildVinDetailsHtml(VehicleInfo vehicleInfo, ShareType shareType, SessionInfo sessionInfo, Context context, AppPreferences appPreferences) {
        // Read before any rendering so that appendVehicleDetails, called below, sees this call's
        // flag rather than the one from an earlier call; the value also stays behind for later
        // buildPricingHtml calls.
        useVlsDetails = appPreferences.getVivpPricingFlag("useVLSVinDetails");
        // The builder starts from the opening html and head tags, which is why the stylesheet is
        // appended right after it and before the closing head tag.
        StringBuilder htmlBuilder = newStringBuilderPair("<html> ", "<head>");
        try {
            // The same raw resource also styles the incentives page that buildIncentivesHtml
            // builds.
            styleSheet = readRawResource(context, vin_incentive_style);
        } catch (IOException e) {
            // A failed read is only printed to the error stream; building goes on with whatever
            // styleSheet already held from earlier calls.
            e.printStackTrace();
        }

        htmlBuilder.append(styleSheet);

        htmlBuilder.append("</head>");
        htmlBuilder.append("<body>");

        // The share type is dispatched by declaration order: the first type always renders invoice details,
        // the fourth adds no vehicle details.
        int ordinal = shareType.ordinal();
        if (ordinal == 0) {
            appendInvoiceDetails((InvoiceVehicle) vehicleInfo, htmlBuilder, sessionInfo, context, shareType, appPreferences);
        } else if (ordinal == 1 || ordinal == 2 || ordinal == 4 || ordinal == 5) {
            // For these ordinals the runtime type picks the renderer: a VehicleDetails gets the
            // labelled spec lines, pricing, recalls and options, and anything else is treated as
            // an InvoiceVehicle.
            if (vehicleInfo instanceof VehicleDetails)
                appendVehicleDetails((VehicleDetails) vehicleInfo, htmlBuilder, sessionInfo, context, shareType, appPreferences);
            else
                appendInvoiceDetails((InvoiceVehicle) vehicleInfo, htmlBuilder, sessionInfo, context, shareType, appPreferences);
        }
        // The disclaimer is written for every share type, including those that add no vehicle
        // block above, so the body is never empty.
        htmlBuilder.append("<br/>").append("<br/>").append(context.getString(vehicleLocate_vinDetails_shareDisclaimer));

        htmlBuilder.append("</body>").append("</html> ");

        return htmlBuilder.toString();
    }

    /**
     * Appends the vehicle block in a fixed order: VIN, labelled spec lines, the optional owning
     * dealer, pricing, open recalls, and option lists. Whenever useVlsDetails is false,
     * preferences.getCurrentUser() and its sessionKey must be non-null, because the "ca"
     * comparison dereferences both. When the flag is true, the short-circuit skips that call
     * entirely. sessionInfo is read only for its userType.
     */
    public static void appendVehicleDetails(VehicleDetails vehicleDetails, StringBuilder stringBuilder, SessionInfo sessionInfo, Context context, ShareType shareType, AppPreferences preferences) {
        stringBuilder.append("<br/>");
        stringBuilder.append("<br/>");
        // The VIN is written without a label. The trailing strong tag opens the bold label of the
        // next line, and every spec line below repeats this chain: each value is followed by a
        // line break and the opening tag for the next label.
        appendThreeStrings(stringBuilder, vehicleDetails.vin, "<br/>", "<strong>");
        // The peg, engine and transmission labels are upper-cased here with the default locale's
        // rules; color and trim go through appendResourceAndStrings instead.
        stringBuilder.append(context.getString(vehicleLocate_invoice_peg).toUpperCase());
        stringBuilder.append("</strong>");
        stringBuilder.append(" ");
        // peg is followed by two breaks, which leaves a blank line between the identification
        // lines and the color, trim, engine and transmission lines.
        appendFourStrings(stringBuilder, vehicleDetails.peg, "<br/>", "<br/>", "<strong>");
        appendResourceAndStrings(context, vehicleLocate_vinDetails_shareColorColon, stringBuilder, "</strong>", " ");
        appendThreeStrings(stringBuilder, vehicleDetails.exteriorColor, "<br/>", "<strong>");
        appendResourceAndStrings(context, vehicleLocate_vinDetails_shareTrimColon, stringBuilder, "</strong>", " ");
        appendThreeStrings(stringBuilder, vehicleDetails.interiorColor, "<br/>", "<strong>");
        stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareEngineColon).toUpperCase());
        stringBuilder.append("</strong>");
        stringBuilder.append(" ");
        appendThreeStrings(stringBuilder, vehicleDetails.engine, "<br/>", "<strong>");
        stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareTransColon).toUpperCase());
        stringBuilder.append("</strong>");
        stringBuilder.append(" ");
        // The transmission line ends with two breaks rather than a strong tag because no labelled
        // spec line follows it.
        appendThreeStrings(stringBuilder, vehicleDetails.transmission, "<br/>", "<br/>");

        // Only the GM_FAMILY_FIRST user type sees the owning dealer block, and appendOwningDealer
        // needs dealerAddress to be non-null, so vehicles shown to that user type must carry
        // dealer data.
        if (sessionInfo.userType == UserType.GM_FAMILY_FIRST) {
            appendOwningDealer(vehicleDetails, stringBuilder, context);
        }


        // Pricing takes one of two paths. With the VLS flag or a "ca" session key, the vehicle's
        // pre-rendered price strings are shown. Otherwise copyPricing fills a VehiclePricing from
        // the source that matches the share type, and that is drawn as a table. The session key
        // test ignores case, so "CA" also selects the text path.
        if (useVlsDetails || preferences.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
            // A null or empty MSRP text is skipped completely, so no stray break is written. On
            // this path the MSRP text is shown for every share type, and the supplier or employee
            // text is added after it.
            if (vehicleDetails.msrpText != null && !vehicleDetails.msrpText.isEmpty()) {
                stringBuilder.append(vehicleDetails.msrpText);
                stringBuilder.append("<br/>");
            }
            // The supplier and employee texts have no null check; StringBuilder writes a null
            // String as the four letters null.
            if (shareType == ShareType.SUPPLIER_PRICING) {
                stringBuilder.append(vehicleDetails.supplierPriceText);
                stringBuilder.append("<br/>");
            }
            if (shareType == ShareType.EMPLOYEE_PRICING) {
                stringBuilder.append(vehicleDetails.employeePriceText);
                stringBuilder.append("<br/>");
            }
        } else {
            // Only non-null fields of the chosen source are copied into the fresh VehiclePricing,
            // so fields absent from the source keep whatever the constructor gives them.
            VehiclePricing vehiclePricingToDisplay = new VehiclePricing();
            copyPricing(vehiclePricingToDisplay, vehicleDetails, shareType);
            if (shareType == ShareType.SUPPLIER_PRICING) {
                appendPricingTable(vehiclePricingToDisplay, stringBuilder, context);
            }
            if (shareType == ShareType.EMPLOYEE_PRICING) {
                appendPricingTable(vehiclePricingToDisplay, stringBuilder, context);
            }
            // For standard and MSRP-only sharing, the plain MSRP text is used only when it is
            // non-empty and gcPricing is null. In every other case appendPricingTable runs, even
            // when gcPricing is null and copyPricing copied nothing. Share types other than the
            // four named here write no pricing at all on this path.
            if (shareType == ShareType.STANDARD_PRICING || shareType == ShareType.MSRP_ONLY) {
                if (vehicleDetails.msrpText != null && !vehicleDetails.msrpText.isEmpty() && vehicleDetails.gcPricing == null) {
                    stringBuilder.append(vehicleDetails.msrpText);
                    stringBuilder.append("<br/>");
                } else {
                    appendPricingTable(vehiclePricingToDisplay, stringBuilder, context);
                }
            }
        }


        // Two breaks separate pricing from the recall section whether or not any pricing was
        // written.
        stringBuilder.append("<br/>");
        stringBuilder.append("<br/>");


        // The recall block appears only when openRecalls is non-null and non-empty, and an inline
        // style colours the whole block red. Each recall lists its type, campaign number,
        // description and release date under bold labels, and two breaks separate one recall from
        // the next.
        if (vehicleDetails.openRecalls != null && vehicleDetails.openRecalls.length > 0) {
            stringBuilder.append("<div style=\"color:red\">");
            stringBuilder.append("<strong>");
            appendResourceAndStrings(context, vehicleLocate_VINDetailsTab_labelVehicleOpenRecalls, stringBuilder, "</strong>", "<br/>");
            for (VinDetailsResponse.OpenRecalls recall : vehicleDetails.openRecalls) {
                stringBuilder.append("<strong>");

                // Each recall label is passed the closing strong tag and a space, so its value
                // follows on the same line; the value is then followed by a break and the next
                // opening strong tag.
                appendResourceAndStrings(context, vehicleLocate_vinDetails_shareTypeOfRecallColon, stringBuilder, "</strong>", " ");
                appendThreeStrings(stringBuilder, recall.campaignTypeCode, "<br/>", "<strong>");

                appendResourceAndStrings(context, vehicleLocate_vinDetails_shareOriginalNumberColon, stringBuilder, "</strong>", " ");
                appendThreeStrings(stringBuilder, recall.campaignNumberString, "<br/>", "<strong>");

                appendResourceAndStrings(context, vehicleLocate_vinDetails_shareDescriptionColon, stringBuilder, "</strong>", " ");
                appendThreeStrings(stringBuilder, recall.campaignDescription, "<br/>", "<strong>");

                appendResourceAndStrings(context, vehicleLocate_vinDetails_shareReleaseDateColon, stringBuilder, "</strong>", " ");
                // The release date is appended exactly as received, not passed through formatDate.
                // As the last field of a recall it gets no trailing strong tag.
                stringBuilder.append(recall.campaignDate);

                stringBuilder.append("<br/>");
                stringBuilder.append("<br/>");
            }
            stringBuilder.append("</div>");
            stringBuilder.append("<br/>");
        }


        // On the VLS or "ca" path an upper-cased options heading is written even if every option
        // list below turns out to be empty.
        if (useVlsDetails || preferences.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
            stringBuilder.append("<strong>");
            stringBuilder.append(context.getString(vehicleLocate_VINDetailsTab_labelVehicleOptions).toUpperCase());
            stringBuilder.append("</strong>");
            stringBuilder.append("<br/>");
        }

        // A non-empty allOptions replaces the split lists entirely: when it is present, the
        // chargeable, no-cost and other options are not written at all.
        if (vehicleDetails.allOptions != null && vehicleDetails.allOptions.length > 0) {
            stringBuilder.append("<br/>");
            stringBuilder.append("<strong>");
            appendResourceAndStrings(context, vehicleLocate_VINDetailsTab_labelAllOptions, stringBuilder, "</strong>", " ");
            stringBuilder.append("<br/>");
            appendOptionList(stringBuilder, vehicleDetails.allOptions);
            stringBuilder.append("<br/>");
        } else {
            // Chargeable and no-cost options are listed only on the VLS or "ca" path. Other
            // options are listed on both paths, but only when allOptions is missing or empty.
            if (useVlsDetails || preferences.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
                if (vehicleDetails.chargeableOptions != null && vehicleDetails.chargeableOptions.length > 0) {
                    stringBuilder.append("<br/>");
                    stringBuilder.append("<strong>");
                    appendResourceAndStrings(context, vehicleLocate_VINDetailsTab_labelChargeableOptions, stringBuilder, "</strong>", " ");
                    stringBuilder.append("<br/>");

                    VinDetailsResponse.ChargeableOptions[] chargeableOptions = vehicleDetails.chargeableOptions;

                    // Chargeable options use their own loop because each entry has separate option
                    // and msrp fields, not one string that appendOptionList could split.
                    stringBuilder.append("<ul style=\"list-style: none;\">");
                    for (VinDetailsResponse.ChargeableOptions chargeableOption : chargeableOptions) {
                        stringBuilder.append("<li>");
                        stringBuilder.append("<strong>");
                        stringBuilder.append((chargeableOption.option));
                        stringBuilder.append("</strong>");
                        stringBuilder.append("<br/>");
                        // Each chargeable option shows its bold name on one line, then the bold
                        // MSRP label, a space-dash-space, and the price; this label is not
                        // upper-cased.
                        stringBuilder.append("<strong>" + context.getString(vehicleLocate_vinDetails_shareMSRPColon) + "</strong>");
                        stringBuilder.append(" - ");
                        stringBuilder.append((chargeableOption.msrp));
                        stringBuilder.append("</li>");
                    }
                    stringBuilder.append("</ul>");
                    stringBuilder.append("<br/>");
                }

                // No-cost options reuse appendOptionList, so every entry must contain the " - "
                // separator.
                if (vehicleDetails.noCostOptions != null && vehicleDetails.noCostOptions.length > 0) {
                    stringBuilder.append("<br/>");
                    stringBuilder.append("<strong>");
                    appendResourceAndStrings(context, vehicleLocate_VINDetailsTab_labelNoCostOptions, stringBuilder, "</strong>", " ");
                    stringBuilder.append("<br/>");
                    appendOptionList(stringBuilder, vehicleDetails.noCostOptions);
                    stringBuilder.append("<br/>");
                }
            }

            // Other options sit outside the VLS or "ca" test, so they are the only split list that
            // the table-based path can show.
            if (vehicleDetails.otherOptions != null && vehicleDetails.otherOptions.length > 0) {
                stringBuilder.append("<br/>");
                stringBuilder.append("<strong>");
                appendResourceAndStrings(context, vehicleLocate_vinDetails_shareOtherOptions, stringBuilder, "</strong>", " ");
                stringBuilder.append("<br/>");
                appendOptionList(stringBuilder, vehicleDetails.otherOptions);
                stringBuilder.append("<br/>");
            }

        }
    }


    /**
     * Writes an unbulleted list in which each entry is split on " - ". The first piece is bold,
     * the separator is put back, and then the second piece follows. For "Code - Name - Extra" the
     * item shows bold "Code", then " - ", then "Name"; any later pieces are dropped. Every entry
     * must contain " - ", because a one-piece split leaves no lines[1] and reading it throws
     * ArrayIndexOutOfBoundsException. A null array or null entry throws NullPointerException.
     */
    public static void appendOptionList(StringBuilder stringBuilder, String[] optionList) {
        stringBuilder.append("<ul style=\"list-style: none;\">");
        for (String line : optionList) {
            stringBuilder.append("<li>");
            stringBuilder.append("<strong>");
            String[] lines = line.split(" - ");
            appendThreeStrings(stringBuilder, lines[0], "</strong>", " - ");
            stringBuilder.append(lines[1]);
            stringBuilder.append("</li>");
        }
        stringBuilder.append("</ul>");
    }

    /**
     * Writes the owning dealer heading, the dealer name, one line per address entry, then phone
     * and fax, each after its label resource. dealerAddress must be non-null for the loop; an
     * empty array just gives no address lines. A null name, phone or fax is appended as the text
     * null.
     */
    public static void appendOwningDealer(VehicleDetails vehicleDetails, StringBuilder stringBuilder, Context context) {
        appendResourceString(context, vehicleLocate_vinDetails_shareOwningDealer, stringBuilder, "<br/>");
        stringBuilder.append(vehicleDetails.dealerName);
        stringBuilder.append("<br/>");
        for (String line : vehicleDetails.dealerAddress) {
            stringBuilder.append(line);
            stringBuilder.append("<br/>");
        }
        appendResourceString(context, vehicleLocate_VINDetailsTab_labelPhoneWithColon, stringBuilder, " ");
        stringBuilder.append(vehicleDetails.dealerPhone);
        stringBuilder.append("<br/>");
        appendResourceString(context, vehicleLocate_vinDetails_shareFaxColon, stringBuilder, " ");
        stringBuilder.append(vehicleDetails.dealerFax);
        stringBuilder.append("<br/>");
    }

    /**
     * Renders an invoice vehicle as labelled lines followed by up to three tables: options,
     * charges (FULL_INVOICE only), and adjustments with totals. The share type controls which
     * price lines and which columns appear. FULL_INVOICE shows every line and the extra invoice
     * column, while EMPLOYEE_PRICING and SUPPLIER_PRICING each add only their own price line and
     * their own total row.
     */
    public static void appendInvoiceDetails(InvoiceVehicle invoiceVehicle, StringBuilder stringBuilder, SessionInfo sessionInfo, Context context, ShareType shareType, AppPreferences preferences) {
        stringBuilder.append("<br/>");
        stringBuilder.append("<br/>");
        // optionType and optionNotes open the block without labels; the notes line is followed by
        // a blank line and the first bold label.
        stringBuilder.append(invoiceVehicle.optionType);
        stringBuilder.append("<br/>");
        appendFourStrings(stringBuilder, invoiceVehicle.optionNotes, "<br/>", "<br/>", "<strong>");
        appendResourceAndStrings(context, vehicleLocate_vinDetails_shareColorColon, stringBuilder, "</strong>", " ");
        appendThreeStrings(stringBuilder, invoiceVehicle.invoicePrice, "<br/>", "<strong>");
        appendResourceAndStrings(context, vehicleLocate_vinDetails_shareTrimColon, stringBuilder, "</strong>", " ");
        appendThreeStrings(stringBuilder, invoiceVehicle.pricingLabelF, "<br/>", "<strong>");
        appendResourceAndStrings(context, vehicleLocate_vinDetails_shareEngineColon, stringBuilder, "</strong>", " ");
        appendThreeStrings(stringBuilder, invoiceVehicle.pricingLabelG, "<br/>", "<strong>");
        stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareTransColon).toUpperCase());
        stringBuilder.append("</strong>");
        stringBuilder.append(" ");
        appendThreeStrings(stringBuilder, invoiceVehicle.pricingLabelH, "<br/>", "<strong>");
        // The MSRP value comes from preferences.vinDetails, not from the invoice. With no
        // preferences or no vinDetails, only a space follows the label.
        appendResourceString(context, vehicleLocate_vinDetails_shareMSRPColon, stringBuilder, "</strong>");
        stringBuilder.append(" " + ((preferences != null && preferences.vinDetails != null) ? preferences.vinDetails.msrp : ""));
        stringBuilder.append("<br/>");
        // The total invoice line appears only for FULL_INVOICE; isNullOrEmpty turns a missing
        // total into an empty string, so the line ends after the label and a space.
        if (shareType == ShareType.FULL_INVOICE) {
            stringBuilder.append("<strong>");
            stringBuilder.append(context.getString(vehicleLocate_invoice_shareInvoiceColonAllCaps));
            stringBuilder.append("</strong>");
            stringBuilder.append(" " + (isNullOrEmpty(invoiceVehicle.invoiceTotalInvoice) ? "" : invoiceVehicle.invoiceTotalInvoice));
            stringBuilder.append("<br/>");
        }

        // Employee price shows for EMPLOYEE_PRICING and FULL_INVOICE, and supplier price for
        // SUPPLIER_PRICING and FULL_INVOICE, so a full invoice lists both. The values are joined
        // with plain string concatenation, so a null price prints as " null".
        if (shareType == ShareType.EMPLOYEE_PRICING || shareType == ShareType.FULL_INVOICE) {
            stringBuilder.append("<strong>");
            stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareEmpPriceColon).toUpperCase());
            stringBuilder.append("</strong>");
            stringBuilder.append(" " + invoiceVehicle.employeePrice);
            stringBuilder.append("<br/>");
        }

        if (shareType == ShareType.SUPPLIER_PRICING || shareType == ShareType.FULL_INVOICE) {
            stringBuilder.append("<strong>");
            stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareSupPriceColon).toUpperCase());
            stringBuilder.append("</strong>");
            stringBuilder.append(" " + invoiceVehicle.supplierPrice);
            stringBuilder.append("<br/>");
        }

        stringBuilder.append("<br/>");
        // The options table tag is written unconditionally and closed after the if, so an invoice
        // with no options still emits an empty table.
        stringBuilder.append("<table class=\"invoice_table\">");

        if (invoiceVehicle.options != null && invoiceVehicle.options.size() > 0) {

            stringBuilder.append("<tr>");
            // The header and every data row add the invoice column under the same FULL_INVOICE
            // test, which keeps the column counts aligned: four columns for full invoices and
            // three otherwise.
            stringBuilder.append("<th scope=\"col\" width = \"15%\">");
            stringBuilder.append(context.getString(vehicleLocate_invoice_shareCodeAllCaps).toUpperCase());
            stringBuilder.append("</th>");
            stringBuilder.append("<th scope=\"col\" >");
            // The description header is passed its closing th and the next column's opening th, so
            // the MSRP header text appended after it lands in its own column.
            appendResourceAndStrings(context, vehicleLocate_invoice_shareDescriptionAllCaps, stringBuilder, "</th>", "<th scope=\"col\" width = \"15%\">");
            stringBuilder.append(context.getString(vehicleLocate_invoice_msrp).toUpperCase());
            stringBuilder.append("</th>");
            if (shareType == ShareType.FULL_INVOICE) {
                stringBuilder.append("<th scope=\"col\" width = \"15%\">");
                stringBuilder.append(context.getString(vehicleLocate_invoice_shareInvoiceAllCaps).toUpperCase());
                stringBuilder.append("</th>");
            }
            stringBuilder.append("</tr>");

            List<InvoiceSummary.OptionLine> optionLines = invoiceVehicle.options;

            for (InvoiceSummary.OptionLine optionLine : optionLines) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<td width = \"15%\">");
                // Each option row puts optionType in the code column, notes in the description
                // column and msrpPrice in the MSRP column. msrpPrice and invoicePrice are appended
                // as they are, not through formatValue.
                appendThreeStrings(stringBuilder, optionLine.optionType, "</td>", "<td>");
                appendThreeStrings(stringBuilder, optionLine.notes, "</td>", "<td width = \"15%\">");
                stringBuilder.append(optionLine.msrpPrice);
                stringBuilder.append("</td>");
                if (shareType == ShareType.FULL_INVOICE) {
                    stringBuilder.append("<td width = \"15%\">");
                    stringBuilder.append(optionLine.invoicePrice);
                    stringBuilder.append("</td>");
                }
                stringBuilder.append("</tr>");
            }
        }

        // Closes the options table and adds two breaks before any charges table.
        appendThreeStrings(stringBuilder, "</table>", "<br/>", "<br/>");

        // The charges table is only for FULL_INVOICE. As with the options table, its tag is
        // written even when the charge list is null or empty, which gives an empty table. Each row
        // has two cells: the code, then the formatted label under the invoice heading.
        if (shareType == ShareType.FULL_INVOICE) {
            stringBuilder.append("<table class=\"invoice_table\">");
            List<InvoiceSummary.Charge> charges = invoiceVehicle.charges;
            if (charges != null && charges.size() > 0) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<th scope=\"col\" >");
                stringBuilder.append(context.getString(vehicleLocate_invoice_shareTitleAllCaps).toUpperCase());
                stringBuilder.append("</th>");

                stringBuilder.append("<th scope=\"col\" width = \"15%\">");
                appendResourceAndStrings(context, vehicleLocate_invoice_shareInvoiceAllCaps, stringBuilder, "</th>", "</tr>");

                for (InvoiceSummary.Charge charge : invoiceVehicle.charges) {
                    stringBuilder.append("<tr>");
                    stringBuilder.append("<td>");
                    appendThreeStrings(stringBuilder, charge.code, "</td>", "<td width = \"15%\">");
                    stringBuilder.append(formatValue(charge.label));
                    stringBuilder.append("</td>");
                    stringBuilder.append("</tr>");
                }
            }
            stringBuilder.append("</table>");
        }

        // Two breaks, then the adjustments table. The table tag is written before the size check,
        // so it appears even with no adjustments; the matching close tag comes at the end of the
        // method.
        appendThreeStrings(stringBuilder, "<br/>", "<br/>", "<table class=\"invoice_table\">");

        List<InvoiceSummary.Adjustment> adjustments = invoiceVehicle.adjustments;
        if (adjustments != null && adjustments.size() > 0) {
            // The first header cell is left blank. The MSRP header follows it, and for
            // FULL_INVOICE the invoice header comes after that.
            appendFourStrings(stringBuilder, "<tr>", "<th scope=\"col\" >", "</th>", "<th scope=\"col\" width = \"15%\">");
            stringBuilder.append(context.getString(vehicleLocate_invoice_msrp).toUpperCase());
            stringBuilder.append("</th>");

            if (shareType == ShareType.FULL_INVOICE) {
                stringBuilder.append("<th scope=\"col\" width = \"15%\">");
                stringBuilder.append(context.getString(vehicleLocate_invoice_shareInvoiceAllCaps).toUpperCase());
                stringBuilder.append("</th>");
            }
            stringBuilder.append("</tr>");
            for (InvoiceSummary.Adjustment adjustment : invoiceVehicle.adjustments) {
                stringBuilder.append("<tr>");
                // Adjustments not marked included appear for every share type; included ones are
                // written only for FULL_INVOICE. For any other share type an included adjustment
                // still emits its tr holding only a space, which is an empty row.
                if (!adjustment.included) {
                    stringBuilder.append("<td>");
                    appendThreeStrings(stringBuilder, adjustment.code, "</td>", "<td width = \"15%\">");
                    // The amount goes under the MSRP column and the label under the invoice
                    // column, each passed through formatValue.
                    stringBuilder.append(formatValue(adjustment.amount));
                    stringBuilder.append("</td>");

                    if (shareType == ShareType.FULL_INVOICE) {
                        stringBuilder.append("<td width = \"15%\">");
                        stringBuilder.append(formatValue(adjustment.label));
                        stringBuilder.append("</td>");
                    }
                } else {
                    if (shareType == ShareType.FULL_INVOICE) {
                        stringBuilder.append("<td>");
                        appendThreeStrings(stringBuilder, adjustment.code, "</td>", "<td width = \"15%\">");
                        stringBuilder.append(formatValue(adjustment.amount));
                        stringBuilder.append("</td>");
                        stringBuilder.append("<td width = \"15%\">");
                        stringBuilder.append(formatValue(adjustment.label));
                        stringBuilder.append("</td>");
                    }
                }
                stringBuilder.append(" ");
                stringBuilder.append("</tr>");
            }

            // The total row always carries the formatted MSRP total, and for FULL_INVOICE it also
            // carries the formatted invoice total in the third column.
            stringBuilder.append("<tr>");
            stringBuilder.append("<td>");
            stringBuilder.append(context.getString(vehicleLocate_invoice_shareTotalAllCaps).toUpperCase());
            stringBuilder.append("</td>");
            stringBuilder.append("<td width = \"15%\">");
            stringBuilder.append(formatValue(invoiceVehicle.invoiceTotalMsrp));
            stringBuilder.append("</td>");
            if (shareType == ShareType.FULL_INVOICE) {

                stringBuilder.append("<td width = \"15%\">");
                stringBuilder.append(formatValue(invoiceVehicle.invoiceTotalInvoice));
                stringBuilder.append("</td>");
            }
            stringBuilder.append("</tr>");

            // The employee and supplier rows are two cells wide. Each is written only for its own
            // share type, which is never FULL_INVOICE, so its width matches the two-column header
            // used outside full invoices.
            if (shareType == ShareType.EMPLOYEE_PRICING) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<td>");
                stringBuilder.append(context.getString(vehicleLocate_invoice_employeePrice).toUpperCase());
                stringBuilder.append("</td>");
                stringBuilder.append("<td width = \"15%\">");
                stringBuilder.append(formatValue(invoiceVehicle.employeePrice));
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            if (shareType == ShareType.SUPPLIER_PRICING) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<td>");
                stringBuilder.append(context.getString(vehicleLocate_invoice_supplierPrice).toUpperCase());
                stringBuilder.append("</td>");
                stringBuilder.append("<td width = \"15%\">");
                stringBuilder.append(formatValue(invoiceVehicle.supplierPrice));
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        // Closes the adjustments table opened before the size check, so open and close tags pair
        // up on every path.
        stringBuilder.append("</table>");
    }

    /**
     * Fills the vin_incentive raw-resource template with String.format. The stylesheet is the
     * first argument, followed in a fixed order by delivery date, zip, combined cash, VIN,
     * delivery option, term, mileage and rate fields, inventory status, top-of-the-deal details,
     * tax and fee flags, the stacked incentive rows and the disclaimer. vehicleInfo must be an
     * IncentiveVehicle, and request and terms must be non-null. If either resource fails to load
     * or is empty, an empty string is returned.
     */
    public static String buildIncentivesHtml(VehicleInfo vehicleInfo, Context context, VinIncentivesRequest request, IncentiveTerms terms, DeliveryTypes deliveryTypes, InventoryStatuses statuses
            , Locale locale) {
        IncentiveVehicle vehicle = (IncentiveVehicle) vehicleInfo;
        // Locals start empty so that a failed read leaves them empty, and the guard below then
        // returns an empty string instead of a partly filled page.
        String html = "";
        String css = "";
        String formattedValue = "";
        try {
            html = readRawResource(context, vin_incentive);
            css = readRawResource(context, vin_incentive_style);
        } catch (IOException e) {
            // The failure is logged under the tag "error" and the method carries on to the
            // emptiness check.
            Log.e("error", e.getLocalizedMessage());
        }

        if (!isNullOrEmpty(html) && !isNullOrEmpty(css)) {

            // formatDate turns the request's yyyy-MM-dd delivery date into MM/dd/yyyy. A null or
            // empty date yields today's date, and an unparseable one yields an empty string.
            String formattedDate = formatDate(request.deliveryDate);
            String formattedZip = request.zip;
            String topDealStackableCash = "";
            // When there is stackable cash, its numeric value is added to the top deal's cash
            // value and the sum is formatted as currency for the given locale; for example, 500.0
            // plus 1000.0 gives 1500.0, shown as $1,500.00 under Locale.US. Without stackable
            // cash, the top deal's own formatted cash is used unchanged.
            if (!isNullOrEmpty(vehicle.getStackableCash(locale))) {
                double stackableAmount = vehicle.getStackableCashDouble();
                double topOfTheDealAmount = vehicle.getTopOfTheDeal().getCashValue();
                double amount = stackableAmount + topOfTheDealAmount;
                topDealStackableCash = NumberFormat.getCurrencyInstance(locale).format(amount);
            } else {
                topDealStackableCash = newStringBuilder("").append(vehicle.getTopOfTheDeal().formatCash(locale)).toString();
            }
            String vin = request.vin;

            String deliveryOption = "";
            // The request's delivery type is matched case-insensitively against each known type's
            // value, and the first match's human-readable text is used. A null list, an empty
            // list, no match, or a null request value leaves the option empty, since
            // equalsIgnoreCase(null) returns false.
            if (deliveryTypes != null && deliveryTypes.getCount() > 0) {
                for (DeliveryType type : deliveryTypes.getDeliveryTypes()) {
                    if (type.getValue().equalsIgnoreCase(request.deliveryType)) {
                        deliveryOption = type.getHumanReadableValue();
                        break;
                    }
                }
            }

            // Term and mileage come straight from the caller's IncentiveTerms; the ranges and the
            // interest rate come from the vehicle and its top deal.
            String purchaseFinanceTermRange = vehicle.getComparableTermRange();
            String customersPreferredTerm = terms.term;
            String customersPreferredMileage = terms.mileage;
            String customersPreferredInterestRate = vehicle.getTopOfTheDeal().formatInterestRate();

            String inventoryStatus = "";
            // Inventory status is resolved the same way as the delivery option: first
            // case-insensitive match wins, and the fallback is an empty string.
            if (statuses != null && statuses.getCount() > 0) {
                for (InventoryStatus type : statuses.getInventoryStatuses()) {
                    if (type.getValue().equalsIgnoreCase(request.inventoryStatus)) {
                        inventoryStatus = type.getHumanReadableValue();
                        break;
                    }
                }
            }
            String leaseFinanceTermRange = vehicle.getTopOfTheDeal().formatResidualRate();
            String topDealAmount = vehicle.getTopOfTheDeal().formatCash(locale);
            String stackableAmountPrice = vehicle.getStackableCash(locale);
            String topDealTierCode = vehicle.getTopOfTheDeal().code;
            String topDealAmountText = vehicle.getTopOfTheDeal().amount;
            String downpayment = vehicle.getTopOfTheDeal().getDownPayment();
            String monthlyPayment = vehicle.getTopOfTheDeal().getMonthlyPayment();
            String topDealTerm = vehicle.getTopOfTheDeal().getTermRange();
            String topDealStartDate = vehicle.getTopOfTheDeal().beginDate;
            // Expiration date and end date are both formatDate of the same endDate, so those two
            // template slots always show the same text. The begin date, by contrast, is passed
            // through unformatted.
            String expirationDate = formatDate(vehicle.getTopOfTheDeal().endDate);
            String endDate = formatDate(vehicle.getTopOfTheDeal().endDate);
            String topDealRevision = vehicle.getTopOfTheDeal().revision;
            // The tax and fee flags become the localized yes or no resource strings.
            String taxInclusion = context.getString(vehicle.getTopOfTheDeal().subjectToTax ? common_yesUpperCase : common_noUpperCase);
            String feesInclusion = context.getString(vehicle.getTopOfTheDeal().feesIncluded ? common_yesUpperCase : common_noUpperCase);
            // Each stackable incentive becomes one row of ten cells. In order they are: formatted
            // cash, code, amount, term range, begin date, formatted end date, raw end date,
            // revision, tax flag and first-month-waived flag. Rows for incentives flagged as
            // disclaimers get the id "disclaimer" so the template's CSS can style them apart. The
            // rows are collected in their own builder and passed to the template as a single
            // argument.
            StringBuilder tableStringBuilder = new StringBuilder();
            for (Incentive incentive : vehicle.getStackableIncentives()) {
                if (incentive.disclaimer)
                    tableStringBuilder.append("<tr id=\"disclaimer\">");
                else
                    tableStringBuilder.append("<tr>");

                tableStringBuilder.append("<td>");
                tableStringBuilder.append(incentive.formatCash(locale));
                tableStringBuilder.append("</td>");

                tableStringBuilder.append("<td>");
                appendThreeStrings(tableStringBuilder, incentive.code, "</td>", "<td>");
                tableStringBuilder.append(incentive.amount);
                tableStringBuilder.append("</td>");

                tableStringBuilder.append("<td>");
                tableStringBuilder.append(incentive.getTermRange());
                tableStringBuilder.append("</td>");

                tableStringBuilder.append("<td>");
                // The begin date is written as received. The end date is written twice in adjacent
                // cells, once through formatDate and once raw.
                appendThreeStrings(tableStringBuilder, incentive.beginDate, "</td>", "<td>");
                tableStringBuilder.append(formatDate(incentive.endDate));
                tableStringBuilder.append("</td>");

                tableStringBuilder.append("<td>");
                appendThreeStrings(tableStringBuilder, incentive.endDate, "</td>", "<td>");
                appendThreeStrings(tableStringBuilder, incentive.revision, "</td>", "<td>");
                appendResourceAndStrings(context, incentive.subjectToTax ? common_yesUpperCase : common_noUpperCase, tableStringBuilder, "</td>", "<td>");
                // The final call is given the row's closing tag instead of another opening cell,
                // which ends the row after the waived flag.
                appendResourceAndStrings(context, incentive.getComparableIsFirstMonthWaived() ? common_yesUpperCase : common_noUpperCase, tableStringBuilder, "</td>", "</tr>");
            }

            // Twenty-seven arguments are passed, and the template's nth specifier receives the nth
            // argument, from the stylesheet first to the disclaimer text last. Formatter ignores
            // surplus arguments but throws MissingFormatArgumentException if the template asks for
            // more. Any literal percent sign in the template must be written as %%.
            formattedValue = String.format(html, css, formattedDate, formattedZip, topDealStackableCash, vin, deliveryOption, purchaseFinanceTermRange, customersPreferredTerm, customersPreferredMileage
                    , customersPreferredInterestRate, inventoryStatus, leaseFinanceTermRange, topDealAmount, stackableAmountPrice, topDealTierCode, topDealAmountText, downpayment, monthlyPayment, topDealTerm
                    , topDealStartDate, expirationDate, endDate, topDealRevision, taxInclusion, feesInclusion, tableStringBuilder.toString(), context.getString(vehicleLocate_vinIncentives_shareDisclaimerText));
        }
        // Empty when a resource could not be read or was empty; otherwise the filled template.
        return formattedValue;
    }

    /**
     * Converts a yyyy-MM-dd string to MM/dd/yyyy using the default locale. Null or empty input is
     * replaced by the current date, so the result is today's date rather than blank. Input the
     * parser rejects prints its stack trace and returns an empty string. Parsing is lenient and
     * only needs a matching prefix, so trailing text such as a time part is ignored and
     * out-of-range fields roll over instead of failing. New formatter instances are made on each
     * call, so no formatter is shared between threads.
     */
    public static String formatDate(String date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
        Date parsed = null;
        if (isNullOrEmpty(date)) {
            parsed = new Date();
        } else {
            try {
                parsed = sdf1.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String formatted = "";
        if (parsed != null) {
            formatted = sdf2.format(parsed);
        }
        return formatted;
    }

    /**
     * Builds a short HTML fragment, with no html or body wrapper, summarizing title, VIN, stock
     * number and prices for one vehicle. The literal markers "scd_placeholder" and "scd_seperator"
     * are written into the text as they stand and are not replaced here. Which pricing appears
     * depends on the static useVlsDetails, which holds the value from the latest
     * buildVinDetailsHtml call. The invoice path writes option type, notes, MSRP and the price
     * lines chosen by share type.
     */
    public static String buildPricingHtml(ShareType shareType, VehicleInfo vehicleInfo, Context context, UserType userRole, AppPreferences preferences) {
        StringBuilder stringBuilder = new StringBuilder();
        if (vehicleInfo instanceof VehicleDetails) {
            VehicleDetails vehicleDetails = (VehicleDetails) vehicleInfo;
            // Title and VIN are separated by a break; the stock number, when shown, follows the
            // VIN with no separator added here.
            stringBuilder.append(vehicleDetails.title);
            stringBuilder.append("<br/>");
            stringBuilder.append(vehicleDetails.vin);

            String vehicleDetailsStockNumber = vehicleDetails.stockNumber;

            // The stock number is dropped when, after strong and br tags and spaces are stripped,
            // it equals the stock-number label alone, or when it contains "N/A". stockNumber must
            // be non-null, since isStockNumber calls replaceAll on it.
            if (!isStockNumber(context, vehicleDetailsStockNumber)) {
                if (!vehicleDetailsStockNumber.contains("N/A")) {
                    stringBuilder.append(vehicleDetailsStockNumber);
                }
            }

            // First case: with the VLS flag off, for standard or MSRP-only sharing, with non-empty
            // MSRP text and no gcPricing, the MSRP text is written. It is followed by a blank
            // line, the placeholder marker and the table header resource. Unlike
            // appendVehicleDetails, this test does not look at the "ca" session key.
            if (!useVlsDetails && (shareType == ShareType.STANDARD_PRICING || shareType == ShareType.MSRP_ONLY) &&
                    vehicleDetails.msrpText != null && !vehicleDetails.msrpText.isEmpty() && vehicleDetails.gcPricing == null) {
                stringBuilder.append(vehicleDetails.msrpText);
                stringBuilder.append("<br/>");
                stringBuilder.append("<br/>");
                stringBuilder.append("scd_placeholder");
                stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareVIVPTableHeader) + "<br/><br/>");
            } else if (vehicleDetails.gcPricing == null && vehicleDetails.employeePricing == null && vehicleDetails.supplierPricing == null) {
                appendThreeStrings(stringBuilder, vehicleDetails.msrpText, "<br/>", "<br/>");
                if (shareType == ShareType.EMPLOYEE_PRICING) {
                    appendThreeStrings(stringBuilder, vehicleDetails.employeePriceText, "<br/>", "<br/>");
                }
                if (shareType == ShareType.SUPPLIER_PRICING) {
                    appendThreeStrings(stringBuilder, vehicleDetails.supplierPriceText, "<br/>", "<br/>");
                }
                stringBuilder.append("scd_placeholder");
            }

            // Structured price lines are added only when the VLS flag is off and the session key
            // is not "ca". copyPricing fills a VehiclePricing for the share type, and
            // appendPriceLines then prints one line for each non-null summary total.
            if (!useVlsDetails && !preferences.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
                VehiclePricing vehiclePricingToDisplay = new VehiclePricing();
                copyPricing(vehiclePricingToDisplay, vehicleDetails, shareType);

                if (shareType == ShareType.EMPLOYEE_PRICING) {
                    // For employee sharing, a break, the marker and the separator marker always
                    // come first. The table header appears only when employeePricing exists;
                    // without it, appendPriceLines receives an unfilled VehiclePricing.
                    appendThreeStrings(stringBuilder, "<br/>", "scd_placeholder", "scd_seperator");
                    if (vehicleDetails.employeePricing != null) {
                        stringBuilder.append("<br/>");
                        stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareVIVPTableHeader) + "<br/><br/>");
                    }
                    appendPriceLines(vehiclePricingToDisplay, stringBuilder);
                }

                // Supplier sharing follows the employee pattern exactly, with the header shown
                // only when supplierPricing exists.
                if (shareType == ShareType.SUPPLIER_PRICING) {
                    appendThreeStrings(stringBuilder, "<br/>", "scd_placeholder", "scd_seperator");
                    if (vehicleDetails.supplierPricing != null) {
                        stringBuilder.append("<br/>");
                        stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareVIVPTableHeader) + "<br/><br/>");
                    }
                    appendPriceLines(vehiclePricingToDisplay, stringBuilder);
                }

                // For standard and MSRP-only sharing, the break, markers and header appear only
                // when gcPricing exists, while appendPriceLines runs either way.
                if (shareType == ShareType.STANDARD_PRICING || shareType == ShareType.MSRP_ONLY) {
                    if (vehicleDetails.gcPricing != null) {
                        stringBuilder.append("<br/>");
                        stringBuilder.append("scd_placeholder");
                        stringBuilder.append("scd_seperator");
                        stringBuilder.append("<br/>");
                        stringBuilder.append(context.getString(vehicleLocate_vinDetails_shareVIVPTableHeader) + "<br/><br/>");
                    }
                    appendPriceLines(vehiclePricingToDisplay, stringBuilder);
                }
            }

            // For GM_FAMILY_FIRST users the owning dealer block follows the prices, preceded by a
            // break.
            if (userRole == UserType.GM_FAMILY_FIRST) {
                stringBuilder.append("<br/>");
                appendOwningDealer(vehicleDetails, stringBuilder, context);
            }
        } else {
            // Any VehicleInfo that is not a VehicleDetails is cast to InvoiceVehicle, so other
            // subtypes raise ClassCastException.
            InvoiceVehicle invoiceVehicle = (InvoiceVehicle) vehicleInfo;

            stringBuilder.append(invoiceVehicle.optionType);
            stringBuilder.append("<br/>");
            stringBuilder.append(invoiceVehicle.optionNotes);
            stringBuilder.append("<br/>");

            // MSRP prefers the invoice's own total when it is non-empty. Otherwise it falls back
            // to preferences.vinDetails.msrp, and then to an empty string when preferences or
            // vinDetails is null.
            String msrp = (preferences != null && preferences.vinDetails != null) ? preferences.vinDetails.msrp : "";
            StringBuilder msrpBuilder = newStringBuilder("<strong>");
            appendResourceAndStrings(context, vehicleLocate_vinDetails_shareMSRPColon, msrpBuilder, "</strong>", " ");
            stringBuilder.append(msrpBuilder.append(!isNullOrEmpty(invoiceVehicle.invoiceTotalMsrp) ? invoiceVehicle.invoiceTotalMsrp : msrp).toString());

            stringBuilder.append("<br/>");

            if (shareType == ShareType.FULL_INVOICE) {
                // FULL_INVOICE adds the invoice total line; an empty total leaves only the label
                // and its trailing space.
                StringBuilder invoiceBuilder = newStringBuilder("<strong>");
                appendResourceAndStrings(context, vehicleLocate_invoice_shareInvoiceColonAllCaps, invoiceBuilder, "</strong>", " ");
                stringBuilder.append(invoiceBuilder.append(!isNullOrEmpty(invoiceVehicle.invoiceTotalInvoice) ? invoiceVehicle.invoiceTotalInvoice : "").toString());
                stringBuilder.append("<br/>");
            }

            if (shareType == ShareType.EMPLOYEE_PRICING || shareType == ShareType.FULL_INVOICE) {
                // Employee and supplier lines show N/A only when formatValue of the price returns
                // exactly one space; otherwise the raw price string is appended, not the
                // formatValue result.
                stringBuilder.append(newStringBuilder("<strong>")
                        .append(context.getString(vehicleLocate_vinDetails_shareEmpPriceColon).toUpperCase())
                        .append("</strong>")
                        .append(" ")
                        .append(formatValue(invoiceVehicle.employeePrice).equalsIgnoreCase(" ") ? "N/A" : invoiceVehicle.employeePrice)
                        .toString());
                stringBuilder.append("<br/>");
            }

            if (shareType == ShareType.SUPPLIER_PRICING || shareType == ShareType.FULL_INVOICE) {
                stringBuilder.append(newStringBuilder("<strong>")
                        .append(context.getString(vehicleLocate_vinDetails_shareSupPriceColon).toUpperCase())
                        .append("</strong>")
                        .append(" ")
                        .append(formatValue(invoiceVehicle.supplierPrice).equalsIgnoreCase(" ") ? "N/A" : invoiceVehicle.supplierPrice)
                        .toString());
                stringBuilder.append("<br/>");
            }

            // The invoice path ends with a break and the placeholder marker, as the VehicleDetails
            // cases above do.
            stringBuilder.append("<br/>");
            stringBuilder.append("scd_placeholder");
        }

        return stringBuilder.toString();
    }

    /**
     * Appends one line for each non-null summary field, in a fixed order of fourteen totals from
     * the standard vehicle price down to the total discount and cash allowance. Each line is a
     * bold label with ": " followed by the amount and two breaks. Itemized lists such as options,
     * accessories and dealer fees, and the employee and supplier program prices, are not printed
     * here. A field whose amount is empty still gives a line with only its label. Returns the
     * builder passed in.
     */
    public static StringBuilder appendPriceLines(VehiclePricing vehiclePricingToDisplay, StringBuilder stringBuilder) {
        if (vehiclePricingToDisplay.standardVehiclePrice != null) {
            // Each line is assembled in its own builder starting at the bold tag, then handed to
            // appendAndCopy together with its amount, the two breaks and the target builder.
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.standardVehiclePrice.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.standardVehiclePrice.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalVehicleAndOptionsPrice != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalVehicleAndOptionsPrice.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalVehicleAndOptionsPrice.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalVehiclePrice != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalVehiclePrice.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalVehiclePrice.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.baseDealerFeaturedPrice != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.baseDealerFeaturedPrice.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.baseDealerFeaturedPrice.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalDealerAccessories != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalDealerAccessories.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalDealerAccessories.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalDealerUplifts != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalDealerUplifts.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalDealerUplifts.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalDealerAddOns != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalDealerAddOns.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalDealerAddOns.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalDealerIncentives != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalDealerIncentives.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalDealerIncentives.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalDealerFeaturedPrice != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalDealerFeaturedPrice.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalDealerFeaturedPrice.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalCashAllowances != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalCashAllowances.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalCashAllowances.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.netPrice != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.netPrice.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.netPrice.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalDealerFees != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalDealerFees.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalDealerFees.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.netPriceWithDealerFees != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.netPriceWithDealerFees.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.netPriceWithDealerFees.amount, "<br/><br/>", stringBuilder);
        }

        if (vehiclePricingToDisplay.totalGMDiscountAndCashAllowance != null) {
            StringBuilder lineBuilder = newStringBuilder("<b>");
            appendThreeStrings(lineBuilder, vehiclePricingToDisplay.totalGMDiscountAndCashAllowance.label, ": ", "</b> ");
            appendAndCopy(lineBuilder, vehiclePricingToDisplay.totalGMDiscountAndCashAllowance.amount, "<br/><br/>", stringBuilder);
        }

        return stringBuilder;
    }

    /**
     * Draws the full pricing breakdown as one table with inline styles, one row per present field,
     * in a fixed order. The order runs from standard price, options and totals, destination,
     * package savings and dealer prices, through employee and supplier programs, dealer
     * accessories, uplifts, add-ons, incentives and IOMs, to cash allowances, net price, dealer
     * fees and final totals. A row is written whenever its field is non-null, even if its amount
     * is empty. Returns the builder passed in, after closing the table and adding a break.
     */
    public static StringBuilder appendPricingTable(VehiclePricing vehiclePricingToDisplay, StringBuilder stringBuilder, Context context) {
        //START APPENDING PRICES
        stringBuilder.append("<table style=\"width:100%%; border:1px solid #DFDFDF; border-collapse:collapse; cellpadding:0; cellspacing:0\">");

        // A rule used throughout: a row gets the bottom border string only when each field named
        // in its test is non-null and blank, meaning an empty amount or a zero-length list. A null
        // field in the test makes it fail and keeps the border off. Here the standard price takes
        // the border when options is empty and both option totals are present with empty amounts.
        if (vehiclePricingToDisplay.getStandardVehiclePrice() != null) {
            String standardPriceString = "";
            if (vehiclePricingToDisplay.getOptions() != null && vehiclePricingToDisplay.getTotalOptionsPrice() != null && vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice() != null
                    && vehiclePricingToDisplay.getOptions().length == 0 && vehiclePricingToDisplay.getTotalOptionsPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice().amount.isEmpty()) {
                standardPriceString = "border-bottom:1px solid #DFDFDF; ";
            }
            // The same border string goes into both the label cell and the amount cell, so both
            // sides of the row share the line.
            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", standardPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getStandardVehiclePrice().label, "</b> </td><td style=\"", standardPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getStandardVehiclePrice().amount, "</b> </td>", stringBuilder, "</tr>");
        }

        // The options block writes an italic heading row with an empty amount cell, one row per
        // option, and then the total options row. Each option row indents its label with three
        // non-breaking spaces and shows its amount unbolded.
        if (vehiclePricingToDisplay.getOptions() != null && vehiclePricingToDisplay.getOptions().length > 0) {
            stringBuilder.append("<tr style=\"background-color:white\">");
            stringBuilder.append("<td style=\"border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><i>" + context.getString(vehicleLocate_detailedPricing_optionsColon) + "</i></td>");
            stringBuilder.append("<td style=\"border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"></td><br/>");
            stringBuilder.append("</tr>");
            for (int i = 0; i < vehiclePricingToDisplay.getOptions().length; i++) {
                stringBuilder.append("<tr style=\"background-color:white\">");
                stringBuilder.append("<td style=\"border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">&nbsp;&nbsp;&nbsp;" + vehiclePricingToDisplay.getOptions()[i].label + "</td>" + "<td style=\"border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">" + vehiclePricingToDisplay.getOptions()[i].amount + "</td>");
                stringBuilder.append("</tr>");
            }

            // Total options takes the border only when totalVehicleAndOptionsPrice is present with
            // an empty amount. It sits inside the options check, so it is drawn only when at least
            // one option exists.
            if (vehiclePricingToDisplay.getTotalOptionsPrice() != null) {
                String totalOptionsString = "";
                if (vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice() != null && vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice().amount.isEmpty()) {
                    totalOptionsString = "border-bottom:1px solid #DFDFDF; ";
                }
                stringBuilder.append("<tr style=\"background-color:white\">");
                stringBuilder.append("<td style=\"" + totalOptionsString + "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");
                StringBuilder cellBuilder = new StringBuilder();
                cellBuilder.append("<b>");
                appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalOptionsPrice().label, "</b> </td><td style=\"", totalOptionsString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

                appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalOptionsPrice().amount, "</b> </td>", stringBuilder, "</tr>");
            }
        }

        // The vehicle-plus-options total always draws a bottom border on both cells, with no
        // look-ahead test.
        if (vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice() != null) {
            stringBuilder.append("<tr style=\"background-color:white\">");
            appendAndCopyWithSuffix(new StringBuilder().append("<td style=\"border-bottom:1px solid #DFDFDF; border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>").append(vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice().label).append("</b> </td><td style=\"border-bottom:1px solid #DFDFDF; border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>"), vehiclePricingToDisplay.getTotalVehicleAndOptionsPrice().amount, "</b> </td>", stringBuilder, "</tr>");
        }

        // The destination charge's test needs all five following price fields to be non-null with
        // empty amounts: total before package savings, package discount, total vehicle price,
        // dealer price and base dealer featured price. With all five present and amounts "", the
        // border is drawn; if packageDiscount is null, the test fails and no border is drawn.
        if (vehiclePricingToDisplay.getDestinationCharge() != null) {
            String destinationChargeString = "";
            if (vehiclePricingToDisplay.getTotalBeforePackageSavings() != null && vehiclePricingToDisplay.getPackageDiscount() != null && vehiclePricingToDisplay.getTotalVehiclePrice() != null
                    && vehiclePricingToDisplay.getDealerPrice() != null && vehiclePricingToDisplay.getBaseDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getTotalBeforePackageSavings().amount.isEmpty() && vehiclePricingToDisplay.getPackageDiscount().amount.isEmpty()
                    && vehiclePricingToDisplay.getTotalVehiclePrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getBaseDealerFeaturedPrice().amount.isEmpty()) {
                destinationChargeString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", destinationChargeString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getDestinationCharge().label, "</td><td style=\"", destinationChargeString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getDestinationCharge().amount, "</td>", stringBuilder, "</tr>");
        }

        // Each later single-price row repeats that test minus itself, so the chain shortens. Total
        // before package savings checks four fields, package discount three, total vehicle price
        // two and dealer price one.
        if (vehiclePricingToDisplay.getTotalBeforePackageSavings() != null) {
            String totalBeforePackageSavingsString = "";
            if (vehiclePricingToDisplay.getPackageDiscount() != null && vehiclePricingToDisplay.getTotalVehiclePrice() != null && vehiclePricingToDisplay.getDealerPrice() != null
                    && vehiclePricingToDisplay.getBaseDealerFeaturedPrice() != null && vehiclePricingToDisplay.getPackageDiscount().amount.isEmpty()
                    && vehiclePricingToDisplay.getTotalVehiclePrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getBaseDealerFeaturedPrice().amount.isEmpty()) {
                totalBeforePackageSavingsString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalBeforePackageSavingsString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalBeforePackageSavings().label, "</b></td><td style=\"", totalBeforePackageSavingsString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalBeforePackageSavings().amount, "</b></td>", stringBuilder, "</tr>");
        }

        if (vehiclePricingToDisplay.getPackageDiscount() != null) {
            String packageDiscountString = "";
            if (vehiclePricingToDisplay.getTotalVehiclePrice() != null && vehiclePricingToDisplay.getDealerPrice() != null && vehiclePricingToDisplay.getBaseDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getTotalVehiclePrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getBaseDealerFeaturedPrice().amount.isEmpty()) {
                packageDiscountString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", packageDiscountString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getPackageDiscount().label, "</td><td style=\"", packageDiscountString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getPackageDiscount().amount, "</td>", stringBuilder, "</tr>");
        }

        if (vehiclePricingToDisplay.getTotalVehiclePrice() != null) {
            String totalVehiclePriceString = "";
            if (vehiclePricingToDisplay.getDealerPrice() != null && vehiclePricingToDisplay.getBaseDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getDealerPrice().amount.isEmpty() && vehiclePricingToDisplay.getBaseDealerFeaturedPrice().amount.isEmpty()) {
                totalVehiclePriceString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalVehiclePriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalVehiclePrice().label, "</b></td><td style=\"", totalVehiclePriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalVehiclePrice().amount, "</b></td>", stringBuilder, "</tr>");
        }

        if (vehiclePricingToDisplay.getDealerPrice() != null) {
            String dealerPriceString = "";
            if (vehiclePricingToDisplay.getBaseDealerFeaturedPrice() != null && vehiclePricingToDisplay.getBaseDealerFeaturedPrice().amount.isEmpty()) {
                dealerPriceString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", dealerPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getDealerPrice().label, "</td><td style=\"", dealerPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getDealerPrice().amount, "</td>", stringBuilder, "</tr>");
        }

        // Base dealer featured price, like the vehicle-plus-options total, always draws its bottom
        // border.
        if (vehiclePricingToDisplay.getBaseDealerFeaturedPrice() != null) {
            stringBuilder.append("<tr style=\"background-color:white\">");
            appendAndCopyWithSuffix(new StringBuilder().append("<td style=\"border-bottom:1px solid #DFDFDF; border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">").append(vehiclePricingToDisplay.getBaseDealerFeaturedPrice().label).append("</td><td style=\"border-bottom:1px solid #DFDFDF; border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">"), vehiclePricingToDisplay.getBaseDealerFeaturedPrice().amount, "</td>", stringBuilder, "</tr>");
        }

        // The employee price test needs every dealer list and total after it, the featured price,
        // IOMs, cash allowances, net price and dealer fees all to be present and blank. The
        // supplier price block below repeats the identical test.
        if (vehiclePricingToDisplay.getEmployeePrice() != null) {
            String employeePriceString = "";
            if (vehiclePricingToDisplay.getDealerAccessories() != null && vehiclePricingToDisplay.getTotalDealerAccessories() != null && vehiclePricingToDisplay.getDealerUplifts() != null
                    && vehiclePricingToDisplay.getTotalDealerUplifts() != null && vehiclePricingToDisplay.getDealerAddOns() != null && vehiclePricingToDisplay.getTotalDealerAddOns() != null
                    && vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null
                    && vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getDealerAccessories().length == 0
                    && vehiclePricingToDisplay.getTotalDealerAccessories().amount.isEmpty() && vehiclePricingToDisplay.getDealerUplifts().length == 0
                    && vehiclePricingToDisplay.getTotalDealerUplifts().amount.isEmpty() && vehiclePricingToDisplay.getDealerAddOns().length == 0
                    && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty() && vehiclePricingToDisplay.getDealerIncentives().length == 0
                    && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty() && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getIoms().length == 0 && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty()
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                employeePriceString = "border-bottom:1px solid #DFDFDF; ";
            }
            String employeePriceRowString;
            // When expirationDate is non-null but empty, the program row itself ends the block and
            // takes the border and 5px bottom padding. Otherwise it gets no border and 0px
            // padding; if the date has text, a second row with the bold expiration label takes the
            // border instead. A null expirationDate gives no border on either row and no
            // expiration row.
            if (vehiclePricingToDisplay.getEmployeePrice().expirationDate != null && vehiclePricingToDisplay.getEmployeePrice().expirationDate.isEmpty()) {
                employeePriceRowString = employeePriceString;
            } else {
                employeePriceRowString = "";
            }
            String employeePricePadding;
            if (vehiclePricingToDisplay.getEmployeePrice().expirationDate != null && vehiclePricingToDisplay.getEmployeePrice().expirationDate.isEmpty()) {
                employeePricePadding = "padding-bottom:5px; ";
            } else {
                employeePricePadding = "padding-bottom:0px; ";
            }
            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", employeePriceRowString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-left:5px; padding-top:5px;");
            cellBuilder.append(employeePricePadding);
            cellBuilder.append("padding-right:30px\">");
            // The label cell reads programId, a hyphen, revision, the localized colon-with-space
            // resource, then the label. So programId "P1", revision "2" and label "Discount" come
            // out as "P1-2", the colon resource, and "Discount".
            cellBuilder.append(vehiclePricingToDisplay.getEmployeePrice().programId);
            cellBuilder.append("-");
            cellBuilder.append(vehiclePricingToDisplay.getEmployeePrice().revision);
            cellBuilder.append(context.getString(common_colonWithSpace));
            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getEmployeePrice().label, "</td><td style=\"", employeePriceRowString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-right:5px; padding-top:5px;");
            // The amount cell's style is finished with the same bottom padding as the label cell
            // before the amount is added, so both cells keep the same height.
            appendAndCopyWithSuffix(cellBuilder.append(employeePricePadding).append("padding-left:15px\">"), vehiclePricingToDisplay.getEmployeePrice().amount, "</td>", stringBuilder, "</tr>");
            if (vehiclePricingToDisplay.getEmployeePrice().expirationDate != null && !vehiclePricingToDisplay.getEmployeePrice().expirationDate.isEmpty()) {
                stringBuilder.append(appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", employeePriceString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:5px; padding-bottom:5px; padding-left:5px; padding-right:30px\"><b>")
                        .append(context.getString(vehicleLocate_detailedPricing_expirationColon))
                        .append(vehiclePricingToDisplay.getEmployeePrice().expirationDate).append("</b></td><td style=\"").append(employeePriceString)
                        .append("border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:5px; padding-bottom:5px; padding-right:5px; padding-left:15px\"></td>")
                        .toString());
                stringBuilder.append("</tr>");
            }
        }

        // Supplier price mirrors the employee price block exactly, using the supplier program's
        // fields with the same border, padding and expiration-row rules.
        if (vehiclePricingToDisplay.getSupplierPrice() != null) {
            String supplierPriceString = "";
            if (vehiclePricingToDisplay.getDealerAccessories() != null && vehiclePricingToDisplay.getTotalDealerAccessories() != null && vehiclePricingToDisplay.getDealerUplifts() != null
                    && vehiclePricingToDisplay.getTotalDealerUplifts() != null && vehiclePricingToDisplay.getDealerAddOns() != null && vehiclePricingToDisplay.getTotalDealerAddOns() != null
                    && vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null
                    && vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getDealerAccessories().length == 0
                    && vehiclePricingToDisplay.getTotalDealerAccessories().amount.isEmpty() && vehiclePricingToDisplay.getDealerUplifts().length == 0
                    && vehiclePricingToDisplay.getTotalDealerUplifts().amount.isEmpty() && vehiclePricingToDisplay.getDealerAddOns().length == 0
                    && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty() && vehiclePricingToDisplay.getDealerIncentives().length == 0
                    && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty() && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getIoms().length == 0 && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty()
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                supplierPriceString = "border-bottom:1px solid #DFDFDF; ";
            }
            String supplierPriceRowString;
            if (vehiclePricingToDisplay.getSupplierPrice().expirationDate != null && vehiclePricingToDisplay.getSupplierPrice().expirationDate.isEmpty()) {
                supplierPriceRowString = supplierPriceString;
            } else {
                supplierPriceRowString = "";
            }
            String supplierPricePadding;
            if (vehiclePricingToDisplay.getSupplierPrice().expirationDate != null && vehiclePricingToDisplay.getSupplierPrice().expirationDate.isEmpty()) {
                supplierPricePadding = "padding-bottom:5px; ";
            } else {
                supplierPricePadding = "padding-bottom:0px; ";
            }
            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", supplierPriceRowString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-left:5px; padding-top:5px;");
            cellBuilder.append(supplierPricePadding);
            cellBuilder.append("padding-right:30px\">");
            cellBuilder.append(vehiclePricingToDisplay.getSupplierPrice().programId);
            cellBuilder.append("-");
            cellBuilder.append(vehiclePricingToDisplay.getSupplierPrice().revision);
            cellBuilder.append(context.getString(common_colonWithSpace));
            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getSupplierPrice().label, "</td><td style=\"", supplierPriceRowString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-right:5px; padding-top:5px;");
            appendAndCopyWithSuffix(cellBuilder.append(supplierPricePadding).append("padding-left:15px\">"), vehiclePricingToDisplay.getSupplierPrice().amount, "</td>", stringBuilder, "</tr>");
            if (vehiclePricingToDisplay.getSupplierPrice().expirationDate != null && !vehiclePricingToDisplay.getSupplierPrice().expirationDate.isEmpty()) {
                stringBuilder.append(appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", supplierPriceString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:5px; padding-bottom:5px; padding-left:5px; padding-right:30px\"><b>")
                        .append(context.getString(vehicleLocate_detailedPricing_expirationColon))
                        .append(vehiclePricingToDisplay.getSupplierPrice().expirationDate).append("</b></td><td style=\"").append(supplierPriceString)
                        .append("border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:5px; padding-bottom:5px; padding-right:5px; padding-left:15px\"></td>")
                        .toString());
                stringBuilder.append("</tr>");
            }
        }

        // Dealer accessories: only the final accessory row can take the border, and only when the
        // accessories total and every later section are present and blank.
        if (vehiclePricingToDisplay.getDealerAccessories() != null && vehiclePricingToDisplay.getDealerAccessories().length > 0) {
            String dealerAccessoriesString = "";
            if (vehiclePricingToDisplay.getTotalDealerAccessories() != null && vehiclePricingToDisplay.getDealerUplifts() != null && vehiclePricingToDisplay.getTotalDealerUplifts() != null
                    && vehiclePricingToDisplay.getDealerAddOns() != null && vehiclePricingToDisplay.getTotalDealerAddOns() != null && vehiclePricingToDisplay.getDealerIncentives() != null
                    && vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null && vehiclePricingToDisplay.getIoms() != null
                    && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getTotalDealerAccessories().amount.isEmpty() && vehiclePricingToDisplay.getDealerUplifts().length == 0
                    && vehiclePricingToDisplay.getTotalDealerUplifts().amount.isEmpty() && vehiclePricingToDisplay.getDealerAddOns().length == 0
                    && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty() && vehiclePricingToDisplay.getDealerIncentives().length == 0
                    && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty() && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getIoms().length == 0 && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty()
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                dealerAccessoriesString = "border-bottom:1px solid #DFDFDF; ";
            }
            for (int i = 0; i < vehiclePricingToDisplay.getDealerAccessories().length; i++) {
                VinDetailsResponse.PricingDetail detail = vehiclePricingToDisplay.getDealerAccessories()[i];
                // rowString is the border string for the last index and empty for all others. With
                // three accessories, indices 0 and 1 get no border and index 2 gets
                // dealerAccessoriesString.
                String rowString = i == vehiclePricingToDisplay.getDealerAccessories().length - 1 ? dealerAccessoriesString : "";
                StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");
                appendFourStrings(cellBuilder, detail.label, "</td><td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");
                // Itemized amounts are appended directly, followed by the closing cell and row
                // tags, instead of going through appendAndCopyWithSuffix.
                stringBuilder.append(cellBuilder.append(detail.amount).append("</td>").toString());
                stringBuilder.append("</tr>");
            }
        }

        // Total accessories repeats the look-ahead over uplifts and every section after them.
        if (vehiclePricingToDisplay.getTotalDealerAccessories() != null) {
            String totalDealerAccessoriesString = "";
            if (vehiclePricingToDisplay.getDealerUplifts() != null && vehiclePricingToDisplay.getTotalDealerUplifts() != null && vehiclePricingToDisplay.getDealerAddOns() != null
                    && vehiclePricingToDisplay.getTotalDealerAddOns() != null && vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerIncentives() != null
                    && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null
                    && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getDealerUplifts().length == 0 && vehiclePricingToDisplay.getTotalDealerUplifts().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerAddOns().length == 0 && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerIncentives().length == 0 && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty()
                    && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty() && vehiclePricingToDisplay.getIoms().length == 0
                    && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty() && vehiclePricingToDisplay.getNetPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerFees().length == 0) {
                totalDealerAccessoriesString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalDealerAccessoriesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalDealerAccessories().label, "</td><td style=\"", totalDealerAccessoriesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalDealerAccessories().amount, "</td>", stringBuilder, "</tr>");
        }

        // Dealer uplifts follow the same list-then-total pattern as accessories, each test
        // covering only the sections below it.
        if (vehiclePricingToDisplay.getDealerUplifts() != null && vehiclePricingToDisplay.getDealerUplifts().length > 0) {
            String dealerUpliftsString = "";
            if (vehiclePricingToDisplay.getTotalDealerUplifts() != null && vehiclePricingToDisplay.getDealerAddOns() != null && vehiclePricingToDisplay.getTotalDealerAddOns() != null
                    && vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null
                    && vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getTotalDealerUplifts().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerAddOns().length == 0 && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerIncentives().length == 0 && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty()
                    && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty() && vehiclePricingToDisplay.getIoms().length == 0
                    && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty() && vehiclePricingToDisplay.getNetPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerFees().length == 0) {
                dealerUpliftsString = "border-bottom:1px solid #DFDFDF; ";
            }
            for (int i = 0; i < vehiclePricingToDisplay.getDealerUplifts().length; i++) {
                VinDetailsResponse.PricingDetail detail = vehiclePricingToDisplay.getDealerUplifts()[i];
                String rowString = i == vehiclePricingToDisplay.getDealerUplifts().length - 1 ? dealerUpliftsString : "";
                StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");
                appendFourStrings(cellBuilder, detail.label, "</td><td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");
                stringBuilder.append(cellBuilder.append(detail.amount).append("</td>").toString());
                stringBuilder.append("</tr>");
            }
        }

        if (vehiclePricingToDisplay.getTotalDealerUplifts() != null) {
            String totalDealerUpliftsString = "";
            if (vehiclePricingToDisplay.getDealerAddOns() != null && vehiclePricingToDisplay.getTotalDealerAddOns() != null && vehiclePricingToDisplay.getDealerIncentives() != null
                    && vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null && vehiclePricingToDisplay.getIoms() != null
                    && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getDealerAddOns().length == 0 && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerIncentives().length == 0 && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty()
                    && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty() && vehiclePricingToDisplay.getIoms().length == 0
                    && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty() && vehiclePricingToDisplay.getNetPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerFees().length == 0) {
                totalDealerUpliftsString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalDealerUpliftsString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalDealerUplifts().label, "</td><td style=\"", totalDealerUpliftsString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalDealerUplifts().amount, "</td>", stringBuilder, "</tr>");
        }

        // Dealer add-ons follow the same pattern. The last add-on's border needs the add-ons
        // total, incentives, featured price, IOMs, cash allowances, net price and dealer fees all
        // present and blank.
        if (vehiclePricingToDisplay.getDealerAddOns() != null && vehiclePricingToDisplay.getDealerAddOns().length > 0) {
            String dealerAddOnsString = "";
            if (vehiclePricingToDisplay.getTotalDealerAddOns() != null && vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerIncentives() != null
                    && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null
                    && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getTotalDealerAddOns().amount.isEmpty() && vehiclePricingToDisplay.getDealerIncentives().length == 0
                    && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty() && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getIoms().length == 0 && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty()
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                dealerAddOnsString = "border-bottom:1px solid #DFDFDF; ";
            }
            for (int i = 0; i < vehiclePricingToDisplay.getDealerAddOns().length; i++) {
                VinDetailsResponse.PricingDetail detail = vehiclePricingToDisplay.getDealerAddOns()[i];
                String rowString = i == vehiclePricingToDisplay.getDealerAddOns().length - 1 ? dealerAddOnsString : "";
                StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");
                appendFourStrings(cellBuilder, detail.label, "</td><td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");
                stringBuilder.append(cellBuilder.append(detail.amount).append("</td>").toString());
                stringBuilder.append("</tr>");
            }
        }

        if (vehiclePricingToDisplay.getTotalDealerAddOns() != null) {
            String totalDealerAddOnsString = "";
            if (vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null
                    && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null
                    && vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getDealerIncentives().length == 0
                    && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty() && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getIoms().length == 0 && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty()
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                totalDealerAddOnsString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalDealerAddOnsString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\">");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalDealerAddOns().label, "</td><td style=\"", totalDealerAddOnsString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\">");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalDealerAddOns().amount, "</td>", stringBuilder, "</tr>");
        }

        // Dealer incentives can take up to three rows each: the program row, an expiration row and
        // a disclosure row. For the last incentive, the border goes to whichever row is written
        // last. That is the program row when there is neither an expiration date nor disclosure
        // text, the expiration row when there is no disclosure, and otherwise the disclosure row.
        if (vehiclePricingToDisplay.getDealerIncentives() != null && vehiclePricingToDisplay.getDealerIncentives().length > 0) {
            String dealerIncentivesString = "";
            if (vehiclePricingToDisplay.getTotalDealerIncentives() != null && vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null && vehiclePricingToDisplay.getIoms() != null
                    && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getTotalDealerIncentives().amount.isEmpty() && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getIoms().length == 0 && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty()
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                dealerIncentivesString = "border-bottom:1px solid #DFDFDF; ";
            }
            for (int i = 0; i < vehiclePricingToDisplay.getDealerIncentives().length; i++) {
                VinDetailsResponse.PricingDetail detail = vehiclePricingToDisplay.getDealerIncentives()[i];
                String lastRowString = i == vehiclePricingToDisplay.getDealerIncentives().length - 1 ? dealerIncentivesString : "";
                // As in the IOM and dealer fee loops, a null disclosure array is treated as empty.
                String[] disclosure = detail.disclosure;
                String joinedDisclosure = "";
                for (String part : disclosure != null ? disclosure : new String[0]) {
                    // Each disclosure part is trimmed and the parts are joined with no separator,
                    // so parts " Rate " and " applies " become "Rateapplies".
                    joinedDisclosure = newStringBuilder(joinedDisclosure).append(part.trim()).toString();
                }
                // Trimmed again after joining, so a disclosure made only of blank parts counts as
                // empty and gets no row.
                String disclosureText = joinedDisclosure.trim();
                // expirationDate must be non-null here, since isEmpty is called on it directly.
                String rowString = detail.expirationDate.isEmpty() && disclosureText.isEmpty() ? lastRowString : "";
                // Rows followed by an expiration or disclosure row use zero bottom padding, so the
                // follow-on rows sit directly under them.
                String rowPadding = detail.expirationDate.isEmpty() && disclosureText.isEmpty() ? "padding-bottom:5px; " : "padding-bottom:0px; ";
                StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:5px;");
                cellBuilder.append(rowPadding);
                cellBuilder.append("padding-left:5px; padding-right:30px\">");
                cellBuilder.append(detail.programId);
                cellBuilder.append("-");
                cellBuilder.append(detail.revision);
                cellBuilder.append(context.getString(common_colonWithSpace));
                appendFourStrings(cellBuilder, detail.label, "</td><td style=\"", rowString,
                        "+border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:5px; padding-right:5px;");
                appendAndCopyWithSuffix(cellBuilder.append(rowPadding).append("padding-left:15px\">"), detail.amount, "</td>", stringBuilder, "</tr>");
                if (!detail.expirationDate.isEmpty()) {
                    String expirationString = disclosureText.isEmpty() ? lastRowString : "";
                    String expirationPadding = disclosureText.isEmpty() ? "padding-bottom:5px; " : "padding-bottom:0px; ";
                    StringBuilder expirationBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", expirationString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:0px;");
                    expirationBuilder.append(expirationPadding);
                    expirationBuilder.append("padding-left:5px; padding-right:30px\"><b>");
                    expirationBuilder.append(context.getString(vehicleLocate_detailedPricing_expirationColon));
                    appendFourStrings(expirationBuilder, detail.expirationDate, "</b></td><td style=\"", expirationString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:0px; padding-right:5px;");
                    // The right-hand cell of the expiration row stays empty: only its bottom
                    // padding and closing markup are passed, with no amount.
                    appendAndCopyWithSuffix(expirationBuilder, expirationPadding, "padding-left:15px\"></td></tr>", stringBuilder, "</tr>");
                }
                if (!disclosureText.isEmpty()) {
                    stringBuilder.append(appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", lastRowString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:0px; padding-bottom:5px; padding-left:5px; padding-right:30px\">")
                            .append(disclosureText).append("</td><td style=\"").append(lastRowString)
                            .append("border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:0px; padding-right:5px; padding-bottom:5px; padding-left:15px\"></td></tr>")
                            .toString());
                    stringBuilder.append("</tr>");
                }
            }
        }

        // The dealer incentive total checks featured price, IOMs, cash allowances, net price and
        // dealer fees.
        if (vehiclePricingToDisplay.getTotalDealerIncentives() != null) {
            String totalDealerIncentivesString = "";
            if (vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null && vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null
                    && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount.isEmpty() && vehiclePricingToDisplay.getIoms().length == 0
                    && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty() && vehiclePricingToDisplay.getNetPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerFees().length == 0) {
                totalDealerIncentivesString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalDealerIncentivesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalDealerIncentives().label, "</b></td><td style=\"", totalDealerIncentivesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalDealerIncentives().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // The featured price total checks IOMs, cash allowances, net price and dealer fees.
        if (vehiclePricingToDisplay.getTotalDealerFeaturedPrice() != null) {
            String totalDealerFeaturedPriceString = "";
            if (vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null
                    && vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getIoms().length == 0
                    && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty() && vehiclePricingToDisplay.getNetPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerFees().length == 0) {
                totalDealerFeaturedPriceString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalDealerFeaturedPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalDealerFeaturedPrice().label, "</b></td><td style=\"", totalDealerFeaturedPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalDealerFeaturedPrice().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // IOMs use exactly the same three-row layout and border placement as dealer incentives;
        // here a null or empty disclosure array is checked explicitly before joining.
        if (vehiclePricingToDisplay.getIoms() != null && vehiclePricingToDisplay.getIoms().length > 0) {
            String iomsString = "";
            if (vehiclePricingToDisplay.getTotalCashAllowances() != null && vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getTotalCashAllowances().amount.isEmpty() && vehiclePricingToDisplay.getNetPrice().amount.isEmpty()
                    && vehiclePricingToDisplay.getDealerFees().length == 0) {
                iomsString = "border-bottom:1px solid #DFDFDF; ";
            }
            for (int i = 0; i < vehiclePricingToDisplay.getIoms().length; i++) {
                VinDetailsResponse.PricingDetail detail = vehiclePricingToDisplay.getIoms()[i];
                String lastRowString = i == vehiclePricingToDisplay.getIoms().length - 1 ? iomsString : "";
                String[] disclosure = detail.disclosure;
                String disclosureText;
                if (disclosure != null && disclosure.length > 0) {
                    String joinedDisclosure = "";
                    for (String part : disclosure) {
                        joinedDisclosure = newStringBuilder(joinedDisclosure).append(part.trim()).toString();
                    }
                    disclosureText = joinedDisclosure.trim();
                } else {
                    disclosureText = "";
                }
                String rowString = detail.expirationDate.isEmpty() && disclosureText.isEmpty() ? lastRowString : "";
                String rowPadding = detail.expirationDate.isEmpty() && disclosureText.isEmpty() ? "padding-bottom:5px; " : "padding-bottom:0px; ";
                StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:5px;");
                cellBuilder.append(rowPadding);
                cellBuilder.append("padding-left:5px; padding-right:30px\">");
                cellBuilder.append(detail.programId);
                cellBuilder.append("-");
                cellBuilder.append(detail.revision);
                cellBuilder.append(context.getString(common_colonWithSpace));
                appendFourStrings(cellBuilder, detail.label, "</td><td style=\"", rowString,
                        "+border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:5px; padding-right:5px;");
                appendAndCopyWithSuffix(cellBuilder.append(rowPadding).append("padding-left:15px\">"), detail.amount, "</td>", stringBuilder, "</tr>");
                if (!detail.expirationDate.isEmpty()) {
                    String expirationString = disclosureText.isEmpty() ? lastRowString : "";
                    String expirationPadding = disclosureText.isEmpty() ? "padding-bottom:5px; " : "padding-bottom:0px; ";
                    StringBuilder expirationBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", expirationString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:0px;");
                    expirationBuilder.append(expirationPadding);
                    expirationBuilder.append("padding-left:5px; padding-right:30px\"><b>");
                    expirationBuilder.append(context.getString(vehicleLocate_detailedPricing_expirationColon));
                    appendFourStrings(expirationBuilder, detail.expirationDate, "</b></td><td style=\"", expirationString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:0px; padding-right:5px;");
                    appendAndCopyWithSuffix(expirationBuilder, expirationPadding, "padding-left:15px\"></td></tr>", stringBuilder, "</tr>");
                }
                if (!disclosureText.isEmpty()) {
                    stringBuilder.append(appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", lastRowString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:0px; padding-bottom:5px; padding-left:5px; padding-right:30px\">")
                            .append(disclosureText).append("</td><td style=\"").append(lastRowString)
                            .append("border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:0px; padding-right:5px; padding-bottom:5px; padding-left:15px\"></td></tr>")
                            .toString());
                    stringBuilder.append("</tr>");
                }
            }
        }

        // Cash allowances take the border only when net price is present with an empty amount and
        // the dealer fee list is present and empty.
        if (vehiclePricingToDisplay.getTotalCashAllowances() != null) {
            String totalCashAllowancesString = "";
            if (vehiclePricingToDisplay.getNetPrice() != null && vehiclePricingToDisplay.getDealerFees() != null
                    && vehiclePricingToDisplay.getNetPrice().amount.isEmpty() && vehiclePricingToDisplay.getDealerFees().length == 0) {
                totalCashAllowancesString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalCashAllowancesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalCashAllowances().label, "</b></td><td style=\"", totalCashAllowancesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalCashAllowances().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // Net price looks ahead only at dealer fees: a non-null, zero-length fee list gives it the
        // border, and a null list leaves it off.
        if (vehiclePricingToDisplay.getNetPrice() != null) {
            String netPriceString = "";
            if (vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getDealerFees().length == 0) {
                netPriceString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", netPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getNetPrice().label, "</b></td><td style=\"", netPriceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getNetPrice().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // Dealer fees open with an italic heading row, then list each fee with its label indented
        // by non-breaking spaces. Each fee can take up to three rows: the fee row, a disclosure
        // row and a purchase type row. Unlike the earlier lists, the last fee always gets the
        // border string, without checking the totals that follow.
        if (vehiclePricingToDisplay.getDealerFees() != null && vehiclePricingToDisplay.getDealerFees().length > 0) {
            stringBuilder.append(newStringBuilder("<tr style=\"background-color:white\"><td style=\"border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><i>")
                    .append(context.getString(vehicleLocate_detailedPricing_dealerFeesColon))
                    .append("</i></td><td style=\"border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"></td></tr>")
                    .toString());
            for (int i = 0; i < vehiclePricingToDisplay.getDealerFees().length; i++) {
                VinDetailsResponse.PricingDetail detail = vehiclePricingToDisplay.getDealerFees()[i];
                String[] disclosure = detail.disclosure;
                String disclosureText;
                if (disclosure != null && disclosure.length > 0) {
                    String joinedDisclosure = "";
                    for (String part : disclosure) {
                        joinedDisclosure = newStringBuilder(joinedDisclosure).append(part.trim()).toString();
                    }
                    disclosureText = joinedDisclosure.trim();
                } else {
                    disclosureText = "";
                }
                String lastRowString = i == vehiclePricingToDisplay.getDealerFees().length - 1 ? "border-bottom:1px solid #DFDFDF; " : "";
                // purchaseType must be non-null, since isEmpty is called on it. The border moves
                // down to the disclosure row when there is disclosure text, and to the purchase
                // type row when a purchase type exists.
                String rowString = detail.purchaseType.isEmpty() && disclosureText.isEmpty() ? lastRowString : "";
                String rowPadding = detail.purchaseType.isEmpty() && disclosureText.isEmpty() ? "padding-bottom:5px; " : "padding-bottom:0px; ";
                StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:5px;");
                cellBuilder.append(rowPadding);
                cellBuilder.append("padding-left:5px; padding-right:30px\">&nbsp;&nbsp;&nbsp;");
                appendFourStrings(cellBuilder, detail.label, "</td><td style=\"", rowString,
                        "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:5px;");
                appendAndCopyWithSuffix(cellBuilder.append(rowPadding).append("padding-right:5px; padding-left:15px\">"), detail.amount, "</td>",
                        stringBuilder, "</tr>");
                if (!disclosureText.isEmpty()) {
                    String disclosureString = detail.purchaseType.isEmpty() ? lastRowString : "";
                    String disclosurePadding = detail.purchaseType.isEmpty() ? "padding-bottom:5px; " : "padding-bottom:0px; ";
                    StringBuilder disclosureCell = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", disclosureString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-top:0px;")
                            .append(disclosurePadding).append("padding-left:5px; padding-right:30px\">");
                    // The disclosure text is indented like the fee label, and its row's right-hand
                    // cell is left empty apart from styling.
                    StringBuilder disclosureValue = new StringBuilder();
                    disclosureValue.append("&nbsp;&nbsp;&nbsp;");
                    disclosureValue.append(disclosureText);
                    appendFourStrings(disclosureValue, "</td><td style=\"", disclosureString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-top:0px;",
                            disclosurePadding);
                    disclosureCell.append(disclosureValue.append("padding-right:5px; padding-left:15px\"></td></tr>").toString());
                    stringBuilder.append(disclosureCell.toString());
                    stringBuilder.append("</tr>");
                }
                if (!detail.purchaseType.isEmpty()) {
                    StringBuilder purchaseTypeCell = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", lastRowString,
                            "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding-bottom:5px; padding-top:0px; padding-left:5px; padding-right:30px\">&nbsp;&nbsp;&nbsp;");
                    appendResourceString(context, vehicleLocate_detailedPricing_purchaseTypeColon, purchaseTypeCell, " ");
                    // The purchase type is trimmed and shown after its label resource, and its
                    // amount cell is left empty.
                    stringBuilder.append(purchaseTypeCell.append(detail.purchaseType.trim()).append("</td><td style=\"").append(lastRowString)
                            .append("border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding-bottom:5px; padding-top:0px; padding-right:5px; padding-left:15px\"></td>")
                            .toString());
                    stringBuilder.append("</tr>");
                }
            }
        }

        // Total dealer fees takes the border when net price with fees and the total discount and
        // cash allowance are both present with empty amounts.
        if (vehiclePricingToDisplay.getTotalDealerFees() != null) {
            String totalDealerFeesString = "";
            if (vehiclePricingToDisplay.getNetPriceWithDealerFees() != null && vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance() != null
                    && vehiclePricingToDisplay.getNetPriceWithDealerFees().amount.isEmpty() && vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance().amount.isEmpty()) {
                totalDealerFeesString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalDealerFeesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalDealerFees().label, "</b></td><td style=\"", totalDealerFeesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalDealerFees().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // Net price with fees looks ahead only at the total discount and cash allowance row.
        if (vehiclePricingToDisplay.getNetPriceWithDealerFees() != null) {
            String netPriceWithDealerFeesString = "";
            if (vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance() != null && vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance().amount.isEmpty()) {
                netPriceWithDealerFeesString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", netPriceWithDealerFeesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getNetPriceWithDealerFees().label, "</b></td><td style=\"", netPriceWithDealerFeesString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getNetPriceWithDealerFees().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // The final row's test looks at its own amount: it takes the border only when that amount
        // is empty.
        if (vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance() != null) {
            String totalGMDiscountAndCashAllowanceString = "";
            if (vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance() != null && vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance().amount.isEmpty()) {
                totalGMDiscountAndCashAllowanceString = "border-bottom:1px solid #DFDFDF; ";
            }

            StringBuilder cellBuilder = appendAndStartNew(stringBuilder, "<tr style=\"background-color:white\">", "<td style=\"", totalGMDiscountAndCashAllowanceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:left; padding:5px; padding-right:30px\"><b>");

            appendFourStrings(cellBuilder, vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance().label, "</b></td><td style=\"", totalGMDiscountAndCashAllowanceString,
                    "border-right:1px solid #DFDFDF; border-collapse:collapse; text-align:right; padding:5px; padding-left:15px;\"><b>");

            appendAndCopyWithSuffix(cellBuilder, vehiclePricingToDisplay.getTotalGMDiscountAndCashAllowance().amount, "</b></td>", stringBuilder, "</tr>");
        }

        // The table is closed and followed by a break however many rows were written, so a
        // VehiclePricing with every field null still gives an empty table.
        stringBuilder.append("</table>");
        stringBuilder.append("<br/>");
        return stringBuilder;
    }

    /**
     * Copies one pricing source into the target field by field: gcPricing for STANDARD_PRICING and
     * MSRP_ONLY, supplierPricing for SUPPLIER_PRICING, and employeePricing for EMPLOYEE_PRICING.
     * Only non-null source fields are assigned, so a null source field leaves the target's
     * existing value. A null source, or any other share type, leaves the target untouched.
     * Assignment shares references, so the target's arrays and price objects are the same
     * instances the vehicle holds.
     */
    public static void copyPricing(VehiclePricing vehiclePricingToDisplay, VehicleDetails vehicleDetails, ShareType shareType) {
        if (shareType == ShareType.STANDARD_PRICING || shareType == ShareType.MSRP_ONLY) {
            // The three branches assign the same set of fields; a field added to the pricing model
            // has to be added to each branch before appendPricingTable or appendPriceLines can
            // show it.
            if (vehicleDetails.gcPricing != null) {
                if (vehicleDetails.gcPricing.options != null)
                    vehiclePricingToDisplay.options = vehicleDetails.gcPricing.options;
                if (vehicleDetails.gcPricing.standardVehiclePrice != null)
                    vehiclePricingToDisplay.standardVehiclePrice = vehicleDetails.gcPricing.standardVehiclePrice;
                if (vehicleDetails.gcPricing.totalVehicleAndOptionsPrice != null)
                    vehiclePricingToDisplay.totalVehicleAndOptionsPrice = vehicleDetails.gcPricing.totalVehicleAndOptionsPrice;
                if (vehicleDetails.gcPricing.totalVehiclePrice != null)
                    vehiclePricingToDisplay.totalVehiclePrice = vehicleDetails.gcPricing.totalVehiclePrice;
                if (vehicleDetails.gcPricing.baseDealerFeaturedPrice != null)
                    vehiclePricingToDisplay.baseDealerFeaturedPrice = vehicleDetails.gcPricing.baseDealerFeaturedPrice;
                if (vehicleDetails.gcPricing.totalDealerAccessories != null)
                    vehiclePricingToDisplay.totalDealerAccessories = vehicleDetails.gcPricing.totalDealerAccessories;
                if (vehicleDetails.gcPricing.totalDealerUplifts != null)
                    vehiclePricingToDisplay.totalDealerUplifts = vehicleDetails.gcPricing.totalDealerUplifts;
                if (vehicleDetails.gcPricing.totalDealerAddOns != null)
                    vehiclePricingToDisplay.totalDealerAddOns = vehicleDetails.gcPricing.totalDealerAddOns;
                if (vehicleDetails.gcPricing.totalDealerIncentives != null)
                    vehiclePricingToDisplay.totalDealerIncentives = vehicleDetails.gcPricing.totalDealerIncentives;
                if (vehicleDetails.gcPricing.totalDealerFeaturedPrice != null)
                    vehiclePricingToDisplay.totalDealerFeaturedPrice = vehicleDetails.gcPricing.totalDealerFeaturedPrice;
                if (vehicleDetails.gcPricing.totalCashAllowances != null)
                    vehiclePricingToDisplay.totalCashAllowances = vehicleDetails.gcPricing.totalCashAllowances;
                if (vehicleDetails.gcPricing.netPrice != null)
                    vehiclePricingToDisplay.netPrice = vehicleDetails.gcPricing.netPrice;
                if (vehicleDetails.gcPricing.dealerFees != null)
                    vehiclePricingToDisplay.dealerFees = vehicleDetails.gcPricing.dealerFees;
                if (vehicleDetails.gcPricing.totalDealerFees != null)
                    vehiclePricingToDisplay.totalDealerFees = vehicleDetails.gcPricing.totalDealerFees;
                if (vehicleDetails.gcPricing.netPriceWithDealerFees != null)
                    vehiclePricingToDisplay.netPriceWithDealerFees = vehicleDetails.gcPricing.netPriceWithDealerFees;
                if (vehicleDetails.gcPricing.totalGMDiscountAndCashAllowance != null)
                    vehiclePricingToDisplay.totalGMDiscountAndCashAllowance = vehicleDetails.gcPricing.totalGMDiscountAndCashAllowance;
                if (vehicleDetails.gcPricing.totalBeforePackageSavings != null)
                    vehiclePricingToDisplay.totalBeforePackageSavings = vehicleDetails.gcPricing.totalBeforePackageSavings;
                if (vehicleDetails.gcPricing.packageDiscount != null)
                    vehiclePricingToDisplay.packageDiscount = vehicleDetails.gcPricing.packageDiscount;
                if (vehicleDetails.gcPricing.dealerPrice != null)
                    vehiclePricingToDisplay.dealerPrice = vehicleDetails.gcPricing.dealerPrice;
                if (vehicleDetails.gcPricing.dealerAccessories != null)
                    vehiclePricingToDisplay.dealerAccessories = vehicleDetails.gcPricing.dealerAccessories;
                if (vehicleDetails.gcPricing.dealerUplifts != null)
                    vehiclePricingToDisplay.dealerUplifts = vehicleDetails.gcPricing.dealerUplifts;
                if (vehicleDetails.gcPricing.dealerAddOns != null)
                    vehiclePricingToDisplay.dealerAddOns = vehicleDetails.gcPricing.dealerAddOns;
                if (vehicleDetails.gcPricing.dealerIncentives != null)
                    vehiclePricingToDisplay.dealerIncentives = vehicleDetails.gcPricing.dealerIncentives;
                if (vehicleDetails.gcPricing.ioms != null)
                    vehiclePricingToDisplay.ioms = vehicleDetails.gcPricing.ioms;

                if (vehicleDetails.gcPricing.dealerPrice != null)
                    vehiclePricingToDisplay.dealerPrice = vehicleDetails.gcPricing.dealerPrice;
                // employeePrice and supplierPrice come from whichever source matches the share
                // type, and appendPricingTable shows those program rows only if that source
                // carries them.
                if (vehicleDetails.gcPricing.employeePrice != null)
                    vehiclePricingToDisplay.employeePrice = vehicleDetails.gcPricing.employeePrice;
                if (vehicleDetails.gcPricing.supplierPrice != null)
                    vehiclePricingToDisplay.supplierPrice = vehicleDetails.gcPricing.supplierPrice;

                if (vehicleDetails.gcPricing.totalOptionsPrice != null)
                    vehiclePricingToDisplay.totalOptionsPrice = vehicleDetails.gcPricing.totalOptionsPrice;
                if (vehicleDetails.gcPricing.destinationCharge != null)
                    vehiclePricingToDisplay.destinationCharge = vehicleDetails.gcPricing.destinationCharge;
            }
        } else if (shareType == ShareType.SUPPLIER_PRICING) {

            // The supplier branch reads the same field list from supplierPricing.
            if (vehicleDetails.supplierPricing != null) {
                if (vehicleDetails.supplierPricing.options != null)
                    vehiclePricingToDisplay.options = vehicleDetails.supplierPricing.options;
                if (vehicleDetails.supplierPricing.standardVehiclePrice != null)
                    vehiclePricingToDisplay.standardVehiclePrice = vehicleDetails.supplierPricing.standardVehiclePrice;
                if (vehicleDetails.supplierPricing.totalVehicleAndOptionsPrice != null)
                    vehiclePricingToDisplay.totalVehicleAndOptionsPrice = vehicleDetails.supplierPricing.totalVehicleAndOptionsPrice;
                if (vehicleDetails.supplierPricing.totalVehiclePrice != null)
                    vehiclePricingToDisplay.totalVehiclePrice = vehicleDetails.supplierPricing.totalVehiclePrice;
                if (vehicleDetails.supplierPricing.baseDealerFeaturedPrice != null)
                    vehiclePricingToDisplay.baseDealerFeaturedPrice = vehicleDetails.supplierPricing.baseDealerFeaturedPrice;
                if (vehicleDetails.supplierPricing.totalDealerAccessories != null)
                    vehiclePricingToDisplay.totalDealerAccessories = vehicleDetails.supplierPricing.totalDealerAccessories;
                if (vehicleDetails.supplierPricing.totalDealerUplifts != null)
                    vehiclePricingToDisplay.totalDealerUplifts = vehicleDetails.supplierPricing.totalDealerUplifts;
                if (vehicleDetails.supplierPricing.totalDealerAddOns != null)
                    vehiclePricingToDisplay.totalDealerAddOns = vehicleDetails.supplierPricing.totalDealerAddOns;
                if (vehicleDetails.supplierPricing.totalDealerIncentives != null)
                    vehiclePricingToDisplay.totalDealerIncentives = vehicleDetails.supplierPricing.totalDealerIncentives;
                if (vehicleDetails.supplierPricing.totalDealerFeaturedPrice != null)
                    vehiclePricingToDisplay.totalDealerFeaturedPrice = vehicleDetails.supplierPricing.totalDealerFeaturedPrice;
                if (vehicleDetails.supplierPricing.totalCashAllowances != null)
                    vehiclePricingToDisplay.totalCashAllowances = vehicleDetails.supplierPricing.totalCashAllowances;
                if (vehicleDetails.supplierPricing.netPrice != null)
                    vehiclePricingToDisplay.netPrice = vehicleDetails.supplierPricing.netPrice;
                if (vehicleDetails.supplierPricing.dealerFees != null)
                    vehiclePricingToDisplay.dealerFees = vehicleDetails.supplierPricing.dealerFees;
                if (vehicleDetails.supplierPricing.totalDealerFees != null)
                    vehiclePricingToDisplay.totalDealerFees = vehicleDetails.supplierPricing.totalDealerFees;
                if (vehicleDetails.supplierPricing.netPriceWithDealerFees != null)
                    vehiclePricingToDisplay.netPriceWithDealerFees = vehicleDetails.supplierPricing.netPriceWithDealerFees;
                if (vehicleDetails.supplierPricing.totalGMDiscountAndCashAllowance != null)
                    vehiclePricingToDisplay.totalGMDiscountAndCashAllowance = vehicleDetails.supplierPricing.totalGMDiscountAndCashAllowance;
                if (vehicleDetails.supplierPricing.totalBeforePackageSavings != null)
                    vehiclePricingToDisplay.totalBeforePackageSavings = vehicleDetails.supplierPricing.totalBeforePackageSavings;
                if (vehicleDetails.supplierPricing.packageDiscount != null)
                    vehiclePricingToDisplay.packageDiscount = vehicleDetails.supplierPricing.packageDiscount;
                if (vehicleDetails.supplierPricing.dealerPrice != null)
                    vehiclePricingToDisplay.dealerPrice = vehicleDetails.supplierPricing.dealerPrice;
                if (vehicleDetails.supplierPricing.dealerAccessories != null)
                    vehiclePricingToDisplay.dealerAccessories = vehicleDetails.supplierPricing.dealerAccessories;
                if (vehicleDetails.supplierPricing.dealerUplifts != null)
                    vehiclePricingToDisplay.dealerUplifts = vehicleDetails.supplierPricing.dealerUplifts;
                if (vehicleDetails.supplierPricing.dealerAddOns != null)
                    vehiclePricingToDisplay.dealerAddOns = vehicleDetails.supplierPricing.dealerAddOns;
                if (vehicleDetails.supplierPricing.dealerIncentives != null)
                    vehiclePricingToDisplay.dealerIncentives = vehicleDetails.supplierPricing.dealerIncentives;
                if (vehicleDetails.supplierPricing.ioms != null)
                    vehiclePricingToDisplay.ioms = vehicleDetails.supplierPricing.ioms;

                if (vehicleDetails.supplierPricing.dealerPrice != null)
                    vehiclePricingToDisplay.dealerPrice = vehicleDetails.supplierPricing.dealerPrice;
                if (vehicleDetails.supplierPricing.employeePrice != null)
                    vehiclePricingToDisplay.employeePrice = vehicleDetails.supplierPricing.employeePrice;
                if (vehicleDetails.supplierPricing.supplierPrice != null)
                    vehiclePricingToDisplay.supplierPrice = vehicleDetails.supplierPricing.supplierPrice;

                if (vehicleDetails.supplierPricing.totalOptionsPrice != null)
                    vehiclePricingToDisplay.totalOptionsPrice = vehicleDetails.supplierPricing.totalOptionsPrice;
                if (vehicleDetails.supplierPricing.destinationCharge != null)
                    vehiclePricingToDisplay.destinationCharge = vehicleDetails.supplierPricing.destinationCharge;
            }
        } else if (shareType == ShareType.EMPLOYEE_PRICING) {

            // The employee branch reads the same field list from employeePricing.
            if (vehicleDetails.employeePricing != null) {
                if (vehicleDetails.employeePricing.options != null)
                    vehiclePricingToDisplay.options = vehicleDetails.employeePricing.options;
                if (vehicleDetails.employeePricing.standardVehiclePrice != null)
                    vehiclePricingToDisplay.standardVehiclePrice = vehicleDetails.employeePricing.standardVehiclePrice;
                if (vehicleDetails.employeePricing.totalVehicleAndOptionsPrice != null)
                    vehiclePricingToDisplay.totalVehicleAndOptionsPrice = vehicleDetails.employeePricing.totalVehicleAndOptionsPrice;
                if (vehicleDetails.employeePricing.totalVehiclePrice != null)
                    vehiclePricingToDisplay.totalVehiclePrice = vehicleDetails.employeePricing.totalVehiclePrice;
                if (vehicleDetails.employeePricing.baseDealerFeaturedPrice != null)
                    vehiclePricingToDisplay.baseDealerFeaturedPrice = vehicleDetails.employeePricing.baseDealerFeaturedPrice;
                if (vehicleDetails.employeePricing.totalDealerAccessories != null)
                    vehiclePricingToDisplay.totalDealerAccessories = vehicleDetails.employeePricing.totalDealerAccessories;
                if (vehicleDetails.employeePricing.totalDealerUplifts != null)
                    vehiclePricingToDisplay.totalDealerUplifts = vehicleDetails.employeePricing.totalDealerUplifts;
                if (vehicleDetails.employeePricing.totalDealerAddOns != null)
                    vehiclePricingToDisplay.totalDealerAddOns = vehicleDetails.employeePricing.totalDealerAddOns;
                if (vehicleDetails.employeePricing.totalDealerIncentives != null)
                    vehiclePricingToDisplay.totalDealerIncentives = vehicleDetails.employeePricing.totalDealerIncentives;
                if (vehicleDetails.employeePricing.totalDealerFeaturedPrice != null)
                    vehiclePricingToDisplay.totalDealerFeaturedPrice = vehicleDetails.employeePricing.totalDealerFeaturedPrice;
                if (vehicleDetails.employeePricing.totalCashAllowances != null)
                    vehiclePricingToDisplay.totalCashAllowances = vehicleDetails.employeePricing.totalCashAllowances;
                if (vehicleDetails.employeePricing.netPrice != null)
                    vehiclePricingToDisplay.netPrice = vehicleDetails.employeePricing.netPrice;
                if (vehicleDetails.employeePricing.dealerFees != null)
                    vehiclePricingToDisplay.dealerFees = vehicleDetails.employeePricing.dealerFees;
                if (vehicleDetails.employeePricing.totalDealerFees != null)
                    vehiclePricingToDisplay.totalDealerFees = vehicleDetails.employeePricing.totalDealerFees;
                if (vehicleDetails.employeePricing.netPriceWithDealerFees != null)
                    vehiclePricingToDisplay.netPriceWithDealerFees = vehicleDetails.employeePricing.netPriceWithDealerFees;
                if (vehicleDetails.employeePricing.totalGMDiscountAndCashAllowance != null)
                    vehiclePricingToDisplay.totalGMDiscountAndCashAllowance = vehicleDetails.employeePricing.totalGMDiscountAndCashAllowance;
                if (vehicleDetails.employeePricing.totalBeforePackageSavings != null)
                    vehiclePricingToDisplay.totalBeforePackageSavings = vehicleDetails.employeePricing.totalBeforePackageSavings;
                if (vehicleDetails.employeePricing.packageDiscount != null)
                    vehiclePricingToDisplay.packageDiscount = vehicleDetails.employeePricing.packageDiscount;
                if (vehicleDetails.employeePricing.dealerPrice != null)
                    vehiclePricingToDisplay.dealerPrice = vehicleDetails.employeePricing.dealerPrice;
                if (vehicleDetails.employeePricing.dealerAccessories != null)
                    vehiclePricingToDisplay.dealerAccessories = vehicleDetails.employeePricing.dealerAccessories;
                if (vehicleDetails.employeePricing.dealerUplifts != null)
                    vehiclePricingToDisplay.dealerUplifts = vehicleDetails.employeePricing.dealerUplifts;
                if (vehicleDetails.employeePricing.dealerAddOns != null)
                    vehiclePricingToDisplay.dealerAddOns = vehicleDetails.employeePricing.dealerAddOns;
                if (vehicleDetails.employeePricing.dealerIncentives != null)
                    vehiclePricingToDisplay.dealerIncentives = vehicleDetails.employeePricing.dealerIncentives;
                if (vehicleDetails.employeePricing.ioms != null)
                    vehiclePricingToDisplay.ioms = vehicleDetails.employeePricing.ioms;

                if (vehicleDetails.employeePricing.dealerPrice != null)
                    vehiclePricingToDisplay.dealerPrice = vehicleDetails.employeePricing.dealerPrice;
                if (vehicleDetails.employeePricing.employeePrice != null)
                    vehiclePricingToDisplay.employeePrice = vehicleDetails.employeePricing.employeePrice;
                if (vehicleDetails.employeePricing.supplierPrice != null)
                    vehiclePricingToDisplay.supplierPrice = vehicleDetails.employeePricing.supplierPrice;

                if (vehicleDetails.employeePricing.totalOptionsPrice != null)
                    vehiclePricingToDisplay.totalOptionsPrice = vehicleDetails.employeePricing.totalOptionsPrice;
                if (vehicleDetails.employeePricing.destinationCharge != null)
                    vehiclePricingToDisplay.destinationCharge = vehicleDetails.employeePricing.destinationCharge;
            }
        }
    }

    /**
     * Returns true when the stock number text is only the stock-number label with no value. Both
     * sides have spaces removed, the input also loses strong and br tags, and the comparison
     * ignores case. With a label resource "Stock #:", the input "<strong>Stock #: </strong><br/>"
     * reduces to "Stock#:" and matches, while "Stock #: A123" does not. Only ASCII spaces are
     * removed, so tabs or non-breaking spaces still count.
     */
    public static boolean isStockNumber(Context context, String vehicleDetailsStockNumber) {
        return vehicleDetailsStockNumber.replaceAll("<strong>", "").
                replaceAll("</strong>", "").replaceAll("<br/>", "").replaceAll(" ", "")
                .equalsIgnoreCase(context.getString(vehicleLocate_vinDetails_shareStockNumColon).replaceAll(" ", ""));
    }

    /**
     * Builds a comparison page with one label column followed by one column per vehicle. It holds
     * a row of vehicle images, an MSRP row, then, for each section, a title row followed by that
     * section's items. vehicles and sections are raw lists cast during iteration, so their
     * elements must be VehicleDetails and CompareSection, or ClassCastException is raised. The low
     * 24 bits of backgroundColor set the colour of the check marks.
     */
    public static String buildCompareHtml(ArrayList vehicles, ArrayList sections, Context context, int backgroundColor) {
        StringBuilder stringBuilder = new StringBuilder();
        String css = "";
        try {
            css = readRawResource(context, vin_compare_style);
        } catch (IOException e) {
            // A missing stylesheet is logged and the page is built without styles.
            Log.e("error", e.getLocalizedMessage());
        }
        appendFourStrings(stringBuilder, "<html> ", "<head>", css, "</head>");


        // The top-left cell is a blank spacer, so the image cells line up over the per-vehicle
        // columns.
        appendFourStrings(stringBuilder, "<body>", "<table>", "<tr>", "<td class = \"space-cell\">");
        stringBuilder.append("</td>");

        for (VehicleDetails vehicle : (ArrayList<VehicleDetails>) vehicles) {
            stringBuilder.append("<td>");
            stringBuilder.append("<img src=\"");
            // imageUrl is placed between the quotes of the src attribute as it is.
            appendThreeStrings(stringBuilder, vehicle.imageUrl, "\"/>", "</td>");
        }
        appendThreeStrings(stringBuilder, "</tr>", "<tr>", "<td class = \"space-cell\">");
        stringBuilder.append(context.getString(vehicleLocate_compare_msrp));
        stringBuilder.append("</td>");

        for (VehicleDetails vehicle : (ArrayList<VehicleDetails>) vehicles) {
            stringBuilder.append("<td>");
            // Each vehicle's msrpText goes into its own cell unchanged.
            stringBuilder.append(vehicle.msrpText);
            stringBuilder.append("</td>");
        }
        stringBuilder.append("</tr>");

        for (CompareSection section : (ArrayList<CompareSection>) sections) {
            stringBuilder.append("<tr class = \"space-row\">");
            stringBuilder.append("<td class = \"space-cell1\">");
            stringBuilder.append(section.title);
            stringBuilder.append("</td>");
            // Section title rows get one empty cell per vehicle, so every row has the same number
            // of columns.
            for (VehicleDetails vehicle : (ArrayList<VehicleDetails>) vehicles) {
                stringBuilder.append("<td>");
                stringBuilder.append("</td>");
            }
            stringBuilder.append("</tr>");

            final ArrayList<CompareItem> items = section.items;
            // Keeps only the low 24 bits, which drops alpha, and prints six upper-case hex digits,
            // zero-padded; 0xFF336699 becomes "336699". The same value is recomputed for each
            // section.
            String hex = String.format("%06X", (0xFFFFFF & backgroundColor));
            for (final CompareItem item : items) {
                stringBuilder.append("<tr>");
                // Label items write one cell per entry in values, however many vehicles there are.
                // Any item that is not a CompareLabelItem is cast to CheckCompareRow, so a third
                // item type would raise ClassCastException.
                if (item instanceof CompareLabelItem) {
                    CompareLabelItem compareLabelItem = (CompareLabelItem) item;
                    stringBuilder.append("<td>");
                    stringBuilder.append(compareLabelItem.label);
                    stringBuilder.append("</td>");
                    for (String value : compareLabelItem.values) {
                        appendThreeStrings(stringBuilder, "<td>", value, "</td>");
                    }
                    stringBuilder.append("</tr>");
                } else {
                    CheckCompareRow compareRow = (CheckCompareRow) item;
                    stringBuilder.append("<td>");
                    stringBuilder.append(compareRow.label);
                    stringBuilder.append("</td>");
                    for (CompareCell cell : compareRow.values) {
                        stringBuilder.append("<td>");
                        // Included cells get a centred heading coloured with the computed hex,
                        // holding the character that Html.fromHtml produces from the entity;
                        // excluded cells stay empty.
                        if (cell.isIncluded()) {
                            stringBuilder.append(String.format("<h3 style=\"color:%s; text-align:center\">", hex));
                            stringBuilder.append(Html.fromHtml("&#x2713"));
                            stringBuilder.append("</h3>");
                        }
                        stringBuilder.append("</td>");
                    }
                    stringBuilder.append("</tr>");
                }

            }
        }

        stringBuilder.append("</table>");
        stringBuilder.append("</body>");
        stringBuilder.append("</html> ");

        return stringBuilder.toString();

    }
}
