package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Compares Scopes by the value of {@link Scope#p()}.
 */
public final class ScopeComparator implements Comparator {
    /**
     * Orders scopes by the string from p(). It throws ClassCastException for non-Scope arguments
     * and NullPointerException when p() returns null on the first argument.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Scope scope1 = (Scope) o1;
        Scope scope2 = (Scope) o2;
        return scope1.p().compareTo(scope2.p());
    }
}
