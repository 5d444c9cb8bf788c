/*
 * Turns the current user's session into a list of context menu entries for one screen type. The
 * lookup uses the session key and the user type's label. The configuration supplies the menu names
 * for that screen, and ContextMenuEnum converts each name into the key, title and icon the menu
 * shows. Nothing is kept between calls.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.ContextMenu;
import com.gm.dsa.entitlement.ContextMenuEnum;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.ContextMenuType;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.ArrayList;
import java.util.List;

 /**
  * Declares no abstract members of its own. getInstance gets a usable instance through an empty
  * subclass.
  */
 public abstract class BaseContextMenuPresenter extends BasePresenter {

    /**
     *
     * @return return new instance of base presenter.
     */
    public static BaseContextMenuPresenter getInstance(){
        // The class is abstract, so an empty anonymous subclass is created. Each call returns a
        // new instance.
        return new BaseContextMenuPresenter() {};
    }

    /**
     * Returns an empty list unless the user has a session, a session key and a user type. It is
     * also empty for menu types other than the three handled here.
     */
    public List<ContextMenuObject> buildContextMenu(TurboConfiguration turboConfiguration,
                                                    AppPreferences turboDataSource, Context context, final ContextMenuType contextMenuType) {
        final SessionInfo sessionInfo = turboDataSource.getCurrentUser();
        List<ContextMenu> contextMenuList = new ArrayList<ContextMenu>();
        List<ContextMenuObject> contextMenuObjectItems = new ArrayList<ContextMenuObject>();
        if (sessionInfo != null && sessionInfo.sessionKey != null && sessionInfo.userType != null) {
            // The session key is lowercased and used as the country. The user type's key is a
            // string resource id, resolved through context and also lowercased before the lookup.
            String sessionCountry = sessionInfo.sessionKey.toLowerCase();
            int keyCode = sessionInfo.userType.getKey();
            if (contextMenuType == ContextMenuType.MODEL_DETAILS) {
                // Example: a session key "US" and a user type whose label resolves to "Dealer"
                // query the model details items for "us" and "dealer".
                contextMenuList = turboConfiguration.supportedContextMenuItemsForModelDetails(sessionCountry, context.getString(keyCode).toLowerCase());
            } else if (contextMenuType == ContextMenuType.VEHICLE_LOCATE) {
                contextMenuList = turboConfiguration.supportedContextMenuItemsForVehicleLocate(sessionCountry, context.getString(keyCode).toLowerCase());
            } else if (contextMenuType == ContextMenuType.VIN_DETAILS) {
                contextMenuList = turboConfiguration.supportedContextMenuItemsForVinDetails(sessionCountry, context.getString(keyCode).toLowerCase());
            }
            // An unmatched contextMenuType leaves the list empty, so this loop adds nothing.
            // Output order follows the order the configuration returns.
            for (ContextMenu contextMenu : contextMenuList) {
                ContextMenuEnum cm = ContextMenuEnum.findByKey(contextMenu.name, context);
                // Each configured entry is mapped through ContextMenuEnum for its key, title and
                // icon. The last two values are always empty strings.
                contextMenuObjectItems.add(new ContextMenuObject(cm.getKey(context), cm.getTitle(), cm.getIcon(), "", ""));
            }
        }
        return contextMenuObjectItems;
    }
}
