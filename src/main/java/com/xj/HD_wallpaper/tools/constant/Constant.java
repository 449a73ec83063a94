/*
 * Fills the shared MyApplication.deviceUniqueCode field from the device's ANDROID_ID. Code that
 * reads that field before initConstant runs sees its default.
 */
package com.xj.HD_wallpaper.tools.constant;

import android.content.Context;
import android.provider.Settings;

import com.xj.HD_wallpaper.basic.MyApplication;

/**
 * 常量
 */
public class Constant {

    /**
     * 设备唯一码取自 ANDROID_ID; 没有 ANDROID_ID 的设备保留默认的 ""
     */
    public static void initConstant(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            MyApplication.deviceUniqueCode = androidId;
        }
    }
}
