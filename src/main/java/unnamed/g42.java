/*
 * Receives a disposable on subscribe, values through a(T), errors, and a no-argument a().
 */
package unnamed;

public interface g42<T> {
    void onSubscribe(o42 disposable);

    void a(T t);

    void onError(Throwable t);

    void a();
}
