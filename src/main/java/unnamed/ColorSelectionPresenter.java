package unnamed;

/** Marks the presenter behind the colour and seat trim pickers. */
public interface ColorSelectionPresenter {
}
