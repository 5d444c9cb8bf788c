package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.models.Divisions;

/**
 * Opens the link of an expanded section's banner through the adapter's detail listener.
 */
public class ModelBannerClickListener implements View.OnClickListener {
    public final VehicleGroupAdapter host;
    public final Divisions divisions;

    public ModelBannerClickListener(VehicleGroupAdapter host, Divisions divisions) {
        this.host = host;
        this.divisions = divisions;
    }

    @Override
    public void onClick(View v) {
        // Reads the banner link and division when clicked, not when this listener was built.
        host.detailListenerRef.get().onDivisionSelected(divisions.modelBanner.href, divisions.division);
    }
}
