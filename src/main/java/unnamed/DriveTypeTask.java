/*
 * Pairs the DRIVE_TYPE model request with its events: the RestRequest base runs it through the
 * callbacks manager and calls one of the methods here to turn the answer into an event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.DriverTypeSuccessEvent;
import com.gm.dsa.core.sdk.event.DriverTypeFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.DriveTypesResponse;

/**
 * Runs the DRIVE_TYPE request.
 */
public class DriveTypeTask extends RestRequest {

    public DriveTypeTask(TurboCallbacks requestManager) {
        super(requestManager, ModelRequestType.DRIVE_TYPE);
    }

    @Override
    public TurboSuccessEvent createSuccessEvent(BaseResponse response) {
        // The cast expects a DriveTypesResponse for this request; any other class throws
        // ClassCastException.
        return new DriverTypeSuccessEvent((DriveTypesResponse) response);
    }

    @Override
    public TurboFailEvent createFailEvent(RemoteAPIServiceException error) {
        return new DriverTypeFailEvent(error);
    }
}
