package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's gm offers lines; a line's program code opens its PDF.
 */
public class GmOffersAdapter extends IomsAdapter {
    /**
     * Behaves exactly as IomsAdapter; the subclass only names the gm offers list.
     */
    public GmOffersAdapter(ArrayList<PricingItem> items, IomsItemListener listener) {
        super(items, listener);
    }
}
