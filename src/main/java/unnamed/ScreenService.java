package unnamed;

import android.content.Context;

/**
 * The model SDK request sender of a vehicle screen; it sends requests as ModelDetailsModule does.
 */
public class ScreenService extends ModelDetailsModule {
    /**
     * Sends requests exactly as ModelDetailsModule does, using this context.
     */
    public ScreenService(Context context) {
        super(context);
    }
}
