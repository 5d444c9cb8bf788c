/*
 * Fetches the dealer address as a TurboTask request of type GDL_DEALERADDRESS and mirrors each
 * outcome into the shared AppPreferences. A usable response is cached in dealerAddress and
 * anything else clears it. Each outcome is then turned into the matching success or fail event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.GDLDealerAddressFailEvent;
import com.gm.dsa.core.sdk.event.GDLDealerAddressSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.GDLDealerAddressResponse;

public class DealerAddressRequest extends TurboTask {

    public AppPreferences dealerStore;

    public DealerAddressRequest(TurboClient client, AppPreferences dealerStore) {
        super(client, TurboRequestType.GDL_DEALERADDRESS);
        this.dealerStore = dealerStore;
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        GDLDealerAddressResponse retrievedAddress = (GDLDealerAddressResponse) response;

        // Only a response with non-null data is cached, but the success event still carries the
        // response when it is null or has no data, so event listeners must check it themselves.
        if (retrievedAddress != null && retrievedAddress.data != null) {
            dealerStore.dealerAddress = retrievedAddress;
        } else {
            dealerStore.dealerAddress = null;
        }

        return new GDLDealerAddressSuccessEvent(retrievedAddress);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        dealerStore.dealerAddress = null;
        return new GDLDealerAddressFailEvent(error);
    }
}
