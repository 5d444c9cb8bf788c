package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.gm.dsa.rest.sdk.demo.JsonUtil;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Rules the invoice screen rests on: the newest invoice wins, no-charge options, the price lines by label (none without pricing). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRulesTest {

    @Test
    public void demoInvoiceIsSummarisedFromTheNewestInvoice() {
        Context context = RuntimeEnvironment.getApplication();
        InvoiceResponse response = JsonUtil.convertJsonToResponse("vehicle_invoice.json", InvoiceResponse.class);
        InvoiceSummary summary = new InvoiceSummary().populate(context, response.payload);

        assertNull(summary.rejectCodeValue);
        assertEquals(2, summary.options.size());
        assertEquals("Preferred Equipment Group", summary.options.get(0).notes);
        assertEquals(summary.currencyFormat.format(1295.0), summary.options.get(0).msrpPrice);
        assertEquals(summary.currencyFormat.format(1178.45), summary.options.get(0).invoicePrice);
        assertEquals(context.getString(StringRes2.vehicleLocate_invoice_nc), summary.options.get(1).msrpPrice);
        assertEquals(summary.currencyFormat.format(34385.0), summary.invoiceTotalMsrp);
        assertEquals(summary.currencyFormat.format(-334.9), summary.dealerImrContribution);
    }

    @Test
    public void aLineItemWithoutPricingKeepsItsOptionsAndLeavesThePriceLinesUnset() {
        Context context = RuntimeEnvironment.getApplication();
        InvoiceResponse response = JsonUtil.convertJsonToResponse("vehicle_invoice.json", InvoiceResponse.class);
        // No pricing list, then an empty one.
        for (InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing[] pricing : Arrays.asList(null, new InvoiceResponse.VehicleInvoiceVehicleLineItem.Pricing[0])) {
            for (InvoiceResponse.VehicleInvoice vehicleInvoice : response.payload.content[0].showVehicleInvoice.showVehicleInvoiceDataArea.vehicleInvoice) {
                vehicleInvoice.invoice[0].vehicleInvoiceVehicleLineItem[0].pricing = pricing;
            }
            InvoiceSummary summary = new InvoiceSummary().populate(context, response.payload);
            assertEquals(2, summary.options.size());
            assertNull(summary.invoiceTotalMsrp);
        }
    }
}
