package unnamed;

/** Runs without arguments and may throw (RxJava's Action). */
public interface Action extends io.reactivex.functions.Action {
}
