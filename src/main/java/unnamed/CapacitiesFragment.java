package unnamed;

import com.gm.dsa.core.sdk.event.ModelCapacitiesSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.List;

/**
 * The Capacities tab of the specifications screen: the model capacities table with its filters.
 */
public class CapacitiesFragment extends GeneralFragment {

    @Override
    public List<Specifications> getSpecifications() {
        // Reads the capacities list kept in the shared holder.
        return SpecificationsHolder.instance.capacities;
    }

    @Override
    public List<Specifications> dataOf(TurboSuccessEvent event) {
        // Only capacity events yield data; any other event type gives null.
        return event instanceof ModelCapacitiesSuccessEvent ? ((ModelCapacitiesSuccessEvent) event).getResponse().data : null;
    }
}
