package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's dealer upfits lines.
 */
public class DealerUpfitsAdapter extends PricingDetailsAdapter {
    /**
     * The items list passes unchanged to PricingDetailsAdapter.
     */
    public DealerUpfitsAdapter(ArrayList<PricingItem> items) {
        super(items);
    }
}
