/*
 * Converts dp to pixels using the system display density, and looks up the platform status bar
 * height in pixels.
 */
package com.xj.HD_wallpaper.tools.other;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 2.75 is 8.25, plus 0.5
        // is 8.75, which gives 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
