/*
 * Wraps one delivery as a Runnable so it can be scheduled like any task. Only failures arriving as
 * InvocationTargetException are routed, unwrapped to their cause, to the bus's exception handler.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes one event to a subscriber and reports a failing handler to the event bus.
 */
public class SubscriberInvoker implements Runnable {

    public final Subscriber subscriber;
    public final Object event;

    public SubscriberInvoker(final Subscriber subscriber, final Object event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            subscriber.invokeSubscriberMethod(event);
        } catch (InvocationTargetException e) {
            EventBus eventBus = subscriber.bus;
            Throwable cause = e.getCause();
            Object target = subscriber.target;
            Method handler = subscriber.method;
            SubscriberExceptionContext context = new SubscriberExceptionContext(eventBus, event, target, handler);
            eventBus.handleSubscriberException(cause, context);
        }
    }
}
