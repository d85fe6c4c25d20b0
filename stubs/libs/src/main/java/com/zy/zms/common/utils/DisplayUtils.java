// Stand-in for com.zy.zms.common.utils.DisplayUtils: dp to px.
package com.zy.zms.common.utils;

import android.content.res.Resources;

public class DisplayUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
