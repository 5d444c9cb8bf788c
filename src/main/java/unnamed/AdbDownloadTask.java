/*
 * Runnable that downloads the pending task's URL into a cache directory named adbdownloadcache,
 * stores the resulting file on the task and then finishes it; a null or empty URL finishes the
 * task without downloading.
 */
package unnamed;

import java.io.File;

public class AdbDownloadTask implements Runnable {

    public final PendingDownload task;

    public AdbDownloadTask(PendingDownload task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.url != null && this.task.url.length() > 0) {
            StringUtils.downloadFile(this.task.url, 10000, 10000, new DownloadCallback() {
                @Override
                public void onComplete(boolean success, File file) {
                    AdbDownloadTask.this.task.setDownloadedFile(file);
                    AdbDownloadTask.this.task.finishLoading();
                }
            }, "adbdownloadcache");
        } else {
            this.task.finishLoading();
        }

    }
}
