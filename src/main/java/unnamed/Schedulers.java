/*
 * Creates the shared single, computation and io schedulers once, when the class is first loaded,
 * and keeps them in static final fields. Each scheduler comes from a Callable that reads a nested
 * holder class. ComponentBinder either calls that Callable directly or passes it to a registered
 * init handler, which chooses the scheduler. The new-thread scheduler goes through the same steps,
 * but its result is not kept. getDefaultScheduler returns the io scheduler, passed through an
 * optional per-call handler.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Holds the shared scheduler instances; each one is created through its init handler when one is set.
 */
public final class Schedulers {
    public static final Scheduler ioScheduler;
    public static final Scheduler computationScheduler;
    public static final Scheduler singleScheduler;

    static {
        // The Callable only reads SingleHolder, so that holder's scheduler is built when the
        // Callable is called, not when it is declared.
        Callable<Scheduler> singleTask = new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return SingleHolder.scheduler;
            }
        };
        ObjectHelper.requireNonNull(singleTask, "Scheduler Callable can't be null");
        ThrowingFunction<Callable<Scheduler>, Scheduler> singleHandler = ComponentBinder.singleInitHandler;
        // With no init handler set, the Callable is called directly. Otherwise the handler
        // receives the Callable and returns the scheduler to use.
        singleScheduler = singleHandler == null ? ComponentBinder.callScheduler(singleTask)
                : ComponentBinder.applyInitHandler(singleHandler, singleTask);


        Callable<Scheduler> computationTask = new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return ComputationHolder.scheduler;
            }
        };
        ObjectHelper.requireNonNull(computationTask, "Scheduler Callable can't be null");
        ThrowingFunction<Callable<Scheduler>, Scheduler> computationHandler = ComponentBinder.computationInitHandler;
        computationScheduler = computationHandler == null ? ComponentBinder.callScheduler(computationTask)
                : ComponentBinder.applyInitHandler(computationHandler, computationTask);


        Callable<Scheduler> ioTask = new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return IoHolder.scheduler;
            }
        };
        ObjectHelper.requireNonNull(ioTask, "Scheduler Callable can't be null");
        ThrowingFunction<Callable<Scheduler>, Scheduler> ioHandler = ComponentBinder.ioInitHandler;
        ioScheduler = ioHandler == null ? ComponentBinder.callScheduler(ioTask)
                : ComponentBinder.applyInitHandler(ioHandler, ioTask);

        // reading the field initializes the shared instance
        SharedScheduler shared = SharedScheduler.instance;

        Callable<Scheduler> newThreadTask = new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return NewThreadHolder.scheduler;
            }
        };
        ObjectHelper.requireNonNull(newThreadTask, "Scheduler Callable can't be null");
        ThrowingFunction<Callable<Scheduler>, Scheduler> newThreadHandler = ComponentBinder.newThreadInitHandler;
        // The new-thread scheduler is resolved the same way, but the result is stored in no field.
        // The call only triggers NewThreadHolder and any registered handler.
        if (newThreadHandler == null) {
            ComponentBinder.callScheduler(newThreadTask);
        } else {
            ComponentBinder.applyInitHandler(newThreadHandler, newThreadTask);
        }
    }

    /**
     * A nested holder class is initialized only on first access, so each scheduler below is
     * created only when its Callable first reads the field.
     */
    public static final class SingleHolder {
        public static final Scheduler scheduler = new SingleScheduler2();
    }

    public static final class ComputationHolder {
        public static final Scheduler scheduler = new SingleScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler scheduler = new IoScheduler();
    }

    public static final class NewThreadHolder {

        public static final Scheduler scheduler = ComputationScheduler.instance;
    }

    /**
     * Reads ComponentBinder.ioHandler on each call instead of caching it, and applies it to the
     * stored io scheduler when it is set.
     */
    public static Scheduler getDefaultScheduler() {

        Scheduler ret = ioScheduler;
        ThrowingFunction<Scheduler, Scheduler> f = ComponentBinder.ioHandler;
        if (f != null) {
            ret = ComponentBinder.apply(f, ret);
        }

        return ret;


    }
}
