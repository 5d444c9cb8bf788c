package unnamed;

import java.lang.reflect.Method;

/** A subscriber method on a specific object. */
public class EventHandler
{
    /** Object sporting the subscriber method. */
    public final Object target;

    /** Object that registered for listening to the subscriber. */
    public final Object listener;

    /** Subscriber method. */
    public final Method method;

    /** Event bus that holds this event handler. */
    public final EventBus bus;

    /**
     * Requires all four arguments to be non-null. The checks run in field order, so bus is tested
     * first, and a null throws NullPointerException before any later field is set.
     */
    public EventHandler(EventBus bus, Object target, Object listener, Method method)
    {
        if (bus == null)
        {
            throw new NullPointerException();
        }
        this.bus = bus;

        if (target == null)
        {
            throw new NullPointerException();
        }
        this.target = target;

        if (listener == null)
        {
            throw new NullPointerException();
        }
        this.listener = listener;

        if (method == null)
        {
            throw new NullPointerException();
        }
        this.method = method;
    }
}
