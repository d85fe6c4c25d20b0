/*
 * True only for 11 digits starting 1 then 3–9, e.g. 13812345678.
 */
package com.valtavio.mnld.util;

public class Utils {
    public static boolean checkMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
