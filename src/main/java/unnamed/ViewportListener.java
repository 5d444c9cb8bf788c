package unnamed;

/** Told when the viewport's end offset changes. */
public interface ViewportListener {
    /**
     * Receives the viewport's end offset as it now stands.
     */
    void onOffsetEndChanged(int offsetEnd);
}
