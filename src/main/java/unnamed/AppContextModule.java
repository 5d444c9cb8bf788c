package unnamed;

import android.content.Context;

/**
 * The {@link ContextModule} under the name some screens use.
 */
public class AppContextModule extends ContextModule {
    /**
     * This adds nothing to ContextModule; only the type name differs.
     */
    public AppContextModule(Context context) {
        super(context);
    }
}
