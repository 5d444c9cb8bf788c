package unnamed;

/**
 * Combines Recursive over itself with Selector and CollectionTrait.
 */
public interface IndexedCollection2<E> extends Recursive<IndexedCollection2<E>>, Selector, CollectionTrait {}
