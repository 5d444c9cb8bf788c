/*
 * Static string helpers.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextUtils2
{
    static
    {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    /**
     * True for null, "" or whitespace-only input such as "  ", since trim leaves it empty.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
