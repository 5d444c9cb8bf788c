/*
 * Drives a view through the Contract callbacks. loadContextMenu builds the VIN details menu from
 * the configuration, the inherited turboDatasource and the context, and passes the list to the
 * view. onShareClicked flips shareShown and calls show or hide to match.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.ContextMenuType;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.List;

/**
 * Presenter of the VIN details container: its fab context menu and its share overlay.
 */
public class VinIncentivePresenter extends BaseContextMenuPresenter {

    public interface Contract {
        void showShareOverlay();
        void hideShareOverlay();
        void showContextMenu(List<ContextMenuObject> contextMenuObjs);
    }

    public final Context context;
    public final Contract contract;
    public final TurboConfiguration configuration;
    public String tag;
    /**
     * Starts false, so the first click shows the overlay, the second hides it, and so on.
     */
    public boolean shareShown;

    public VinIncentivePresenter(Context context, Contract contract, AppPreferences turboDatasource, TurboConfiguration configuration) {
        this.context = context;
        this.contract = contract;
        // turboDatasource is inherited from BaseContextMenuPresenter; it must be set here because
        // loadContextMenu passes it to buildContextMenu.
        this.turboDatasource = turboDatasource;
        this.configuration = configuration;
    }

    public void loadContextMenu() {
        contract.showContextMenu(buildContextMenu(configuration, turboDatasource, context, ContextMenuType.VIN_DETAILS));
    }

    /** Each click opens the share overlay if closed, else closes it. */
    public void onShareClicked() {
        shareShown = !shareShown;
        if (shareShown) {
            contract.showShareOverlay();
        } else {
            contract.hideShareOverlay();
        }
    }
}
