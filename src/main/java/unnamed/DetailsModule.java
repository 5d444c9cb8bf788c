package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.dsa.core.sdk.service.SpecsService;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.request.EngineListRequest;
import com.gm.dsa.rest.sdk.request.ModelCapacitiesRequest;
import com.gm.dsa.rest.sdk.request.ModelDimensionRequest;
import com.gm.dsa.rest.sdk.request.ModelSpecificationRequest;
import com.gm.dsa.rest.sdk.request.TrimSpecsRequest;

/**
 * Vehicle Details module that shall deal with all
 * APIs dealing with specifications
 */
public class DetailsModule {
    /**
     * Used to build each Intent and start SpecsService; every request method goes through it.
     */
    public final Context context;

    public DetailsModule(Context context) {
        this.context = context;
    }

    /**
     * Requests engineList API for the given EngineListRequest object
     * @param request EngineListRequest object containing data required to process engine list api request
     */
    public void requestEngineList(final EngineListRequest request){
        Intent intent = new Intent(context, SpecsService.class);
        // The action and the extra key are both the request type's name, so SpecsService has to
        // read the extra under that same name.
        intent.setAction(SpecsRequestType.ENGINE_LIST.name());
        // The putExtra overload is chosen from the request's static type, so the request must be a
        // type Intent extras can carry.
        intent.putExtra(SpecsRequestType.ENGINE_LIST.name(),request);
        // Nothing is returned here; the request is handled asynchronously by SpecsService.
        // Starting a service from the background can be refused on newer Android versions.
        context.startService(intent);
    }

    /**
     * Requests trimSpecs API for the given TrimSpecsRequest object
     * @param request TrimSpecsRequest object containing data required to process an trimSpecs api request
     */
    public void requestTrimSpecs(TrimSpecsRequest request){
        // Same pattern as requestEngineList, keyed by TRIM_SPECS.
        Intent intent = new Intent(context, SpecsService.class);
        intent.setAction(SpecsRequestType.TRIM_SPECS.name());
        intent.putExtra(SpecsRequestType.TRIM_SPECS.name(), request);
        context.startService(intent);
    }

    /**
     * Requests modelSpecifications API for the given ModelSpecificationRequest object
     * @param request ModelSpecificationRequest object containing data required to process an modelSpecifications api request
     */

    public void requestModelSpecifications(ModelSpecificationRequest request) {
        Intent intent = new Intent(context, SpecsService.class);
        intent.setAction(SpecsRequestType.MODEL_SPECIFICATIONS.name());
        intent.putExtra(SpecsRequestType.MODEL_SPECIFICATIONS.name(), request);
        context.startService(intent);
    }

    /**
     * Requests modelCapacities API for the given ModelCapacitiesRequest object
     * @param request ModelCapacitiesRequest object containing data required to process an modelCapacities api request
     */
    public void requestModelCapacities(ModelCapacitiesRequest request) {
        Intent intent = new Intent(context, SpecsService.class);
        intent.setAction(SpecsRequestType.MODEL_CAPACITIES.name());
        intent.putExtra(SpecsRequestType.MODEL_CAPACITIES.name(), request);
        context.startService(intent);
    }

    /**
     * Requests modelDimensions API for the given ModelDimensionRequest object
     * @param request ModelDimensionRequest object containing data required to process modelDimensions api request
     */
    public void requestModelDimensions(ModelDimensionRequest request) {
        Intent intent = new Intent(context, SpecsService.class);
        intent.setAction(SpecsRequestType.MODEL_DIMENSIONS.name());
        intent.putExtra(SpecsRequestType.MODEL_DIMENSIONS.name(), request);
        context.startService(intent);
    }
}
