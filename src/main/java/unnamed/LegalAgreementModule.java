package unnamed;

import android.content.Context;

/**
 * The legal agreement screen's bindings: its view and a context.
 */
public class LegalAgreementModule {
    /**
     * LegalViewProvider reads view; LegalConfigurationProvider reads context.
     */
    public final LegalDocumentPresenter.Host view;
    public final Context context;

    public LegalAgreementModule(LegalDocumentPresenter.Host view, Context context) {
        this.view = view;
        this.context = context;
    }
}
