/*
 * Adapts the general specs request task to trim specs: it fixes the request type and turns the
 * outcome into events. A successful response is wrapped in a trim-specs success event, and any
 * remote API error becomes a general specs failure event. Neither builder is called here; both are
 * overrides for the base task.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.SpecsFailEvent;
import com.gm.dsa.core.sdk.event.TrimSpecsSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.TrimSpecsResponse;

/**
 * The type Trim specs request.
 */
public class TrimSpecsTask extends SpecsRequestTask {

  /**
   * Instantiates a new Trim specs request.
   *
   * @param callbacks the callbacks
   */
  public TrimSpecsTask(SpecsCallbacks callbacks) {
    // The request type is fixed to TRIM_SPECS.
    super(callbacks, SpecsRequestType.TRIM_SPECS);
  }

  @Override public TurboSuccessEvent buildSuccessEvent(BaseResponse response) {
    // The cast requires a TrimSpecsResponse. Any other BaseResponse throws ClassCastException.
    return new TrimSpecsSuccessEvent((TrimSpecsResponse) response);
  }

  @Override public TurboFailEvent buildFailEvent(RemoteAPIServiceException e) {
    // Failures use the general SpecsFailEvent, not a trim-specific event.
    return new SpecsFailEvent(e);
  }
}
