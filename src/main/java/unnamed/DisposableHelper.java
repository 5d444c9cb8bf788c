package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Atomic handling of a Disposable held in an AtomicReference; DISPOSED marks a released field. */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
        // the marker itself holds nothing
    }

    /** Releases the held Disposable and marks the field; false when it was marked already. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        // The plain read skips the write when the field is already marked; getAndSet ensures only
        // one caller disposes the old value.
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                // True even when the field held null: this call did the marking.
                return true;
            }
        }
        return false;
    }

    /** Replaces the held Disposable, releasing the old one; disposes d when the field is marked. */
    public static boolean set(AtomicReference<Disposable> field, Disposable d) {
        // Retries when another thread changes the field between the read and the compareAndSet.
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                // d is disposed so nothing set after release stays live.
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Sets d when the field is empty; otherwise disposes d and reports when it was set twice. */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        // Null d throws immediately rather than being stored.
        ObjectHelper.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            // A field already marked DISPOSED is an ordinary race with release, so only a second
            // real set is reported.
            if (field.get() != DISPOSED) {
                RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /** True when next may be taken: current is null; otherwise next is disposed and false returned. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        // next is disposed so the rejected value does not stay live.
        if (current != null) {
            next.dispose();
            RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
