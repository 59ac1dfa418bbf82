/*
 * Formats the current date and time with the caller's SimpleDateFormat.
 */
package com.calveno.yuyulib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
