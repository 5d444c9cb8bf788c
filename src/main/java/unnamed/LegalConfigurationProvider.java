package unnamed;

import android.content.Context;

import com.gm.dsa.configuration.LegalConfigurationUtil;

/**
 * Provides the {@link LegalConfigurationUtil} for the login and legal agreement screens.
 */
public class LegalConfigurationProvider implements Provider2<LegalConfigurationUtil> {
    /**
     * Only the module's context is kept, captured at construction.
     */
    public final Context context;

    public LegalConfigurationProvider(LoginModule module) {
        this.context = module.context;
    }

    public LegalConfigurationProvider(LegalAgreementModule module) {
        this.context = module.context;
    }

    @Override
    public LegalConfigurationUtil get() {
        // A new LegalConfigurationUtil on every call; nothing is cached.
        return new LegalConfigurationUtil(context);
    }
}
