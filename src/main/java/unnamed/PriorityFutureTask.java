/*
 * A FutureTask that sends every priority, ordering and status call to a delegate. The delegate is
 * the wrapped callable or runnable when that object qualifies, and otherwise a fresh
 * DefaultPriorityProvider.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements PriorityHolder<TaskFlags>, TaskDelegate, TaskFlags, TaskMarker {
    // The wrapped task itself when it can serve as delegate, otherwise a default one
    public final Object delegate;

    public PriorityFutureTask(Callable<V> callable) {
        super(callable);
        // The wrapped callable is cast and reused as the delegate only when
        // DefaultPriorityProvider.isValidDelegate accepts it.
        this.delegate = (DefaultPriorityProvider.isValidDelegate(callable)) ? (PriorityHolder) callable : new DefaultPriorityProvider();
    }

    public PriorityFutureTask(Runnable command, V result) {
        super(command, result);
        this.delegate = (DefaultPriorityProvider.isValidDelegate(command)) ? (PriorityHolder) command : new DefaultPriorityProvider();
    }

    public Priority getPriorityInfo() {
        return ((TaskDelegate) getDelegate()).getPriorityInfo();
    }

    public boolean isPriorityFixed() {
        return ((TaskFlags) getDelegate()).isPriorityFixed();
    }

    public int compareTo(Object another) {
        return ((TaskDelegate) getDelegate()).compareTo(another);
    }

    public boolean isFinished() {
        return ((PriorityHolder) getDelegate()).isFinished();
    }

    public void setException(Throwable throwable) {
        ((TaskFlags) getDelegate()).setException(throwable);
    }

    public void setSkipped(boolean skipped) {
        ((TaskFlags) getDelegate()).setSkipped(skipped);
    }

    /**
     * Unchecked cast: the caller picks the interface it needs, and a wrong choice fails at that
     * call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends PriorityHolder<TaskFlags> & TaskDelegate & TaskFlags> T getDelegate() {
        return (T) this.delegate;
    }
}
