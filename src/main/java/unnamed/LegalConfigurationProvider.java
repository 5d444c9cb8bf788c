/*
 * Builds a new LegalConfigurationUtil from the context of either a LoginModule or a
 * LegalAgreementModule, taken once at construction.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.configuration.LegalConfigurationUtil;

import dagger.internal.Factory;

/**
 * Provides the {@link LegalConfigurationUtil} for the login and legal agreement screens.
 */
public class LegalConfigurationProvider implements Factory<LegalConfigurationUtil> {
    public final Context context;

    public LegalConfigurationProvider(LoginModule module) {
        this.context = module.context;
    }

    public LegalConfigurationProvider(LegalAgreementModule module) {
        this.context = module.context;
    }

    @Override
    public LegalConfigurationUtil get() {
        // Each get makes a fresh instance; nothing is cached between calls.
        return new LegalConfigurationUtil(context);
    }
}
