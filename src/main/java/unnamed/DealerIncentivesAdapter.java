package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's dealer incentives lines.
 */
public class DealerIncentivesAdapter extends PricingDetailsAdapter {
    /**
     * All behaviour comes from PricingDetailsAdapter. The items are passed on as given.
     */
    public DealerIncentivesAdapter(ArrayList<PricingItem> items) {
        super(items);
    }
}
