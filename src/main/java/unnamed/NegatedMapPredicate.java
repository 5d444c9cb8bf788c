/*
 * Matches exactly when the parent MapPredicate does not match the rows.
 */
package unnamed;

import java.util.Map;

public class NegatedMapPredicate extends MapPredicate {

    @Override
    public boolean matches(Map<String, Object>... rows) {
        return !super.matches(rows);
    }
}
