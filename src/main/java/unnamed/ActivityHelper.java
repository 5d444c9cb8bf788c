package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

/**
 * Activity, theme and device helpers, and argument checks.
 */
public final class ActivityHelper {
    /** Device types: a phone, or a tablet (large screen or more). */
    private static final int DEVICE_PHONE = 0;
    private static final int DEVICE_TABLET = 1;

    /**
     * Package-private: ActivityHelperProviderFactory creates instances, although every member is
     * static.
     */
    ActivityHelper() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    /**
     * Same check as checkNotNull: null throws NullPointerException, otherwise the value is
     * returned.
     */
    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T getArg(T value) {
        return Objects.requireNonNull(value);
    }

    /**
     * A null string and an empty string both throw.
     */
    public static String checkNotEmpty(String value) {
        if (StringUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Removes each element of the collection from the set; true when the set changed. */
    public static boolean removeAllElements(Set<?> set, Collection<?> elements) {
        boolean changed = false;
        for (Object element : elements) {
            // Uses |= rather than ||, so every element is removed even after the first change.
            changed |= set.remove(element);
        }
        return changed;
    }

    /** The resource id that the theme attribute refers to, e.g. the colour of {@code theme_color}. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // Returns resourceId rather than data: the id of the resource the attribute resolves to.
        return value.resourceId;
    }

    /** The colour of the current theme ({@code theme_color}). */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.theme_color, value, true);
        // Returns data, which holds the colour value itself when the attribute resolves to a
        // colour.
        return value.data;
    }

    /** Sets the style named like the theme (e.g. "CHEVROLET") on the activity, when there is one. */
    public static void applyTheme(String theme, Activity activity) {
        if (theme == null) {
            return;
        }
        // getIdentifier returns 0 when no style has this name, and the current theme is then kept.
        int style = activity.getResources().getIdentifier(theme, "style", activity.getPackageName());
        if (style != 0) {
            activity.setTheme(style);
        }
    }

    public static int getDeviceType(Context context) {
        // The mask keeps only the size bits, so both LARGE and XLARGE count as a tablet.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DEVICE_TABLET : DEVICE_PHONE;
    }

    public static int getDisplayMode(Context context) {
        // Alias of getDeviceType: 0 means phone, 1 means tablet.
        return getDeviceType(context);
    }

    public static int getDeviceProfile(Context context) {
        return getDeviceType(context);
    }

    /** Columns of a grid of cards: one per 300dp of screen width, at least one. */
    public static int calculateGridSpanCount(Context context) {
        // Integer division: 599dp gives 1 and 600dp gives 2; widths under 300dp give 0, which is
        // raised to 1.
        return Math.max(1, context.getResources().getConfiguration().screenWidthDp / 300);
    }

    /** Whether the build is a pre-production one (manifest meta-data {@code is_debug}). */
    public static boolean isPreProduction(Context context, PackageManager packageManager) {
        try {
            Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Missing meta-data, or a missing key, reads as false.
            return metaData != null && metaData.getBoolean("is_debug");
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the build is treated as production.
            return false;
        }
    }

    /** Animates an int property of the view to the value and back, e.g. a hint scroll. */
    public static void animateProperty(View view, String property, int value) {
        // Runs from 0 to the value and back to 0, with the default duration.
        ObjectAnimator.ofInt(view, property, 0, value, 0).start();
    }
}
