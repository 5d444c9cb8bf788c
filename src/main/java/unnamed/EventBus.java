package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * The app's event bus: register(object) subscribes the object's {@link Subscribe} methods (one argument each,
 * the event type), post(event) calls every registered method whose argument type the event is an instance of,
 * unregister(object) stops that. Events are delivered on the main thread: at once when posted there, otherwise
 * queued to it.
 */
public class EventBus {
    /** Runs each delivery; read by {@link EventSubscriber}. */
    public final Executor executor;

    /**
     * Each target maps to the whole set found by its last register call; registering again
     * replaces that set instead of adding to it.
     */
    public final Map<Object, Set<EventSubscriber>> subscribersByTarget = new ConcurrentHashMap<>();

    public EventBus() {
        final Handler handler = new Handler(Looper.getMainLooper());
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                // On the main thread the subscriber runs before post returns; from other threads
                // it is queued and runs later.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    command.run();
                } else {
                    handler.post(command);
                }
            }
        };
    }

    public void register(Object target) {
        Set<EventSubscriber> subscribers = new CopyOnWriteArraySet<>();
        // The key is name plus argument type. Subclasses are walked first, so an overriding method
        // is kept and the superclass method it overrides is skipped.
        Set<String> seen = new HashSet<>();
        // Only superclasses are walked, up to Object; methods declared on interfaces are not
        // looked at.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    subscribers.add(new EventSubscriber(this, target, method));
                }
            }
        }
        // A target without subscribing methods still gets an empty entry.
        subscribersByTarget.put(target, subscribers);
    }

    public void unregister(Object target) {
        subscribersByTarget.remove(target);
    }

    /** Same as {@link #register(Object)}. */
    public void b(Object target) {
        register(target);
    }

    /** Same as {@link #unregister(Object)}. */
    public void c(Object target) {
        unregister(target);
    }

    public void post(final Object event) {
        // Matches are collected before any delivery, so a subscriber registered during delivery
        // misses this event. A null event matches nothing.
        List<EventSubscriber> matching = new ArrayList<>();
        for (Set<EventSubscriber> subscribers : subscribersByTarget.values()) {
            for (EventSubscriber subscriber : subscribers) {
                if (subscriber.method.getParameterTypes()[0].isInstance(event)) {
                    matching.add(subscriber);
                }
            }
        }
        for (final EventSubscriber subscriber : matching) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A subscriber unregistered while the event was queued no longer receives it.
                    Set<EventSubscriber> current = subscribersByTarget.get(subscriber.target);
                    if (current == null || !current.contains(subscriber)) {
                        return;
                    }
                    try {
                        subscriber.dispatch(event);
                    } catch (InvocationTargetException e) {
                        handleSubscriberException(e.getCause(),
                                new SubscriberExceptionContext(EventBus.this, event, subscriber.target, subscriber.method));
                    }
                }
            });
        }
    }

    /** A subscriber that throws is logged; the other subscribers still get the event. */
    public void handleSubscriberException(Throwable cause, SubscriberExceptionContext context) {
        Log.e("EventBus", "Subscriber " + context.subscriberMethod + " failed on " + context.event, cause);
    }
}
