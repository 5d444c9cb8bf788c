package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class EventSubscriber {

    /** Object sporting the subscriber method. */
    public final Object target;

    /** Subscriber method. */
    public final Method method;

    /** Event bus that owns this subscriber. */
    public EventBus eventBus;

    /** Executor to use for dispatching events to this subscriber. */
    public final Executor executor;

    /**
     * Creates a new {@link EventSubscriber} to invoke {@code method} on {@code target}.
     * 
     * @param aEventBus
     *            the {@link EventBus} that owns the {@link EventSubscriber}
     * @param aTarget
     *            object to which the method applies.
     * @param aMethod
     *            subscriber method.
     */
    public EventSubscriber(EventBus aEventBus, Object aTarget, Method aMethod) {
        this.eventBus = aEventBus;
        if (aTarget == null) {
            throw new NullPointerException();
        }
        this.target = aTarget;
        this.method = aMethod;
        // Lets non-public subscriber methods be invoked.
        aMethod.setAccessible(true);
        // Read once here from the owning bus.
        this.executor = aEventBus.executor;
    }

    /**
     * Dispatches {@code event} to this subscriber.
     *
     * @param aEvent
     *            event to dispatch.
     */
    public void dispatch(Object aEvent) throws InvocationTargetException {
        try {
            // A null event is rejected before the method is invoked.
            if (aEvent == null) {
                throw new NullPointerException();
            }
            method.invoke(target, new Object[] {aEvent});
        } catch (IllegalArgumentException e) {
            // Argument and access failures are rethrown as Errors that carry the event in the
            // message.
            throw new Error("Method rejected target/argument: " + aEvent, e);
        } catch (IllegalAccessException e) {
            throw new Error("Method became inaccessible: " + aEvent, e);
        } catch (InvocationTargetException e) {
            // An Error thrown by the subscriber is rethrown as is; any other failure stays wrapped
            // in InvocationTargetException.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e;
        }
    }

    /**
     * Subscriber that dispatches one event at a time.
     */
    public static final class SynchronizedEventSubscriber extends EventSubscriber {
        public SynchronizedEventSubscriber(
                EventBus aEventBus, Object aTarget, Method aMethod, SubscriberInvoker aInvoker) {
            super(aEventBus, aTarget, aMethod);
        }

        @Override
        public void dispatch(Object aEvent) throws InvocationTargetException {
            // Locks on this subscriber, so events reach its method one at a time even when
            // dispatched from several threads.
            synchronized (this) {
                super.dispatch(aEvent);
            }
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation returns {@code true} if {@code obj} is a {@link EventSubscriber} for
     * the same target and method as this.
     * </p>
     */
    @Override
    public final boolean equals(Object aObj) {
        if (aObj instanceof EventSubscriber) {
            final EventSubscriber that = (EventSubscriber) aObj;
            // The target is compared by identity.
            return target == that.target && method.equals(that.method);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation returns a hash code based on the current method and target objects.
     * </p>
     */
    @Override
    public final int hashCode() {
        // Uses the target's identity hash to match equals, which compares targets by identity.
        return ((31 + method.hashCode()) * 31) + System.identityHashCode(target);
    }
}
