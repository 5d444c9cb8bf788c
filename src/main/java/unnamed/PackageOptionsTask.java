/*
 * Defines the request for a model's package options: it hands the request manager and
 * MODEL_PACKAGES_OPTIONS to RestRequest, and maps a response to PackageOptionSuccessEvent and an
 * error to PackageOptionFailEvent.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.PackageOptionSuccessEvent;
import com.gm.dsa.core.sdk.event.PackageOptionFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;

/**
 * Runs the MODEL_PACKAGES_OPTIONS request.
 */
public class PackageOptionsTask extends RestRequest {

    public PackageOptionsTask(TurboCallbacks requestManager) {
        super(requestManager, ModelRequestType.MODEL_PACKAGES_OPTIONS);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast takes the response to be PackagesAsOptions; any other BaseResponse throws
        // ClassCastException here.
        return new PackageOptionSuccessEvent((PackagesAsOptions) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new PackageOptionFailEvent(error);
    }
}
