/*
 * Dagger factory that returns the LegalAgreementModule's view, reading module.view on every get
 * and throwing rather than returning null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the legal agreement screen's view from a {@link LegalAgreementModule}.
 */
public class LegalViewProvider implements Factory<LegalDocumentPresenter.Host> {
    public final LegalAgreementModule module;

    public LegalViewProvider(LegalAgreementModule module) {
        this.module = module;
    }

    @Override
    public LegalDocumentPresenter.Host get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
