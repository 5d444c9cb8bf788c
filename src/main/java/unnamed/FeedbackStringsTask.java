/*
 * Binds the FEEDBACK_STRINGS request type to its events: the TurboTask base sends it and these
 * methods turn the answer into the in-app feedback string success or fail event.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.InAppFeedbackStringSuccessEvent;
import com.gm.dsa.core.sdk.event.InAppFeedbackStringFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.InAppFeedbackStringResponse;

/**
 * Runs the FEEDBACK_STRINGS request.
 */
public class FeedbackStringsTask extends TurboTask {

    public FeedbackStringsTask(TurboClient client) {
        super(client, TurboRequestType.FEEDBACK_STRINGS);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        // The cast expects an InAppFeedbackStringResponse; any other class throws
        // ClassCastException.
        return new InAppFeedbackStringSuccessEvent((InAppFeedbackStringResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new InAppFeedbackStringFailEvent(error);
    }
}
