/*
 * Binds its TurboTask base to TurboRequestType.DATA_CACHE and supplies the two conversion hooks.
 * The success hook wraps the response in a DataCacheUrlsSuccessEvent, and the fail hook wraps the
 * RemoteAPIServiceException in a DataCacheUrlsFailEvent. TurboTask decides when either hook is
 * called.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.DataCacheUrlsFailEvent;
import com.gm.dsa.core.sdk.event.DataCacheUrlsSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.DataCacheUrlsResponse;

/**
 * Requests data cache urls for the turbo client. A successful response becomes a
 * DataCacheUrlsSuccessEvent, an error becomes a DataCacheUrlsFailEvent.
 */

public class DataCacheTurboRequest extends TurboTask {
    public DataCacheTurboRequest(TurboClient client) {
        super(client, TurboRequestType.DATA_CACHE);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast throws ClassCastException if TurboTask hands over any other BaseResponse
        // subtype.
        DataCacheUrlsResponse dataCacheUrlsResponse = (DataCacheUrlsResponse) response;
        return new DataCacheUrlsSuccessEvent(dataCacheUrlsResponse);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException ex) {
        return new DataCacheUrlsFailEvent(ex);
    }
}
