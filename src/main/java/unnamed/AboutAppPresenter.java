package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * Presenter of the about-the-app tab: holds what the tab reads (name, version, copyright).
 */
public class AboutAppPresenter extends BasePresenter {
    public final View view;
    public final Context context;
    public final TurboConfiguration turboConfiguration;

    /**
     * turboDatasource is the field inherited from BasePresenter; this class only assigns it.
     */
    public AboutAppPresenter(View view, AppPreferences turboDatasource, Context context, TurboConfiguration turboConfiguration) {
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.context = context;
        this.turboConfiguration = turboConfiguration;
    }

    public interface View {
        void setApplicationName(String applicationName);

        void setApplicationVersion(String appVersion);

        void setCopyright(String copyright);
    }
}
