/*
 * Shared stateless helpers for the reactive code: an error consumer that hands every throwable to
 * RxJavaPlugins.onError, do-nothing consumer and action singletons whose toString names them, and
 * a constant-value wrapper that serves both as a Callable and as a function.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class Functions {

    public static final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable param) throws Exception {
            RxJavaPlugins.onError(param);
        }
    };

    /**
     * Both call and apply return the same stored value, and apply ignores its input, so one
     * instance fills either role.
     */
    public static final class ConstantCallable<T, U> implements Callable<U>, ThrowingFunction<T, U> {

        public final U value;

        public ConstantCallable(U value) {
            this.value = value;
        }

        @Override
        public U call() throws Exception {
            return this.value;
        }

        @Override
        public U apply(T par1) throws Exception {
            return value;
        }
    }

    public static final Consumer<Object> emptyConsumer = new Consumer<Object>() {

        @Override
        public void accept(Object param) {
        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    };
    public static final Action emptyAction = new Action() {

        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }

    };

    /**
     * Exposes the wrapper only as a Callable, so its input type is fixed to Object.
     */
    public static <T> Callable<T> constant(final T object) {
        return new ConstantCallable<Object, T>(object);
    }
}
