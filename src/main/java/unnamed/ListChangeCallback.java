package unnamed;

/** Told of the changes made to a list: ranges inserted, removed or changed. */
public interface ListChangeCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onChanged(int position, int count);

    /**
     * Like onChanged, with a payload that describes a partial change to the range.
     */
    void onChangedPayload(int position, int count, Object payload);
}
