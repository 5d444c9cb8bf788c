/*
 * Generic callback interface that adds no members to ResultCallback2 of its result type.
 */
package unnamed;

public interface BiCallback<P1, P2, R> extends ResultCallback2<R> {
}
