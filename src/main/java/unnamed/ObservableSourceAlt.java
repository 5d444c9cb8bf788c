package unnamed;

import android.content.Context;

/**
 * Module that holds the context a screen's component is built with.
 */
public class ObservableSourceAlt {
    public final Context context;

    public ObservableSourceAlt(Context context) {
        // Every launcher built from this module gets this same context.
        this.context = context;
    }
}
