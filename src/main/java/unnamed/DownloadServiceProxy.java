/*
 * Declares what a download service wrapper must offer: binding to a Context, queuing a download
 * from a URI to a path with its options and FileDownloadHeader, releasing, and querying status by
 * download id.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadServiceProxy {
    void bind(Context context);
    void bindAndRun(Context context, Runnable runnable);
    boolean enqueue(String uri, String path, boolean isQueueParallel, int callbackProgressTimes, int minIntervalUpdateSpeed, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean asyncExecute);
    void release();

    boolean isRunning();
    boolean isDownloading(int id);
    boolean isPaused(int id);
    byte getStatus(int id);
}
