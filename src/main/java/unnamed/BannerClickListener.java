/*
 * Forwards a banner click to the adapter's selection listener, passing the banner link and the
 * division of the Divisions item given at construction.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.models.Divisions;

public class BannerClickListener implements View.OnClickListener {
    public final VehicleGroupAdapter host;
    public final Divisions divisions;

    public BannerClickListener(VehicleGroupAdapter vehicleGroupAdapter, Divisions divisions) {
        host = vehicleGroupAdapter;
        this.divisions = divisions;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up on every click rather than stored, so it is whatever the
        // adapter's reference holds at that moment.
        final ModelsView candidateView = host.favoriteListenerRef.get();
        VehicleGroupAdapter.DivisionSelectListener listener = candidateView;
        String link = this.divisions.modelBanner.href;
        listener.onDivisionSelected(link, divisions.division);
    }
}
