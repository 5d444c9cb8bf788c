package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a service date for a locale: as received for Canada, month/day/year elsewhere.
 */
public class DateFormatter {
    public static String format(Locale locale, String date) {
        // The country matches "ca" in any case. Such dates come back unchanged, without parsing.
        if (locale.getCountry().equalsIgnoreCase("ca")) {
            return date;
        }
        return new SimpleDateFormat("MM/dd/yyyy", locale).format(new Date(StringUtils.parseDateMillis(locale, date)));
    }
}
