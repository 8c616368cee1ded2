package it.weblink.report.service.untils;

import java.util.Date;

public class DateTimeUtils {

    /** Parses a server date of the form "/Date(ms)/" (an optional "+hhmm" offset after the milliseconds is ignored). */
    public static Date parseMsTimestampToDate(String timestamp) {
        // For example, "/Date(1500000000000+0200)/" gives 1500000000000 ms. Other forms throw
        // NumberFormatException.
        return new Date(Long.parseLong(timestamp.replaceAll("^/Date\\((-?\\d+).*$", "$1")));
    }
}
