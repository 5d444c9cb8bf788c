/*
 * Holds one value fixed at construction and, on each notify call, hands that same value to every
 * listener in the matching group inherited from ListenerHolder. Each notify method loops over its
 * own group only, so groups fire independently and in whatever order callers invoke them.
 */
package unnamed;

/**
 * Passes a single fixed value to each registered listener group.
 */
public class ListenerNotifier<T> extends ListenerHolder<T> implements Notifier {

    /**
     * Final reference, so every notification from this instance passes the same object.
     */
    public final T value;
    public ListenerNotifier(T value) {
        this.value = value;
    }

    @Override
    public void notifyContentChanged() {
        // An exception thrown by one listener ends the loop, so later listeners in the group are
        // skipped.
        for (ContentListener<T> listener : contentListeners) {
            listener.onContentChanged(value);
        }
    }

    @Override
    public void notifyLoaded() {
        for (ValueConsumer<T> listener : loadListeners) {
            listener.accept(value);
        }
    }

    @Override
    public void notifyClosed() {
        for (CloseListener<T> listener : closeListeners) {
            listener.accept(value);
        }
    }

    @Override
    public void notifyPreUpdate() {
        for (PreUpdateListener<T> listener : preUpdateListeners) {
            listener.preUpdate(value);
        }
    }

    @Override
    public void notifyPreInsert() {
        for (PreInsertListener<T> listener : preInsertListeners) {
            listener.preInsert(value);
        }
    }
}
