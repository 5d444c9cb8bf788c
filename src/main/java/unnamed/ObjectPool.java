package unnamed;

public class ObjectPool<T> implements Pool<T> {
    /**
     * Slots 0..size-1 hold pooled instances; slots from size upward are null.
     */
    public final Object[] items;
    public int size;

    /**
     * Creates a new instance of the {@link ObjectPool} class.
     *
     * @param maxSize The max size of objects that can be in the pool
     */
    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            // LIFO: the most recently released instance is acquired first. An empty pool returns
            // null.
            final int i = size - 1;
            T instance = (T) items[i];
            // The slot is cleared so the pool keeps no reference to an instance it handed out.
            items[i] = null;

            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        // Identity scan, linear in size. Releasing the same instance twice throws.
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }

        // When the pool is full, release returns false and the instance is not kept.
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }

        return false;
    }
}
