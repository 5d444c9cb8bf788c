/*
 * Holds one process-wide qx1 that forwards every call to one of two implementations, chosen once
 * at construction by the flag zz1.b.a.d. InstanceHolder creates that instance on first access to
 * INSTANCE, and the private constructor keeps it the only one.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloadRouter implements qx1 {

    public final qx1 delegate;

    private FileDownloadRouter() {
        // The choice between kx1 and lx1 is fixed for the instance's lifetime; a later change to
        // the flag does not swap the delegate.
        delegate = zz1.b.a.d ? new kx1() : new lx1();
    }

    @Override
    public boolean a(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                     int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        return delegate.a(url, path, pathAsDirectory, callbackProgressTimes,
                callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public boolean b(int downloadId) {
        return delegate.b(downloadId);
    }

    @Override
    public boolean c(int downloadId) {
        return delegate.c(downloadId);
    }

    @Override
    public byte a(int downloadId) {
        return delegate.a(downloadId);
    }

    @Override
    public boolean b() {
        return delegate.b();
    }

    @Override
    public void a() {
        delegate.a();
    }

    @Override
    public void a(Context context) {
        delegate.a(context);
    }

    @Override
    public void a(Context context, Runnable runnable) {
        delegate.a(context, runnable);
    }

    /**
     * Class initialization runs once under the JVM's lock, so concurrent first callers all receive
     * the same instance.
     */
    public static final class InstanceHolder {
        public static final FileDownloadRouter INSTANCE = new FileDownloadRouter();
    }
}
