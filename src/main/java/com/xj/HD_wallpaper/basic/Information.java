/*
 * Holds one process-wide customer service mail address in a static field; it is null until
 * setCustomerServiceMail stores one.
 */
package com.xj.HD_wallpaper.basic;

/**
 * describe: 公共信息类
 */
public class Information {
    private static String customerServiceMail;

    public Information() {
    }

    public static String getCustomerServiceMail() {
        return customerServiceMail;
    }

    public static void setCustomerServiceMail(String customerServiceMail) {
        Information.customerServiceMail = customerServiceMail;
    }
}
