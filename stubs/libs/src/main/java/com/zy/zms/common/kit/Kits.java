// Stand-in for com.zy.zms.common.kit.Kits: version name and date formatting.
package com.zy.zms.common.kit;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Kits {
    public static class Package {
        public static String getVersionName(Context context) {
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                return name == null ? "" : name;
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static class Date {
        public static String getYmd(long millis) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date(millis));
        }

        public static String getYmdhms(long millis) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date(millis));
        }
    }
}
