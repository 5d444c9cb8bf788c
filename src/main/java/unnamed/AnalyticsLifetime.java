/*
 * Reads the stored lifetime value from shared preferences as a BigDecimal, under a monitor that
 * other code can share through the public LOCK.
 */
package unnamed;

import java.math.BigDecimal;

public final class AnalyticsLifetime {
    private static final String ADB_LIFETIME_VALUE = "ADB_LIFETIME_VALUE";
    public static final Object LOCK = new Object();

    public static BigDecimal getLifetimeValue() {
        BigDecimal newBigDecimal = null;

        synchronized (LOCK) {
            try {
                // A missing key falls back to "0", and text BigDecimal cannot parse is also turned
                // into zero by the catch below.
                newBigDecimal = new BigDecimal(PageNames.getSharedPreferences().getString(ADB_LIFETIME_VALUE, "0"));
            } catch (NumberFormatException ignored) {
                newBigDecimal = new BigDecimal("0");
            } catch (PageNames.PreferencesException e) {
                // A preferences failure is only logged, so the method returns null here, not zero.
                PageNames.logError("Analytics - Error getting current lifetime value:(%s).", new Object[0]);
            }
        }

        return newBigDecimal;
    }

}
