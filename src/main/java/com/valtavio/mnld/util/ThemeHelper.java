package com.valtavio.mnld.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The current call theme: its file relative to Util.getDownloadPath and its id.
 */
public class ThemeHelper {
    private static final String PREF = "call_theme";
    private final SharedPreferences sp;

    public ThemeHelper(Context context) {
        sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public String getFileName() {
        return sp.getString("fileName", "theme/default");
    }

    public String getThemeId() {
        return sp.getString("themeId", "0");
    }
}
