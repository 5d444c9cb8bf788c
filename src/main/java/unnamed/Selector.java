/*
 * Query step that selects one or several columns, returning Q.
 */
package unnamed;

public interface Selector<Q> {

    <V> Q selectColumn(QueryParameter<V> expression);

    Q selectColumns(QueryParameter<?>... expressions);
}
