/*
 * Shows a progress dialog with a message that the user cannot cancel, and returns it so the caller
 * can dismiss it when the work ends.
 */
package com.xj.HD_wallpaper.tools.other;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载遮罩
 */
public class MaskUtil {

    public static ProgressDialog showProgressDialog(String text, Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
