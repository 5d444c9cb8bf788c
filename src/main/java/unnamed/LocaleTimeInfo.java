/*
 * Initialization step that records the device's current UTC offset in minutes, daylight saving
 * included, and its default locale as a lowercase language-country tag such as en-us.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeInfo
    extends InitializableComponent
{
  public long timezoneOffsetMinutes;
  public String localeTag;
  public Boolean optedIn;

  public LocaleTimeInfo(ResponseHandler responseHandler)
  {
      super(responseHandler);
  }

  @Override
  public final boolean performInit()
  {
    Calendar calendar = Calendar.getInstance();
    TimeUnit minutes = TimeUnit.MINUTES;
    // Field 15 is Calendar.ZONE_OFFSET and 16 is DST_OFFSET, both in milliseconds; for example
    // 3600000 + 3600000 converts to 120 minutes, and -18000000 converts to -300.
    int zoneOffset = calendar.get(15);
    // zone offset plus daylight saving offset, in minutes
    this.timezoneOffsetMinutes = minutes.convert(calendar.get(16) + zoneOffset, TimeUnit.MILLISECONDS);
    Locale locale = Locale.getDefault();
    String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
    String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
    int capacity = ViewHelper.lengthPlusInt(country, ViewHelper.lengthPlusInt(language, 1));
    // An empty country still produces a trailing dash, for example de-.
    this.localeTag = new StringBuilder(capacity).append(language).append("-").append(country).toString();
    return false;
  }
}
