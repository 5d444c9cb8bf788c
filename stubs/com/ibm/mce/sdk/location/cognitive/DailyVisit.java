// Stand-in for the push SDK's missing part: the day (local midnight) a date falls on.
package com.ibm.mce.sdk.location.cognitive;

import java.util.Calendar;
import java.util.Date;

public class DailyVisit {

    public static Date getDailyDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
