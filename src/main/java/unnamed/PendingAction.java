package unnamed;

/**
 * An enumeration of pending actions.
 *
 */
public enum PendingAction {
    /**
     * Indicates no pending action.
     */
    NONE,

    /**
     * Indicates a save action.
     */
    SAVE,

    /**
     * Indicates a delete action.
     */
    DELETE,

}
