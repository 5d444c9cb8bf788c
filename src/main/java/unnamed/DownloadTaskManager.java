/*
 * Parks download tasks while the download service is not connected and hands them back once it is.
 * addTask parks a task and binds the service. flushPendingTasks later moves each parked task into
 * the shared download queue, waking each distinct handler once, or starts it directly when no
 * handler is registered for its managerId. onDisconnected, after a lost connection with active
 * tasks, collects the queued tasks back into the pending list, signals every handler and then
 * tries to rebind. Every change to pendingTasks happens while holding its monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadTaskManager extends BaseDownloadService implements DownloadServiceCallback {
    /**
     * Tasks waiting for the service, guarded by synchronizing on the list itself.
     */
    public final ArrayList<TaskRegistry.TaskItem> pendingTasks;

    public DownloadTaskManager() {
        this.pendingTasks = new ArrayList<>();
    }

    @Override
    public void flushPendingTasks() {
        final HandlerRegistryProvider registry = DownloadRuntime.getInstance().getHandlerRegistry();
        synchronized (this.pendingTasks) {
            // The list is copied and cleared under the lock, so each parked task is dispatched at
            // most once per flush.
            final List<TaskRegistry.TaskItem> pendingTaskList = (List) this.pendingTasks.clone();
            this.pendingTasks.clear();

            // Collects each distinct manager id so each handler gets message 3 only once, however
            // many tasks it received.
            List<Integer> managerIds = new ArrayList<>(((HandlerRegistry) registry).handlers.size());
            for (TaskRegistry.TaskItem taskItem : pendingTaskList) {
                int managerId = ((BlockState) taskItem).managerId;
                boolean handlerExist = ((HandlerRegistry) registry).handlers.get(managerId) != null;
                if (handlerExist) {
                    ((BlockState) taskItem).queued = true;
                    ((BlockState) taskItem).enqueue();
                    DownloadQueue.InstanceHolder.INSTANCE.add((BlockState) taskItem);
                    if (!managerIds.contains(managerId)) {
                        managerIds.add(managerId);
                    }
                } else {
                    ((BlockState) taskItem).startDirectly();
                }

            }

            for (final Integer managerId : managerIds) {
                ((HandlerRegistry) registry).handlers.get(managerId).sendEmptyMessage(3);
            }
        }
    }

    @Override
    public void onDisconnected() {
        // Only a lost network connection triggers recovery; any other unbind with active tasks is
        // only logged.
        if (this.connectionState == ServiceConnectionEvent.NetworkState.lost) {
            final HandlerRegistryProvider registry = DownloadRuntime.getInstance().getHandlerRegistry();
            final int activeTaskCount = DownloadQueue.InstanceHolder.INSTANCE.size();
            if (activeTaskCount > 0) {
                synchronized (this.pendingTasks) {
                    // Active queue tasks are collected into pendingTasks to be resubmitted on the
                    // next flush. Each has its status reset to 0, and any still in the queue is
                    // marked detached.
                    DownloadQueue.InstanceHolder.INSTANCE.collectTasks(this.pendingTasks);
                    for (final TaskRegistry.TaskItem pendingTask : this.pendingTasks) {
                        ((TaskHunter) ((BlockState) pendingTask).hunter).status = 0;
                        if (DownloadQueue.InstanceHolder.INSTANCE.contains((BlockState) pendingTask)) {
                            ((BlockState) pendingTask).attached = false;
                        }
                    }
                    // Message 2 goes to every registered handler, reached by iterating the sparse
                    // keys.
                    for (int i = 0; i < ((HandlerRegistry) registry).handlers.size(); ++i) {
                        final int id = ((HandlerRegistry) registry).handlers.keyAt(i);
                        ((HandlerRegistry) registry).handlers.get(id).sendEmptyMessage(2);
                    }
                }
                // Binding can throw IllegalStateException, which is logged instead of propagated.
                try {
                    if (!DownloadRuntime.InstanceHolder.INSTANCE.isConnected()) {
                        FileDownloadRouter.InstanceHolder.INSTANCE.service.bind(ComponentBinder.appContext);
                    }
                } catch (IllegalStateException ex) {
                    FileDownloadLogger.warn(this, "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                }
            }
        } else if (DownloadQueue.InstanceHolder.INSTANCE.size() > 0) {
            FileDownloadLogger.warn(this, "file download service has be unbound but the size of active tasks are not empty %d ", DownloadQueue.InstanceHolder.INSTANCE.size());
        }
    }

    public boolean addTask(final TaskRegistry.TaskItem pendingTask) {
        // The connection is checked again inside the lock, so a connection that arrives meanwhile
        // sends the task down the removal path instead.
        if (!DownloadRuntime.getInstance().isConnected()) {
            synchronized (this.pendingTasks) {
                if (!DownloadRuntime.InstanceHolder.INSTANCE.isConnected()) {
                    FileDownloadRouter.InstanceHolder.INSTANCE.service.bind(ComponentBinder.appContext);
                    // A task already parked is not added twice, but true is still returned because
                    // it is parked.
                    if (!this.pendingTasks.contains(pendingTask)) {
                        ((TaskHunter) ((BlockState) pendingTask).hunter).status = 0;
                        if (DownloadQueue.InstanceHolder.INSTANCE.contains((BlockState) pendingTask)) {
                            ((BlockState) pendingTask).attached = false;
                        }
                        this.pendingTasks.add(pendingTask);
                    }
                    return true;
                }
            }
        }
        // When connected, the task is dropped from the pending list and false reports that it was
        // not parked.
        this.removeTask(pendingTask);
        return false;
    }

    public void removeTask(final TaskRegistry.TaskItem pendingTask) {
        // Removal is skipped entirely when the list is empty.
        if (!this.pendingTasks.isEmpty()) {
            synchronized (this.pendingTasks) {
                this.pendingTasks.remove(pendingTask);
            }
        }
    }
}
