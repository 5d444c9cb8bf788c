/*
 * The first two tests load the demo invoice JSON through JsonUtil, run it through
 * InvoiceSummary.populate and check the summary's fields, once as loaded and once with the pricing
 * lists removed. The third builds a VehicleInfoPresenter from small test doubles: a preferences
 * object returning a session with sessionKey "CA", a launcher that records each requested
 * language, and a dynamic-proxy view that records each method called on it. It then feeds the
 * presenter rejected and empty invoice events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.gm.dsa.core.sdk.event.VehicleInvoiceEvent;
import com.gm.dsa.rest.sdk.demo.JsonUtil;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.VehicleInvoiceRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the invoice screen rests on: the newest invoice wins, no-charge options, the price lines by label (none without pricing); the share page's invoice is asked for again once in the other language when a Canadian one is rejected, and any answer takes the loading dialog away. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRulesTest {

    @Test
    public void demoInvoiceIsSummarisedFromTheNewestInvoice() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is read from the demo data and parsed straight into the response type.
        InvoiceResponse response = JsonUtil.convertJsonToResponse("vehicle_invoice.json", InvoiceResponse.class);
        InvoiceSummary summary = new InvoiceSummary().populate(context, response.payload);

        assertNull(summary.rejectCodeValue);
        assertEquals(2, summary.options.size());
        assertEquals("Preferred Equipment Group", summary.options.get(0).notes);
        // Expected values go through the summary's own currencyFormat, so the check holds in any
        // locale.
        assertEquals(summary.currencyFormat.format(1295.0), summary.options.get(0).msrpPrice);
        assertEquals(summary.currencyFormat.format(1178.45), summary.options.get(0).invoicePrice);
        // The second option carries the no-charge string in place of a formatted MSRP.
        assertEquals(context.getString(StringRes2.vehicleLocate_invoice_nc), summary.options.get(1).msrpPrice);
        assertEquals(summary.currencyFormat.format(34385.0), summary.invoiceTotalMsrp);
        // The dealer contribution is negative in the data and stays negative once formatted.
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
            // Without pricing, the options are still listed but the total MSRP stays null.
            assertNull(summary.invoiceTotalMsrp);
        }
    }

    @Test
    public void theSharePagesRejectedCanadianInvoiceIsAskedForOnceMoreAndAnyAnswerEndsTheLoading() {
        Context context = RuntimeEnvironment.getApplication();
        // The session state is static, and clearing it keeps values from other tests out of the
        // presenter.
        SessionState.instance.reset();
        SessionInfo user = new SessionInfo();
        user.sessionKey = "CA";
        user.refreshToken = "en";
        user.tokenResponse = new AccessTokenResponse();
        user.tokenResponse.authHeader = new AccessTokenResponse.AuthHeader();
        AppPreferences prefs = new AppPreferences(context) {
            @Override
            public SessionInfo getCurrentUser() { return user; }
        };
        prefs.locateVehicle = new LocateVehicle();
        prefs.locateVehicle.vin = "3GCPWBED7KG100423";
        final List<String> calls = new ArrayList<>();
        // The proxy records each method name and returns null. Any view method the presenter calls
        // must therefore return void or an object, because a null for a primitive return type
        // throws.
        VehicleInfoPresenter.VehicleInfoView view = (VehicleInfoPresenter.VehicleInfoView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{VehicleInfoPresenter.VehicleInfoView.class},
                (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
        final List<String> languages = new ArrayList<>();
        TurboServiceLauncher launcher = new TurboServiceLauncher(context) {
            @Override
            public void sendVehicleInvoice(BaseRequest request) { languages.add(((VehicleInvoiceRequest) request).language); }
        };
        VehicleInfoPresenter presenter = new VehicleInfoPresenter(view, context, CategoryType.VIN_INVOICE, prefs, null, launcher, new AppEventBus());
        presenter.setPricingOption(ShareType.FULL_INVOICE);
        // Loading sends the first invoice request, which the test expects in "en".
        presenter.loadData();

        InvoiceResponse rejected = JsonUtil.convertJsonToResponse("vehicle_invoice.json", InvoiceResponse.class);
        InvoiceResponse.ShowVehicleInvoiceDataArea area = rejected.payload.content[0].showVehicleInvoice.showVehicleInvoiceDataArea;
        // A reason code of "01-LANG" together with reject code "01" on every invoice makes this
        // response a rejection.
        area.show.responseCriteria[0].changeStatus.reasonCode.value = "01-LANG";
        for (InvoiceResponse.VehicleInvoice vehicleInvoice : area.vehicleInvoice) {
            vehicleInvoice.invoice[0].rejectCode = new InvoiceResponse.RejectCode();
            vehicleInvoice.invoice[0].rejectCode.value = "01";
        }
        presenter.onEventBus(new VehicleInvoiceEvent(rejected));
        presenter.onEventBus(new VehicleInvoiceEvent(rejected));
        // The first rejection causes one more request, in "fr". The second identical rejection
        // causes none, so the list ends at two entries.
        assertEquals("[en, fr]", languages.toString());
        // However the rejections are handled, the last call on the view takes the loading dialog
        // away.
        assertEquals("hideProgressDialog", calls.get(calls.size() - 1));
        calls.clear();
        // An event carrying no response must only hide the loading dialog.
        presenter.onEventBus(new VehicleInvoiceEvent(null));
        assertEquals("[hideProgressDialog]", calls.toString());
    }
}
