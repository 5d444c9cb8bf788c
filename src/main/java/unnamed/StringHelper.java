/*
 * Static checks and joins on strings; the private constructor stops anyone creating an instance.
 */
package unnamed;

/**
 * Null-safe string checks and joins.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(String value) {
        // Unlike isEmpty, this also counts text of white space only as empty.
        return value == null || value.trim().isEmpty();
    }

    public static String concatStrings(String first, String second) {
        // A null argument is joined as the text null; for example, null and "x" give "nullx".
        return first + second;
    }

    public static StringBuilder appendTo(String value, StringBuilder builder) {
        return builder.append(value);
    }
}
