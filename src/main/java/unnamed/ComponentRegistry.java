/*
 * Holds one process-wide registry whose map links plugin keys to PluginFragment instances.
 * getInstance builds it on the first call under the class lock, so concurrent first calls still
 * share one instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared registry the plugin services put their fragments into, keyed by plugin key.
 */
public class ComponentRegistry {
    public static ComponentRegistry instance;
    public final Map<String, PluginFragment> components = new HashMap<>();

    public static synchronized ComponentRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ComponentRegistry();
        }
        return instance;
    }
}
