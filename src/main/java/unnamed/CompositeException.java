/*
 * Bundles several throwables into one runtime exception. The constructor copies them into an
 * unmodifiable list, replacing any null with a NullPointerException, and the message reports only
 * the count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Several errors thrown together; the first is the cause. */
public final class CompositeException extends RuntimeException {

    public final List<Throwable> exceptions;

    public CompositeException(Iterable<? extends Throwable> errors) {
        // The iterable is walked twice, here and in the loop below, so it must yield the same
        // items both times. With no errors the cause is null and the message says 0.
        super(errors.iterator().hasNext() ? errors.iterator().next() : null);
        List<Throwable> list = new ArrayList<>();
        for (Throwable t : errors) {
            list.add(t != null ? t : new NullPointerException("Throwable was null!"));
        }
        exceptions = Collections.unmodifiableList(list);
    }

    public CompositeException(Throwable... errors) {
        this(Arrays.asList(errors));
    }

    @Override
    public String getMessage() {
        return exceptions.size() + " exceptions occurred. ";
    }
}
