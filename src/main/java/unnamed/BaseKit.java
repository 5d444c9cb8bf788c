/*
 * Base for a unit of background work that produces a Result. initialize stores the logger
 * provider, callback and id manager, and it wraps the given context in a DataStore for this kit's
 * identifier and data path. After that, execute hands the kit to ExecutorTask to run on the
 * provider's executor. A KitAnnotation lists the classes a kit must come after, and compareTo
 * turns those lists into a sort order so that dependent kits follow their dependencies.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class BaseKit<Result> implements Comparable {
    public Context context;
    public ResultCallback<Result> callback;
    public IdManager idManager;
    public LoggerProvider info;

    public final KitAnnotation annotation;
    public ExecutorTask<Result> executor;

    public BaseKit() {
        executor = new ExecutorTask<>(this);
        // This is null when the subclass has no KitAnnotation, so isAnnotated is checked before
        // dependsOn reads value().
        annotation = getClass().getAnnotation(KitAnnotation.class);
    }

    public void initialize(Context context, LoggerProvider info, ResultCallback<Result> callback, IdManager idManager) {
        this.info = info;
        // getIdentifier and getDataPath are subclass methods, so the DataStore is built from
        // subclass state at initialize time. The raw context passed in is not kept.
        this.context = new DataStore(context, getIdentifier(), getDataPath());
        this.callback = callback;
        this.idManager = idManager;
    }

    public abstract String getVersion();

    public abstract String getIdentifier();

    public void onPreExecute() {
    }

    public abstract Result doInBackground();

    public void onPostExecute() {
    }

    public String getDataPath() {
        // Builds a relative path from a fixed hidden-directory prefix, the platform separator and
        // the identifier, so each identifier gets its own folder.
        return HtmlBuilder.newStringBuilder(".Fabric").append(File.separator).append(getIdentifier()).toString();
    }

    public boolean isReady() {
        return true;
    }

    public boolean dependsOn(BaseKit kit) {
        if (isAnnotated()) {
            for (Class<?> mustComeAfter : annotation.value()) {
                // isAssignableFrom also matches subclasses of a listed class, so listing a base
                // type covers every kit derived from it.
                if (mustComeAfter.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAnnotated() {
        return annotation != null;
    }

    //region Comparable
    @Override
    public int compareTo(Object another) {
        BaseKit kit = (BaseKit) another;

        // Dependency wins over annotation: a kit that depends on the other sorts after it (returns
        // 1). Otherwise annotated kits sort after unannotated ones. Two kits with no relation
        // compare equal.
        if (dependsOn(kit)) {
            return 1;
        } else if (kit.dependsOn(this)) {
            return -1;
        } else if (isAnnotated() && !kit.isAnnotated()) {
            return 1;
        } else if (!isAnnotated() && kit.isAnnotated()) {
            return -1;
        } else {
            return 0;
        }
    }
    //endregion

    public final void execute() {
        // info is set only in initialize, so calling execute before initialize throws a
        // NullPointerException when it reads info.executor.
        executor.executeOnExecutor(info.executor, new Void[]{null});
    }
}
