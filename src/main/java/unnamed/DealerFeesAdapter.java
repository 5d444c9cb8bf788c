package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's dealer fees lines.
 */
public class DealerFeesAdapter extends PricingDetailsAdapter {
    /**
     * All behaviour comes from PricingDetailsAdapter. The items are passed on as given.
     */
    public DealerFeesAdapter(ArrayList<PricingItem> items) {
        super(items);
    }
}
