/*
 * Sets up the application process and keeps process-wide state in static fields. onCreate
 * initialises LitePal, stores the application context, fixes the channel, pre-initialises Umeng
 * and Bugly, and gives every OkGo request a date-based MD5 token header. It then fills Map and
 * Constant and derives the picture folder. Static getters and setters let any screen read and
 * change the member, pay, advertising and update flags. The helpers that use the context only work
 * after onCreate has stored it.
 */
package com.xj.HD_wallpaper.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDex;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.xj.HD_wallpaper.tools.constant.Constant;
import com.xj.HD_wallpaper.tools.str.Md5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    private static final String WXKEY="";
    private static String appCode="xj_wallpaper";
    public static String deviceUniqueCode = "";
    /**
     * The application context is null until onCreate stores it, and getVersionName,
     * getVersionCode, getAppName and the filePath setup all dereference it.
     */
    private static Context context;
    private static String channel = "";
    private String buglyID="YOUR_BUGLY_APP_ID";
    private static String advertisingAbbreviation="chuanshanjia";
    // "0" off, "1" on
    private static String paySwitch="0";
    // "0" off, "1" on
    private static String advertisingSwitch="0";
    /**
     * The login and member fields live only in memory, so each new process starts again from these
     * defaults.
     */
    private static String userName="";
    // "1" means member
    private static String memberFlag="0";
    private static String vipExpirationTime="";
    private static String phonenumber="";
    private static String updateSwitch="0";
    private static  String filePath="";

    // Secondary dex files have to be installed before any of their classes is used, so before
    // onCreate.
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        // This must run before the filePath line below, which reads the context back through
        // getContext().
        MyApplication.context = getApplicationContext();
        setChannel();
        if(channel.equals("")){
            setChannel();
        }

        // preInit receives the channel, so setChannel has to run before this call.
        UMConfigure.preInit(this,UMENG_KEY,channel);
        CrashReport.initCrashReport(getApplicationContext(), buglyID, false);
        // Request token: MD5 of the salt followed by the current date
        HttpHeaders headers=new HttpHeaders();
        // The date is formatted once at startup in yyyy-MM-dd form, so the hashed token stays
        // fixed for the life of the process, whatever day each request is made.
        String value="YOUR_TOKEN_SALT"+new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        headers.put("app_check_token", Md5Utils.hash(value));
        // The headers are registered as common headers, so OkGo attaches them to every request it
        // sends after this point.
        OkGo.getInstance().init(this)
                .addCommonHeaders(headers);
        Map.init();
        // Pictures go in a "picture" subfolder of the app-specific external files directory, and
        // getFilePath returns an empty string until this line has run.
        filePath=getContext().getExternalFilesDir(null)+"/picture/";
        Constant.initConstant(this);
    }

    public void setChannel(){
        channel = "huawei";
    }

    // Switches the status bar icons between dark and light
    public static void changStatusIconCollor(Activity activity, boolean colorDark) {
        // The light-status-bar flag only exists from API 23, so older versions leave the bar as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Only the light-status-bar bit is OR-ed in or masked out, and every other
                // visibility bit is kept. For example, a vis of 0 becomes just
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR when colorDark is true, which gives dark icons.
                int vis = decorView.getSystemUiVisibility();
                if (colorDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * Returns an empty string if the package lookup throws NameNotFoundException.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName =  packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The integer versionCode is returned as a string, and "0" is returned if the lookup fails.
     */
    public static String getVersionCode(){
        int versionCode=0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode+"";
    }

    /**
     * Only the exact string "1" counts as a member, so "0", an empty string or any other value
     * gives false.
     */
    public static boolean isVip() {
        if(MyApplication.getMemberFlag().equals("1")){
            return true;
        }else{
            return false;
        }
    }

    public static String getWXKEY() {
        return WXKEY;
    }

    public static String getAppCode() {
        return appCode;
    }

    public static Context getContext() {
        return context;
    }

    public static String getDeviceUniqueCode() {
        return deviceUniqueCode;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAdvertisingAbbreviation() {
        return advertisingAbbreviation;
    }

    public static String getPaySwitch() {
        return paySwitch;
    }

    public static void setPaySwitch(String paySwitch) {
        MyApplication.paySwitch = paySwitch;
    }

    public static String getAdvertisingSwitch() {
        return advertisingSwitch;
    }

    public static void setAdvertisingSwitch(String advertisingSwitch) {
        MyApplication.advertisingSwitch = advertisingSwitch;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        MyApplication.userName = userName;

    }

    public static String getMemberFlag() {
        return memberFlag;
    }

    public static void setMemberFlag(String memberFlag) {
        MyApplication.memberFlag = memberFlag;
    }

    public static String getVipExpirationTime() {
        return vipExpirationTime;
    }

    public static void setVipExpirationTime(String vipExpirationTime) {
        MyApplication.vipExpirationTime = vipExpirationTime;
    }

    public static String getPhonenumber() {
        return phonenumber;
    }

    public static void setPhonenumber(String phonenumber) {
        MyApplication.phonenumber = phonenumber;
    }

    /**
     * Any Throwable is caught, including the one from a null context before onCreate, and null is
     * returned in that case.
     */
    public static String getAppName() {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            Log.e(TAG, "getAppName: "+e.toString() );
            return null;
        }

    }

    public static String getUpdateSwitch() {
        return updateSwitch;
    }

    public static void setUpdateSwitch(String updateSwitch) {
        MyApplication.updateSwitch = updateSwitch;
    }

    public static  String getFilePath(){
        return filePath;
    }
}
