package unnamed;

import java.util.Map;

/**
 * A {@link Map} that declares no members of its own.
 *
 * @param <K> the map key type
 * @param <V> the map value type
 */
public interface ExtendedMap<K, V> extends Map<K, V>
{
}
