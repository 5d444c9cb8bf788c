/*
 * Binds the shared TurboTask flow to the APP_CONFIG request. A success response must be a
 * ConfigurationResponse, or the cast throws ClassCastException. Errors go into a
 * ConfigurationFailEvent unchanged.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ConfigurationSuccessEvent;
import com.gm.dsa.core.sdk.event.ConfigurationFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;

/**
 * Runs the APP_CONFIG request.
 */
public class AppConfigTask extends TurboTask {

    public AppConfigTask(TurboClient client) {
        super(client, TurboRequestType.APP_CONFIG);
    }

    @Override
    public TurboSuccessEvent toSuccessEvent(BaseResponse response) {
        return new ConfigurationSuccessEvent((ConfigurationResponse) response);
    }

    @Override
    public TurboFailEvent toFailEvent(RemoteAPIServiceException error) {
        return new ConfigurationFailEvent(error);
    }
}
