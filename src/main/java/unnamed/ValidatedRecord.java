/*
 * Condition whose isValid returns false for any maps given.
 */
package unnamed;

import java.util.Map;

public class ValidatedRecord extends MapCondition {

    @Override
    public boolean isValid(Map<String, Object> ...maps) {
        return false;
    }
}
