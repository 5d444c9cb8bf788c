/*
 * Builds a new AccountManager from the LoginModule's context on every get, so two calls return two
 * separate instances.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Provides the login screen's {@link AccountManager} from a {@link LoginModule}.
 */
public class ConfigModule implements Factory<AccountManager> {
    public final LoginModule module;

    public ConfigModule(LoginModule module) {
        this.module = module;
    }

    @Override
    public AccountManager get() {
        return new AccountManager(module.context);
    }
}
