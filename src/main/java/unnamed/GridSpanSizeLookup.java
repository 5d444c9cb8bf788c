/*
 * Gives every grid position a span equal to the fragment's column count, so each item fills a
 * whole row.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ModelsOverviewFragment adapterHost;

    public GridSpanSizeLookup(ModelsOverviewFragment adapterHost) {
        super();
        this.adapterHost = adapterHost;
    }

    @Override
    public int getSpanSize(int i) {
        VehicleGroupAdapter adapter = adapterHost.vehicleGroupAdapter;
        adapter.getItemViewType(i);
        // Read on each call, so a change to gridColumnCount takes effect on later layout passes.
        int columns = adapterHost.gridColumnCount;
        return columns;
    }

}
