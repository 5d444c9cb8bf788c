package unnamed;

import android.content.Context;

/**
 * Access to the app's plugins from a screen's context, whose fragments {@link ComponentRegistry} holds.
 */
public class PluginManager {
    public final Context context;

    public PluginManager(Context context) {
        this.context = context;
    }

    public static PluginManager forContext(Context context) {
        // Makes a new instance on every call; nothing is cached per context.
        return new PluginManager(context);
    }
}
