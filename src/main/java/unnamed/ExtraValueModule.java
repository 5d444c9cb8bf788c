package unnamed;

import android.content.Context;

/**
 * The context module of a screen under the name some helpers use.
 */
public class ExtraValueModule extends ContextModule {
    /**
     * Adds nothing; all bindings come from ContextModule.
     */
    public ExtraValueModule(Context context) {
        super(context);
    }
}
