/*
 * Supplies the business card presenter's listener by reading the BusinessCardModule's fragment
 * field on every get call. If that field is null when get runs, checkNotNull throws a
 * NullPointerException instead of returning.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's fragment as the business card presenter's listener.
 */
public final class BusinessCardListenerProvider implements Factory {
    public final BusinessCardModule module;

    public BusinessCardListenerProvider(BusinessCardModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        BusinessCardPresenter.BusinessCardListener listener = module.fragment;
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
