package unnamed;

/** Takes a value (RxJava's Consumer). */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
