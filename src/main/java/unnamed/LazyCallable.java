/*
 * Runs compute() on the first value() or call() and returns the cached result afterwards; value()
 * is synchronized, so compute() runs at most once across threads.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class LazyCallable<E> implements ValueCallable<E> {
	public boolean initialized;
	public E result;

	public LazyCallable(Executor executor) {
	}

	public abstract E compute();

	@Override
	public E call() throws Exception {
		return value();
	}

	@Override
	public synchronized E value() {
		if (!initialized) {
			// The flag is set before compute() runs, so if compute() throws, later calls return
			// null instead of retrying.
			initialized = true;
			result = compute();
		}
		return result;
	}
}
