package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of listeners that can be sent {@link Event2}s.
 * <p>
 * Events sent to the set are delivered on the thread of the handler given on listener
 * registration.
 *
 * @param <T> The listener type.
 */
public final class ListenerSet<T> {

    /**
     * An event that can be sent to a listener.
     *
     * @param <T> The listener type.
     */
    public interface Event2<T> {

        /**
         * Invokes the event on the {@code listener}.
         *
         * @param listener The listener to which the event should be sent.
         */
        public void onEvent(T listener);

    }

    /**
     * Iteration works over a snapshot of the list, so removeListener can delete entries while the
     * loops in removeListener and dispatch are still running.
     */
    public final CopyOnWriteArrayList<ListenerHolder<T>> listeners;

    /** Creates an empty set. */
    public ListenerSet() {
        listeners = new CopyOnWriteArrayList<ListenerHolder<T>>();
    }

    /**
     * Adds a new listener to the set. The listener will be dispatched events on the thread that's
     * running the given {@link Handler}. An instance that was already added is removed first, so
     * it is held only once.
     *
     * @param handler A {@link Handler} on the thread to which the event should be dispatched.
     * @param listener The listener.
     */
    public void addListener(Handler handler, T listener) {
        ParcelReader.checkArgument(handler != null && listener != null);
        // Matching is by identity. Adding a listener again replaces its holder, which moves it to
        // the end and binds it to the new handler.
        removeListener(listener);
        listeners.add(new ListenerHolder<T>(handler, listener));
    }

    /**
     * Removes a listener from the set, so that events still pending for it are skipped. If the
     * listener is not part of the set, does nothing.
     *
     * @param listener The listener to remove.
     */
    public void removeListener(T listener) {
        for (ListenerHolder<T> holder : listeners) {
            if (holder.listener == listener) {
                // The flag is set before removal, so runnables that were already posted for this
                // holder skip the listener when they run.
                holder.removed = true;
                listeners.remove(holder);
            }
        }
    }

    /** Sends an {@code event} to all listeners in the set. */
    public void dispatch(final Event2<T> event) {
        for (final ListenerHolder<T> holder : listeners) {
            // Delivery is asynchronous. Each listener receives the event later, on its own
            // handler's thread, and the order across different handlers is not fixed.
            holder.handler.post(() -> holder.dispatch(event));
        }
    }

    public static final class ListenerHolder<T> {

        public final T listener;
        public final Handler handler;

        public boolean removed;

        public ListenerHolder(Handler handler, T listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void dispatch(Event2<T> event) {
            if (!removed) {
                event.onEvent(listener);
            }
        }
    }
}
