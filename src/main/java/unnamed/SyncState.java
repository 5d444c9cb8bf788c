/*
 * Mutable holder pairing an enabled flag with a SyncStatus value.
 */
package unnamed;

public final class SyncState {
    public boolean enabled;
    public SyncStatus state;
}
