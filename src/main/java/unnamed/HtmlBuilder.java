/*
 * Static helpers that build strings by concatenation, by appending string resources to a caller's
 * StringBuilder, or by adding a string's length to a number. Several methods only forward to
 * another helper with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

/**
 * Small text-building helpers, and (from {@link ModuleProviders}) the providers of the application module.
 */
public class HtmlBuilder extends ModuleProviders {
    /**
     * Returns the whole builder content, including any text already in it, not just the two parts
     * appended here.
     */
    public static String appendStringResource(Context context, int resId, StringBuilder builder, String tail) {
        builder.append(context.getString(resId));
        builder.append(tail);
        return builder.toString();
    }

    public static String getTrimmedText(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static String concatStringInt(String prefix, int age) {
        return prefix + age;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Like appendResourceString but returns the builder's full content afterwards.
     */
    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * Returns nothing; the result is the caller's builder, now ending with the resource text, a
     * and b.
     */
    public static void appendResourceAndStrings(Context context, int resId, StringBuilder builder, String a, String b) {
        builder.append(context.getString(resId));
        builder.append(a);
        builder.append(b);
    }

    public static void appendResourceString(Context context, int resId, StringBuilder builder, String a) {
        String str = context.getString(resId);
        builder.append(str);
        builder.append(a);
    }

    /**
     * String.valueOf turns null into "null", so a null text counts as 4: ("abc", 2) gives 5,
     * (null, 2) gives 6.
     */
    public static int lengthPlus(String text, int value) {
        return String.valueOf(text).length() + value;
    }

    /**
     * Same result as lengthPlus; addLength below forwards the same way.
     */
    public static int lengthPlusInt(String text, int value) {
        return lengthPlus(text, value);
    }

    public static int addLength(String text, int value) {
        return lengthPlus(text, value);
    }

    public static String concat(String a, String b) {
        return concatStrings(a, b);
    }

    public static StringBuilder newBuilder(String initial) {
        return newStringBuilder(initial);
    }

    public static void appendResource(Context context, int resId, StringBuilder builder, String a) {
        appendResourceString(context, resId, builder, a);
    }

    /**
     * Capacity only sizes the builder's first buffer; ("n=", 5) gives "n=5" for any capacity of
     * zero or more.
     */
    public static String buildMessage(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /**
     * Logs at debug level under the tag DSA, with value joined straight after message.
     */
    public static void logDebug(String message, String value) {
        Log.d("DSA", message + value);
    }

    /**
     * Appends the application context's package name, whichever context is passed in.
     */
    public static void appendPackageName(Context context, StringBuilder builder) {
        Context appContext = context.getApplicationContext();
        String pkgName = appContext.getPackageName();
        builder.append(pkgName);
    }

    public static void discardConcat(String a, String b) {
        String text = a + b;
    }

    /**
     * A new builder holding a then b; later appends continue after b.
     */
    public static StringBuilder newStringBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
