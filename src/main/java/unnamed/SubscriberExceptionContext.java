package unnamed;

import java.lang.reflect.Method;

/**
 * Where a subscriber failed: the bus, the event, the subscribing object and its method.
 */
public class SubscriberExceptionContext {
    public final EventBus eventBus;
    public final Object event;
    public final Object subscriber;
    public final Method subscriberMethod;

    /**
     * All fields are final and set once. The event is the one whose delivery failed, and
     * subscriber is the object owning subscriberMethod.
     */
    public SubscriberExceptionContext(EventBus eventBus, Object event, Object subscriber, Method subscriberMethod) {
        this.eventBus = eventBus;
        this.event = event;
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
