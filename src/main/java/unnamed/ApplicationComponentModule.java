package unnamed;

import android.content.Context;

/**
 * The application module under the name some screens use.
 */
public class ApplicationComponentModule extends ApplicationModule {
    /**
     * This adds nothing to ApplicationModule; only the type name differs.
     */
    public ApplicationComponentModule(TurboApplication application, Context context) {
        super(application, context);
    }
}
