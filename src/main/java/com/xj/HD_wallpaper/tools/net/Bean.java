/*
 * Carries the fields of the data object in API responses. The class has no setters or constructor
 * arguments, so an instance holds only what its populating code writes into the private fields.
 * getUserInf joins four user fields into one line.
 */
package com.xj.HD_wallpaper.tools.net;

/**
 * 接口返回的 data 对象
 */
public class Bean {

    private String app_sso_token;
    private String userName;
    private String memberFlag;
    private String vipExpirationTime;
    private String phonenumber;
    private String wxQr;
    /**
     * Every value is a String, including appVersionCode and memberFlag, so callers compare them as
     * text.
     */
    private String appVersionCode;
    private String appVersionName;
    private String appDownloadUrl;
    private String appDescription;

    public String getApp_sso_token() {
        return app_sso_token;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberFlag() {
        return memberFlag;
    }

    public String getVipExpirationTime() {
        return vipExpirationTime;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getWxQr() {
        return wxQr;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getUserInf() {
        // Null fields print as the word null. For example, userName a with the rest unset gives
        // userName=a, memberFlag=null, vipExpirationTime=null, phonenumber=null.
        return "userName=" + userName + ", memberFlag=" + memberFlag
                + ", vipExpirationTime=" + vipExpirationTime + ", phonenumber=" + phonenumber;
    }
}
