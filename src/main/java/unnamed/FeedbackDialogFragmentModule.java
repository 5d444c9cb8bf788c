package unnamed;

import android.content.Context;

/**
 * Module of the in-app feedback dialog: the application bindings.
 */
public class FeedbackDialogFragmentModule extends ApplicationModule {
    /**
     * Adds nothing of its own; the bindings are ApplicationModule's.
     */
    public FeedbackDialogFragmentModule(TurboApplication application, Context context) {
        super(application, context);
    }
}
