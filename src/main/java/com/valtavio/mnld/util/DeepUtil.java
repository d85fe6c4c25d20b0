/*
 * Hands a url and shop name straight on to WebActivity.start.
 */
package com.valtavio.mnld.util;

import android.content.Context;

import com.valtavio.mnld.ui.WebActivity;

public class DeepUtil {
    public static void openUrl(Context context, String url, String shopName) {
        WebActivity.start(context, url, shopName);
    }
}
