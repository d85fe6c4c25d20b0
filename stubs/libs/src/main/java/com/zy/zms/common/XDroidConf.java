// Stand-in for com.zy.zms.common.XDroidConf: holds the application Context for the library helpers.
package com.zy.zms.common;

import android.content.Context;

public class XDroidConf {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }
}
