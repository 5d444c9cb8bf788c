package unnamed;

import android.content.Context;

/**
 * The string-building steps that the share HTML is written with (imported statically).
 */
public class StringBuilders {

    public static StringBuilder newStringBuilder(String initial) {
        return HtmlBuilder.newStringBuilder(initial);
    }

    /**
     * Delegates to HtmlBuilder, as do the two append methods below; the other methods append
     * directly.
     */
    public static StringBuilder newStringBuilderPair(String a, String b) {
        return HtmlBuilder.newStringBuilderPair(a, b);
    }

    public static void appendResourceAndStrings(Context context, int resId, StringBuilder builder, String a, String b) {
        HtmlBuilder.appendResourceAndStrings(context, resId, builder, a, b);
    }

    public static void appendResourceString(Context context, int resId, StringBuilder builder, String a) {
        HtmlBuilder.appendResourceString(context, resId, builder, a);
    }

    /**
     * Arguments are appended as given; a null argument appends the text "null".
     */
    public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a).append(b).append(c);
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /**
     * Appends a to builder and starts a new builder (a table cell) with b, c and d.
     */
    public static StringBuilder appendAndStartNew(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        // The new builder is not attached to builder; the caller finishes it and copies it in, for
        // example with appendAndCopyWithSuffix.
        return new StringBuilder().append(b).append(c).append(d);
    }

    /**
     * Appends b and c to line, then the line's text to target.
     */
    public static void appendAndCopy(StringBuilder line, String b, String c, StringBuilder target) {
        line.append(b).append(c);
        // Copies the text, so later appends to line do not reach target.
        target.append(line.toString());
    }

    /**
     * Finishes cell with b and c, then appends it and e to target.
     */
    public static void appendAndCopyWithSuffix(StringBuilder cell, String b, String c, StringBuilder target, String e) {
        cell.append(b).append(c);
        target.append(cell.toString()).append(e);
    }
}
