/*
 * Declares no members; it only extends ExtendedList with the same element type R.
 */
package unnamed;

public interface PendingResult<R> extends ExtendedList<R> {

}
