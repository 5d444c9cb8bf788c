package unnamed;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * Presenter of the detailed pricing screen: opens and closes its share menu and tags its analytics
 * with the selected customer type.
 */
public class PricingPresenter extends BasePresenter {

    public interface PricingPresenterView {
        HomeActivity getHomeActivity();

        VinDetailsPresenter getPricingView();

        void onShareMenuShown();

        void onShareMenuHidden();

        void hideShareMenu();

        void openShareScreen(CategoryType shareScreen, String s, ShareMethod shareMethod);
    }

    public final PricingPresenterView view;
    /** True while the share menu is open. */
    public boolean shareMenuToggle;
    public String selectedCustomerType;

    public PricingPresenter(PricingPresenterView view, AppPreferences turboDatasource, EventBus eventBus) {
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
    }

    public void onResume() {
        // Each resume counts the menu as closed without telling the view to hide it.
        shareMenuToggle = false;
    }

    /** Each click closes the share menu if open, else opens it. */
    public void onShareClicked() {
        if (shareMenuToggle) {
            view.onShareMenuHidden();
        } else {
            view.onShareMenuShown();
        }
        // Flipped after the view call, so the flag matches what the view has just done.
        shareMenuToggle = !shareMenuToggle;
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        // Only the customer-type action gets its category replaced. A null selectedCustomerType is
        // written as null.
        if (entry.getEventAction() == DSALogEntry.EventAction.PricingDetailsCustomerType) {
            entry.setCategoryName(selectedCustomerType);
        }
    }
}
