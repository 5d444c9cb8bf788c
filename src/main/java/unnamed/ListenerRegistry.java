/*
 * Contract for registering, pausing, resuming and unregistering sets of typed callback keys, and
 * for adding and removing registry listeners.
 */
package unnamed;

import java.util.Set;

public interface ListenerRegistry
{
    void registerKeys(Set<TypedCallback<?>> keys);
    void pauseKeys(Set<TypedCallback<?>> keys);
    void unregisterKeys(Set<TypedCallback<?>> keys);
    void resumeKeys(Set<TypedCallback<?>> keys);
    void registerListener(RegistryListener listener);
    void unregisterListener(RegistryListener listener);
}
