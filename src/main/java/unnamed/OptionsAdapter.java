package unnamed;

import java.util.ArrayList;

/**
 * The detailed pricing list's options lines.
 */
public class OptionsAdapter extends PricingDetailsAdapter {
    /**
     * Behaves exactly as PricingDetailsAdapter; the separate type only marks the options lines.
     */
    public OptionsAdapter(ArrayList<PricingItem> items) {
        super(items);
    }
}
