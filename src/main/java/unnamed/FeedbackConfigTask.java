/*
 * Binds the FEEDBACK_CONFIG request type to its events: the TurboTask base sends it through the
 * client and calls one of these methods to wrap the outcome.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.FeedbackConfigSuccessEvent;
import com.gm.dsa.core.sdk.event.FeedbackConfigFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackConfigResponse;

/**
 * Runs the FEEDBACK_CONFIG request.
 */
public class FeedbackConfigTask extends TurboTask {

    public FeedbackConfigTask(TurboClient client) {
        super(client, TurboRequestType.FEEDBACK_CONFIG);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects a FeedbackConfigResponse; any other response class throws
        // ClassCastException.
        return new FeedbackConfigSuccessEvent((FeedbackConfigResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new FeedbackConfigFailEvent(error);
    }
}
