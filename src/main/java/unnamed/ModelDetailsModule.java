/*
 * Sends each kind of model request to ModelService through an intent. Each method builds an
 * explicit intent for that service and uses one ModelRequestType constant's name both as the
 * action and as the extra key that holds the request. It then hands the intent to startService on
 * the stored context, so the receiving side has to look the request up under the same name as the
 * action. The methods share no state other than the context, so they may be called in any order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.dsa.core.sdk.service.ModelService;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.request.CabBedRequest;
import com.gm.dsa.rest.sdk.request.CarouselImageUrlsRequest;
import com.gm.dsa.rest.sdk.request.DriverTypeRequest;
import com.gm.dsa.rest.sdk.request.ModelDetailRequest;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.request.ModelYearRequest;
import com.gm.dsa.rest.sdk.request.OptionsRequest;
import com.gm.dsa.rest.sdk.request.PackagesAsOptionRequest;
import com.gm.dsa.rest.sdk.request.TrimRequest;

public class ModelDetailsModule {
    /**
     * Context used both to address the service in the intent and to start it; it stays fixed for
     * this object's lifetime.
     */
    public final Context context;

    public ModelDetailsModule(Context context) {
        this.context = context;
    }

    /**
     * startService only queues the intent, so this returns before ModelService has seen the
     * request; no result comes back through this call.
     */
    public void sendModelRequest(ModelRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.MODELS.name());
        intent.putExtra(ModelRequestType.MODELS.name(), request);
        this.context.startService(intent);
    }

    /**
     * Action and key have to stay the same constant here, MODEL_DETAIL, or the request would sit
     * under a key that differs from the action.
     */
    public void sendModelDetailRequest(ModelDetailRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.MODEL_DETAIL.name());
        intent.putExtra(ModelRequestType.MODEL_DETAIL.name(), request);
        this.context.startService(intent);
    }

    /**
     * Model-year requests travel under MODEL_YEARS.
     */
    public void sendModelYearRequest(ModelYearRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.MODEL_YEARS.name());
        intent.putExtra(ModelRequestType.MODEL_YEARS.name(), request);
        this.context.startService(intent);
    }

    /**
     * Cab-and-bed requests travel under CAB_BEDS.
     */
    public void sendCabBedRequest(CabBedRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.CAB_BEDS.name());
        intent.putExtra(ModelRequestType.CAB_BEDS.name(), request);
        this.context.startService(intent);
    }

    /**
     * Driver-type requests travel under DRIVE_TYPE, not under a constant named after the request
     * class.
     */
    public void sendDriverTypeRequest(DriverTypeRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.DRIVE_TYPE.name());
        intent.putExtra(ModelRequestType.DRIVE_TYPE.name(), request);
        this.context.startService(intent);
    }

    /**
     * Trim requests travel under MODEL_TRIM.
     */
    public void sendTrimRequest(TrimRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.MODEL_TRIM.name());
        intent.putExtra(ModelRequestType.MODEL_TRIM.name(), request);
        this.context.startService(intent);
    }

    /**
     * Plain option requests use MODEL_OPTIONS, which is separate from the packages-as-option
     * action further down.
     */
    public void sendOptionsRequest(OptionsRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.MODEL_OPTIONS.name());
        intent.putExtra(ModelRequestType.MODEL_OPTIONS.name(), request);
        this.context.startService(intent);
    }

    /**
     * Carousel image URL requests travel under CAROUSEL_IMAGE_URLS.
     */
    public void sendCarouselImageUrlsRequest(CarouselImageUrlsRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.CAROUSEL_IMAGE_URLS.name());
        intent.putExtra(ModelRequestType.CAROUSEL_IMAGE_URLS.name(), request);
        this.context.startService(intent);
    }

    /**
     * Package-as-option requests use MODEL_PACKAGES_OPTIONS, so the service can tell them apart
     * from sendOptionsRequest's MODEL_OPTIONS.
     */
    public void sendPackagesAsOptionRequest(PackagesAsOptionRequest request) {
        Intent intent = new Intent(this.context, ModelService.class);
        intent.setAction(ModelRequestType.MODEL_PACKAGES_OPTIONS.name());
        intent.putExtra(ModelRequestType.MODEL_PACKAGES_OPTIONS.name(), request);
        this.context.startService(intent);
    }
}
