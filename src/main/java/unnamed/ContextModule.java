/*
 * Each of the five static factories returns a new ContextModule for the given context. None
 * caches, so getInstance also builds a fresh object on every call, and all behaviour comes from
 * PluginManager.
 */
package unnamed;

import android.content.Context;

/**
 * The {@link PluginManager} that the screens' modules are built with, under the names they use.
 */
public class ContextModule extends PluginManager {
    public ContextModule(Context context) {
        super(context);
    }

    public static ContextModule create(Context context) {
        return new ContextModule(context);
    }

    public static ContextModule forContext(Context context) {
        return new ContextModule(context);
    }

    public static ContextModule getInstance(Context context) {
        return new ContextModule(context);
    }

    public static ContextModule of(Context context) {
        return new ContextModule(context);
    }

    public static ContextModule provideContext(Context context) {
        return new ContextModule(context);
    }
}
