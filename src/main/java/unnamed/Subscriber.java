/*
 * Lets SubscriberInvoker call a subscriber method through the bus's own dispatch.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An {@link EventSubscriber} as {@link SubscriberInvoker} calls it.
 */
public class Subscriber extends EventSubscriber {
    public final EventBus bus;

    public Subscriber(EventBus bus, Object target, Method method) {
        super(bus, target, method);
        this.bus = bus;
    }

    /**
     * Passes the event straight to the inherited dispatch, so an InvocationTargetException from it
     * reaches the caller unchanged.
     */
    public void invokeSubscriberMethod(Object event) throws InvocationTargetException {
        dispatch(event);
    }
}
