package unnamed;

/** Holds Disposables: add, remove (disposing), delete (without disposing). */
public interface DisposableContainer {

    boolean add(Disposable d);

    /**
     * remove disposes d; delete only drops it.
     */
    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
