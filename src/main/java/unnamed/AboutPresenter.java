/*
 * Holds what the About screen presenter needs: the view's listener, the app configuration, the
 * preference store and the event bus. The constructor assigns the store and the bus to fields
 * inherited from BasePresenter, so base class code works with them.
 */
package unnamed;

import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * MVP Presenter
 */
public class AboutPresenter extends BasePresenter {
    /**
     * Final, so the view callbacks cannot be swapped after construction.
     */
    public final AboutPresenter.PresenterListener listener;
    public TurboConfiguration configuration;

    /**
     * Initializes all class level dependencies
     */
    public AboutPresenter(final AboutPresenter.PresenterListener listener,
                                 final AppPreferences turboDatasource,
                                 final TurboConfiguration turboConfiguration,
                                 final EventBus eventBus) {
        this.listener = listener;
        this.configuration = turboConfiguration;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
    }

    /**
     * Callbacks the view implements to act on share, edit and hours requests.
     */
    public interface PresenterListener {
        void onSmsRequested();
        void onEmailRequested();
        void onEditRequested();
        void onHoursRequested();
        void onCardHidden();
        void onShareRequested();
    }
}
