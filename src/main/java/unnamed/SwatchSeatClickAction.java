package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.dao.SeatTrims;

/** A tap on a seat trim swatch reports that trim to the adapter's listener. */
public class SwatchSeatClickAction implements View.OnClickListener {
    public final SwatchAdapter adapter;
    public final SeatTrims trim;

    public SwatchSeatClickAction(SwatchAdapter adapter, SeatTrims trim) {
        this.adapter = adapter;
        this.trim = trim;
    }

    @Override
    public void onClick(View v) {
        // The trim is fixed per swatch; the adapter's listener is read at tap time, not at
        // construction.
        adapter.listener.onTrimSelected(trim);
    }
}
