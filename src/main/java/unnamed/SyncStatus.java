package unnamed;

/** State of a sync (no state is named by the code yet). */
public enum SyncStatus {
}
