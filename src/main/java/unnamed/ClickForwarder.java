/*
 * Click listener that calls the static resetVinField with the host it was built with, on every
 * click.
 */
package unnamed;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
    public final ModelYearHost target;

    public ClickForwarder(ModelYearHost host) {
        this.target = host;
    }

    @Override
    public void onClick(View v) {
        ModelYearHost.resetVinField(this.target);
    }
}
