package com.valtavio.mnld.util;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public class Util {

    public static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app's download folder (themes live in its "theme" sub folder), without a trailing separator.
     */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
