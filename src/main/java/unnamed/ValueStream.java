/*
 * Generic interface combining a keyed value stream with an object stream, adding nothing.
 */
package unnamed;

public interface ValueStream<T> extends KeyedValueStream<T, Object>, ObjectStream<Object> {}
