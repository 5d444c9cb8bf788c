/*
 * Caches the data lists of four specification success events in one shared instance. Each
 * @Subscribe handler replaces its field with the newest response's data. Readers such as
 * SpecificationsPresenter therefore see whatever arrived last, and null before the first event of
 * that kind. The handlers are called only while this instance is registered with the event bus.
 */
package unnamed;

import com.gm.dsa.core.sdk.event.ModelCapacitiesSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelDimensionSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelSpecificationSuccessEvent;
import com.gm.dsa.core.sdk.event.TrimSpecsSuccessEvent;
import com.gm.dsa.rest.sdk.response.ModelDimensions;
import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.List;

/**
 * The last model dimensions and specifications the specs service delivered, shared by the
 * specification screens.
 */
public class SpecificationsHolder {
    /**
     * The one shared instance; readers get the cached lists through this field.
     */
    public static final SpecificationsHolder instance = new SpecificationsHolder();

    public List<ModelDimensions> dimensions;
    public List<Specifications> specificationsList;
    public List<Specifications> capacities;
    public List<Specifications> trimSpecs;

    @Subscribe
    public void onEvent(ModelDimensionSuccessEvent event) {
        // Replaces the previous list outright; nothing is merged.
        dimensions = event.getResponse().data;
    }

    @Subscribe
    public void onEvent(ModelSpecificationSuccessEvent event) {
        specificationsList = event.getResponse().data;
    }

    @Subscribe
    public void onEvent(ModelCapacitiesSuccessEvent event) {
        capacities = event.getResponse().data;
    }

    @Subscribe
    public void onEvent(TrimSpecsSuccessEvent event) {
        trimSpecs = event.getResponse().data;
    }
}
