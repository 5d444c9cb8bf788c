/*
 * Runnable that calls execute on its scheduled task's target and also holds an enabled flag.
 */
package unnamed;

public final class TaskRunnable
  implements Runnable
{
  public ScheduledTask task;
  public boolean enabled;

  @Override
  public final void run()
  {
    this.task.target.execute();
  }

  public TaskRunnable(ScheduledTask task, boolean enabled)
  {
    this.task = task;
    this.enabled = enabled;
  }
}
