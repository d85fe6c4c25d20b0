// Stand-in for com.zy.zms.common.utils.SpUtils: SharedPreferences of XDroidConf's Context.
package com.zy.zms.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.zms.common.XDroidConf;

public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return XDroidConf.getContext().getSharedPreferences("zms_config", Context.MODE_PRIVATE);
    }

    public String getStringSP(String key, String def) {
        return sp().getString(key, def);
    }

    public void putStringSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBooleanSP(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBooleanSP(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
