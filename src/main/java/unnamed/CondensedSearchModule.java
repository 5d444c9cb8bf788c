package unnamed;

/**
 * Dependencies of the condensed postal code panel: the panel as the PostalCodePresenter's view.
 */
public class CondensedSearchModule {
    /**
     * The factory hands this panel out as is and rejects it when null.
     */
    public final CondensedSearchFragment view;

    public CondensedSearchModule(CondensedSearchFragment view) {
        this.view = view;
    }
}
