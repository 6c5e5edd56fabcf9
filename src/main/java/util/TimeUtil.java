/*
 * Formats epoch milliseconds in the default time zone, with Chinese year, month and day marks and
 * the full weekday name.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public final class TimeUtil {
    /** The date of the given epoch milliseconds, as 2026年12月15日 星期二. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date(millis));
    }
}
