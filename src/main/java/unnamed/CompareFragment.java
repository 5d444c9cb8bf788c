package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The context menu's compare screen. Compares the vehicles handed to it under "LOCATE_ITEMS"
 * (Bundle or plugin arguments); opened from a vehicle's menu with neither, it takes the vehicle
 * the menu was opened on (ContextMenuSupport.itemId, its VIN).
 */
public class CompareFragment extends CompareVehiclesFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Items already set by super.onCreate win; the arguments are read only when there are
        // none.
        if (locateItems == null) {
            locateItems = (ArrayList<IncentiveTerms>) getArgument().get("LOCATE_ITEMS");
        }
        ContextMenuSupport menuSupport = (ContextMenuSupport) getArgument().get("selectedContextMenuSupporting");
        // The menu vehicle is a fallback only: with no items and a non-empty VIN, a one-vehicle
        // list holding just that VIN.
        if (locateItems == null && menuSupport != null && !StringUtils.isEmpty(menuSupport.itemId)) {
            IncentiveTerms item = new IncentiveTerms();
            item.vin = menuSupport.itemId;
            locateItems = new ArrayList<>();
            locateItems.add(item);
        }
    }
}
