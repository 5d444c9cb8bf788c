package unnamed;

import android.content.Context;

/**
 * The application module under the name some helpers use.
 */
public class ValueModule extends ApplicationModule {
    /**
     * Adds nothing of its own; both arguments go straight to ApplicationModule.
     */
    public ValueModule(TurboApplication application, Context context) {
        super(application, context);
    }
}
