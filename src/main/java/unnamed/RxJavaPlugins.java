package unnamed;

/** The global error and scheduling hooks, handed to RxJava's plugins. */
public final class RxJavaPlugins {

    private RxJavaPlugins() {}

    public static void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    public static Runnable onSchedule(Runnable run) {
        // May return a different runnable if a schedule hook is installed.
        return io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
    }
}
