package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.dao.ExteriorColorsWithCode;

/** A tap on an exterior colour swatch reports that colour to the adapter's listener. */
public class SwatchColorClickAction implements View.OnClickListener {
    public final SwatchAdapter adapter;
    public final ExteriorColorsWithCode color;

    public SwatchColorClickAction(SwatchAdapter adapter, ExteriorColorsWithCode color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // The colour is fixed when the action is made, one per swatch. The listener is read on
        // each tap, so a replaced listener is used.
        adapter.listener.onColorSelected(color);
    }
}
