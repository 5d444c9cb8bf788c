package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's dealer add ons lines.
 */
public class DealerAddOnsAdapter extends PricingDetailsAdapter {
    /**
     * All behaviour comes from PricingDetailsAdapter. The items are passed on as given.
     */
    public DealerAddOnsAdapter(ArrayList<PricingItem> items) {
        super(items);
    }
}
