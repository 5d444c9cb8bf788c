package unnamed;

import android.content.Context;

/**
 * Dependencies of the business card preview: the fragment as the presenter's listener, the
 * application context, the screens' module and the application.
 */
public class BusinessCardModule {
    /**
     * Set once in the constructor and never replaced.
     */
    public final BusinessCardFragment fragment;
    public final Context context;
    public final ContextModule contextModule;
    public final TurboApplication application;

    /**
     * Only references are kept; the module holds the fragment for as long as it lives, so it
     * should not outlive the screen.
     */
    public BusinessCardModule(BusinessCardFragment fragment, Context context, ContextModule contextModule,
                              TurboApplication application) {
        this.fragment = fragment;
        this.context = context;
        this.contextModule = contextModule;
        this.application = application;
    }
}
