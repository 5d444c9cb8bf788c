/*
 * Holds a view with load complete and load failed callbacks, plus the configuration. The
 * preferences and event bus go into fields inherited from BasePresenter.
 */
package unnamed;

import com.gm.dsa.entitlement.TurboConfiguration;

public class TurboPresenter extends BasePresenter {

    public final TurboView view;
    public TurboConfiguration turboConfiguration;

    public TurboPresenter(final TurboView view, AppPreferences turboDatasource, TurboConfiguration turboConfiguration, EventBus eventBus) {
        this.view = view;
        this.turboConfiguration = turboConfiguration;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
    }

    public interface TurboView {
        void onLoadComplete();

        void onLoadFailed();
    }
}
