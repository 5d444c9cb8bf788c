/*
 * Abstract BaseSingle2 of U that holds a final source BaseSingle2 of T.
 */
package unnamed;

public abstract class MappedObserver<T, U> extends BaseSingle2<U> {
    public final BaseSingle2<T> source;
    public MappedObserver(BaseSingle2<T> source) {
        this.source = source;
    }
}
