/*
 * Click listener that opens the Navigator with the context its host returns at click time.
 */
package unnamed;

import android.view.View;

public class ContextClickListener implements View.OnClickListener {
    public final ContextHost host;

    public ContextClickListener(ContextHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Navigator.open(host.getContext());
    }
}
