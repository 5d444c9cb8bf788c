package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A condition on one value, against a list of values. */
public abstract class ValueCondition {
    public List<Object> values = new ArrayList<>();

    public abstract boolean matches(Object value);

    /** The value as a number: itself if it is one, parsed if it is a numeric string, else null. */
    public Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
