/*
 * Saves images into the app's file directory, either by downloading a URL through DownloadUtil or
 * by writing a Bitmap as PNG, and reports the outcome with a toast. runWx also launches WeChat
 * after requesting the save.
 */
package com.xj.HD_wallpaper.tools.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.tools.net.DownloadUtil;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到 MyApplication.getFilePath()
 */
public class SavePicture {

    private final Context context;
    /**
     * Download callbacks are posted through this main-looper handler, so the toasts show on the UI
     * thread whatever thread DownloadUtil calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SavePicture(Context context) {
        this.context = context;
    }

    public void saveUrl(String url) {
        DownloadUtil.get().download(url, MyApplication.getFilePath(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                handler.post(() -> ToastUtil.showToast(context, "保存成功"));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                handler.post(() -> ToastUtil.showToast(context, "保存失败"));
            }
        });
    }

    public void saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(MyApplication.getFilePath());
        dir.mkdirs();
        // The file is named with .png added, so name a1 gives a1.png in the file directory. An
        // existing file of that name is overwritten, and try-with-resources closes the stream on
        // both paths.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Unlike the download callbacks, these toasts are shown directly, so saveBitmap must
            // be called on a thread that can show a toast.
            ToastUtil.showToast(context, "保存成功");
        } catch (IOException e) {
            ToastUtil.showToast(context, "保存失败");
        }
    }

    /**
     * 保存客服二维码并打开微信
     */
    public void runWx(String wxCode) {
        // saveUrl runs before the launch check, so the save is requested even when WeChat is not
        // installed.
        saveUrl(wxCode);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.showToast(context, "未安装微信");
            return;
        }
        context.startActivity(intent);
    }
}
