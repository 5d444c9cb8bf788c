package unnamed;

/** Rethrows errors as they are and wraps checked exceptions (RxJava's ExceptionHelper). */
public final class ExceptionHelper {

    private ExceptionHelper() {}

    /**
     * Errors are thrown here; the result is meant to be thrown by the caller.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        return io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(error);
    }
}
