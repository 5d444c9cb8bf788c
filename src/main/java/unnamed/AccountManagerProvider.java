/*
 * Takes the context from either a legal agreement module or a reauthentication module. get builds
 * a fresh AccountManager from that context on every call, and nothing is cached.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Provides an {@link AccountManager} for the legal agreement screen.
 */
public class AccountManagerProvider implements Factory<AccountManager> {
    public final Context context;

    public AccountManagerProvider(LegalAgreementModule module) {
        this.context = module.context;
    }

    public AccountManagerProvider(ReauthenticationModule module) {
        this.context = module.context;
    }

    @Override
    public AccountManager get() {
        return new AccountManager(context);
    }
}
