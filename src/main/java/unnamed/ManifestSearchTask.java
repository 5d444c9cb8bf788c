/*
 * Ties the MANIFEST_SEARCH request type to its events. A success event carries the response
 * together with a request rebuilt through host.buildRequest for this type, and a failure carries
 * only the error.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ManifestSearchSuccessEvent;
import com.gm.dsa.core.sdk.event.ManifestSearchFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchResponse;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
/**
 * Runs the MANIFEST_SEARCH request.
 */
public class ManifestSearchTask extends TurboTask {

    public ManifestSearchTask(TurboClient client) {
        super(client, TurboRequestType.MANIFEST_SEARCH);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // host and requestType are inherited; the request is built again when success arrives
        // rather than kept from the call, and either cast throws ClassCastException if the types
        // differ.
        return new ManifestSearchSuccessEvent((ManifestSearchServiceRequest) host.buildRequest(requestType), (ManifestSearchResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new ManifestSearchFailEvent(error);
    }
}
