/*
 * Source of the current time that can also produce a Snapshot and an adjusted copy of a given
 * Snapshot.
 */
package unnamed;

public interface TimeSource {
    long getTime();

    Snapshot getSnapshot();

    Snapshot adjust(Snapshot snapshot);
}
