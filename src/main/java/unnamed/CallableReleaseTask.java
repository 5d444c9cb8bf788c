package unnamed;

import java.util.concurrent.Callable;

// Performs a release of the given cache inside a callable.
public class CallableReleaseTask implements Callable<Object> {
    public final Cache releaser;

    public CallableReleaseTask(Cache holder) {
        releaser = holder;
    }

    @Override
    public Object call() throws Exception {
        // The release runs wherever a Callable is accepted; the result is always null.
        Cache.release(releaser);
        return null;
    }
}
