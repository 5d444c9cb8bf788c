package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

/**
 * A plugin service found by its intent action: the component to bind.
 */
public class PluginServiceInfo {
    public final String packageName;
    public final String className;

    /**
     * resolveInfo must come from a service query. For other resolve results serviceInfo is null
     * and this throws.
     */
    public PluginServiceInfo(ResolveInfo resolveInfo, Context context) {
        packageName = resolveInfo.serviceInfo.packageName;
        className = resolveInfo.serviceInfo.name;
    }
}
