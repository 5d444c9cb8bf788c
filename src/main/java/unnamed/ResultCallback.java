package unnamed;

/**
 * See {@link ResultCallback2}.
 *
 * @param <R>
 *        the result type
 */
public interface ResultCallback<R> extends ResultCallback2<R> { }
