/*
 * Joins AbstractMapBase with the KeyValueMap contract and declares no members itself.
 */
package unnamed;

public abstract class AbstractKeyValueMap<K, V> extends AbstractMapBase implements KeyValueMap<K, V> {
}
