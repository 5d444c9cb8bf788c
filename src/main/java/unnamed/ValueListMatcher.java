/*
 * Matches a value when any entry in the inherited values list equals it under mixed string and
 * number rules.
 */
package unnamed;

public class ValueListMatcher extends ValueCondition {
    @Override
    public boolean matches(Object value) {
        boolean matched = false;
        // A String candidate compares text ignoring case, so "5" matches Integer 5 but "5.0" does
        // not; a Number candidate compares doubles, so 5 matches 5.0, and a string value counts
        // only when toNumber returns non-null. Null values and other types never match.
        for (Object candidate : values) {
            if (candidate instanceof String) {
                if (value instanceof String) {
                    if (candidate.toString().compareToIgnoreCase(value.toString()) == 0) {
                        matched = true;
                        break;
                    }
                } else if (value instanceof Number) {
                    if (candidate.toString().compareToIgnoreCase(value.toString()) == 0) {
                        matched = true;
                        break;
                    }
                }
            } else if (candidate instanceof Number) {
                if (value instanceof Number) {
                    if (((Number) candidate).doubleValue() == ((Number) value).doubleValue()) {
                        matched = true;
                        break;
                    }
                } else if (value instanceof String) {
                    if (toNumber(value) != null && ((Number) candidate).doubleValue() == toNumber(value).doubleValue()) {
                        matched = true;
                        break;
                    }
                }
            }
        }

        return matched;
    }
}
