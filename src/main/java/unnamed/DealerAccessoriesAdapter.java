package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's dealer accessories lines.
 */
public class DealerAccessoriesAdapter extends PricingDetailsAdapter {
    /**
     * All behaviour comes from PricingDetailsAdapter. The items are passed on as given.
     */
    public DealerAccessoriesAdapter(ArrayList<PricingItem> items) {
        super(items);
    }
}
