/*
 * Validates mainland mobile numbers and tests strings for null or empty.
 */
package com.norraro.fastjob.utils;

public class StringUtils {
    public static boolean isCellphone(String phone) {
        // matches() needs the whole string: "13900000000" passes, "12900000000" and
        // "+8613900000000" fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
