package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's dealer offers lines; a line's program code opens its PDF.
 */
public class DealerOffersAdapter extends IomsAdapter {
    /**
     * The items list and listener pass unchanged to IomsAdapter.
     */
    public DealerOffersAdapter(ArrayList<PricingItem> items, IomsItemListener listener) {
        super(items, listener);
    }
}
