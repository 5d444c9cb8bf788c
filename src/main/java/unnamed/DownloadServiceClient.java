/*
 * Passes download commands to a DownloadBinder and its task manager whenever downloadManager is
 * set. Otherwise each command logs through ServiceNotConnectedHelper and returns false, 0 or
 * nothing. isRunning is the shared guard and only checks that field for null. bindAndRun queues a
 * runnable in pendingTasks and starts the download service class with an explicit intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;

public class DownloadServiceClient implements DownloadManager, DownloadBinder.ConnectListener 
{
    public final static Class<?> serviceClass = FileDownloadService.SharedMainProcessService.class;
    public DownloadBinder downloadManager;
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public DownloadServiceClient()
    {
    }

    /**
     * Returns true as soon as the request is handed to the binder, and the binder's own outcome is
     * not reported.
     */
    public boolean enqueue(String url, String directory, boolean flag, int callbackPogressTime, int callbackProgressMinInterval,
            int force, boolean autoRetryTimes, FileDownloadHeader header, boolean isWifiRequired)
    {
        if(!isRunning()) 
        {
            ServiceNotConnectedHelper.logEnqueueNotBound(url, directory, flag);
            return false;
        } 
        else 
        {
            downloadManager.enqueue(url, directory, flag, callbackPogressTime, callbackProgressMinInterval, force, autoRetryTimes, header, isWifiRequired);
            return true;
        }
    }

    /**
     * Pauses task id through the task manager and returns that call's result.
     */
    public boolean isDownloading(int id) 
    {
        if (!isRunning()) 
        {
            ServiceNotConnectedHelper.logRequest("request pause the task[%d] in the download service", id);

            return false;
        } 
        else 
        {
            return downloadManager.taskManager.pause(id);
        }
    }

    /**
     * Clears the stored data of task id through the task manager and returns that call's result.
     */
    public boolean isPaused(int id) 
    {
        if (!isRunning()) 
        {
            ServiceNotConnectedHelper.logRequest("request clear the task[%d] data in the database", id);

            return false;
        } 
        else 
        {
            return downloadManager.taskManager.clear(id);
        }
    }

    public byte getStatus(int id) 
    {
        if (!isRunning()) 
        {
            ServiceNotConnectedHelper.logRequest("request get the status for the task[%d] in the download service", id);

            return 0;
        } 
        else 
        {
            FileDownloadModel downloadInfo = downloadManager.taskManager.store.find(id);
            // Yields the byte from the model's h(), or 0 when the store has no model for id, which
            // matches the result of an unbound client.
            return downloadInfo != null ? downloadInfo.h() : 0;
        }
    }

    public boolean isRunning() {
        return this.downloadManager != null;
    }

    public void release() {
        if (!this.isRunning()) {
            ServiceNotConnectedHelper.logRequest("request pause all tasks in the download service");
        } else {
            this.downloadManager.taskManager.pauseAll();
        }
    }

    public void bind(Context context) {
        bindAndRun(context, null);
    }

    public void bindAndRun(final Context context, Runnable runnable) {
        // contains compares with equals, so a runnable that is already queued is not added again,
        // and the null passed by bind is skipped.
        if (runnable != null && !pendingTasks.contains(runnable)) {
            pendingTasks.add(runnable);
        }

        // The service is started even when the runnable was already queued.
        context.startService(new Intent(context, serviceClass));
    }


}
