/*
 * Click handler bound to one pricing item that forwards that item's id to the adapter's listener
 * when the view is tapped.
 */
package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final DealerOffersAdapter host;
    public final PricingItem item;

    public ItemClickListener(DealerOffersAdapter dealerOffersAdapter, PricingItem pricingItem) {
        this.host = dealerOffersAdapter;
        this.item = pricingItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.listener.onItemClicked(this.item.id);
    }
}
