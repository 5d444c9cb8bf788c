package unnamed;

/** A field that can show and clear its error state. */
public interface ErrorDisplay {
    void showError();

    /**
     * removeError undoes showError.
     */
    void removeError();
}
