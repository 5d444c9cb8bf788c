/*
 * Builds a TimeoutAwareLoader whose storage is an AnalyticsFileStorage in the app's files
 * directory, using two fixed file names.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;

public class SessionFilesManagerProvider {
    public final Context context;
    public final FilesDirProvider fileStoreProvider;

    public SessionFilesManagerProvider(Context context, FilesDirProvider fileStoreProvider) {
        this.context = context;
        this.fileStoreProvider = fileStoreProvider;
    }

    public TimeoutAwareLoader createFilesManager() throws IOException {
        // Must be called off the main thread; on it the method throws IllegalStateException before
        // building anything.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        }
        // fileStoreProvider must be a FilesDirProviderImpl, or the cast throws ClassCastException.
        return new TimeoutAwareLoader(this.context, new LoaderRequest(), new LoaderListener(), new AnalyticsFileStorage(this.context, ((FilesDirProviderImpl) this.fileStoreProvider).getFilesDir(), "session_analytics.tap", "session_analytics_to_send"));
    }
}
