/*
 * Builds a customer detail with one Home phone and two empty manifest slots. It then checks that
 * the item count is the customer row plus the manifests, that position 2 has view type 1, and that
 * the bound customer row formats the phone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.gm.dsa.rest.sdk.response.search_manifest.DealerManifest;
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;
import com.gm.dsa.rest.sdk.response.search_manifest.TelephoneCommunication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer jacket lists the customer row, then the manifests; a ten-digit phone shows as "(AAA) BBB-CCCC". */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchAdapterTest {
    @Test
    public void customerRowThenManifestsAndPhoneFormat() {
        Context context = RuntimeEnvironment.getApplication();
        TelephoneCommunication home = new TelephoneCommunication();
        home.setUseCode("Home");
        // "3135550100" splits into 313, 555 and 0100, which gives "(313) 555-0100".
        home.setCompleteNumber("3135550100");
        ExtCustomerInformationDetail detail = new ExtCustomerInformationDetail();
        detail.setTelephoneCommunications(new TelephoneCommunication[]{home});
        CustomerSearchAdapter adapter = new CustomerSearchAdapter(context);
        adapter.setCustomerDetail(detail);
        // The two manifest entries are null; they only count toward the total and are never bound
        // here.
        adapter.manifests = new DealerManifest[2];
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(2));
        // View type 0 must create a CustomerInfoViewHolder.
        CustomerInfoViewHolder holder = (CustomerInfoViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("(313) 555-0100", holder.homePhoneValue.getText().toString());
    }
}
