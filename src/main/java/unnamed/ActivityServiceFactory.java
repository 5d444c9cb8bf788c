/*
 * Captures a context at construction, either from a ContextModule or the activity of an
 * ActivityModule, and builds a new ActivityService from it on each get.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds the ActivityService of a screen from its context or activity module.
 */
public final class ActivityServiceFactory implements Factory {
    public final Context context;

    public ActivityServiceFactory(ContextModule module) {
        this.context = module.context;
    }

    public ActivityServiceFactory(ActivityModule module) {
        this.context = module.activity;
    }

    @Override
    public Object get() {
        return new ActivityService(context);
    }
}
