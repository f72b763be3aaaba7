package com.normevel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reformats date strings from one SimpleDateFormat pattern to another.
 */
public class TimeFormater {

    /**
     * Parses date with inPattern and formats it with outPattern. Returns "" when date does not
     * match inPattern.
     */
    public static String formattedDateFromString(String inPattern, String outPattern, String date) {
        try {
            Date parsed = new SimpleDateFormat(inPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(outPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
