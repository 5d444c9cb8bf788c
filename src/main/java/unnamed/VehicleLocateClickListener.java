package unnamed;

import com.gm.dsa.custom.ActionModeGridView;

/**
 * The action mode click listener of a locate results grid; links the grid to its compare callback.
 */
public class VehicleLocateClickListener implements ActionModeGridView.ActionModeClickListener {
    /**
     * Holds the callback and nothing else; this class adds no behaviour of its own.
     */
    public final VehicleLocateActionModeCallback callback;

    public VehicleLocateClickListener(VehicleLocateActionModeCallback callback) {
        this.callback = callback;
    }
}
