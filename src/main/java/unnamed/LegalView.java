package unnamed;

/**
 * The legal agreement screen's side of its presenter.
 */
public interface LegalView {
}
