// Stand-in for com.zy.zms.common.utils.TextUtils: empty-string check.
package com.zy.zms.common.utils;

public class TextUtils {
    public static boolean empty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
