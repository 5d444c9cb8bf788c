package unnamed;

import java.util.concurrent.Callable;

/** A Callable whose value can also be read directly. */
public interface ValueCallable<E> extends Callable<E> {

    /**
     * Reads the value without the checked Exception that call() declares.
     */
    E value();
}
