/*
 * Downloads one URL into a file in a given directory and reports progress, success or failure
 * through a listener. get() returns one shared instance whose OkHttpClient runs each download
 * asynchronously, streaming the body in 2048-byte chunks to a file named after the URL's last path
 * segment. The listener methods run on OkHttp's callback thread, not the caller's, so a listener
 * that touches views must post to the UI thread itself.
 */
package com.xj.HD_wallpaper.tools.net;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description : 文件下载工具类
 */
public class DownloadUtil {

    private final OkHttpClient okHttpClient;
    private static DownloadUtil downloadUtil;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url 下载连接
     * @param saveDir 储存下载文件的目录
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
                Log.d("下载","onResponse: "+e.fillInStackTrace());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // An error page is not the file.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    Log.d("下载","onResponse: "+saveDir);
                    long total = response.body().contentLength();
                    // The file is named from the URL, so a second download of the same URL into
                    // the same directory overwrites the first file.
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // total is -1 when the length is unknown, and then no percentage can be told.
                        if (total > 0) {
                            // Percent of bytes written so far: with total 5000, reads of 2048 and
                            // 2048 give sum 4096, and 4096/5000*100 = 81.92 is cut to 81. Values
                            // may repeat or skip, and 100 is reached only when sum equals total.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    // Any failure inside the try ends here, including a non-2xx status, a
                    // directory that cannot be written or a read error, so the listener gets
                    // onDownloadFailed; a partly written file is left in place.
                    Log.d("下载","onResponse: "+e.fillInStackTrace());
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Returns the absolute path of saveDir. mkdirs returns false when the directory already
     * exists, and the code then calls createNewFile, which does nothing when a file or directory
     * is already there.
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();

        return savePath;
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        // Keeps everything after the last "/", query string included: ".../img/a.jpg?x=1" gives
        // "a.jpg?x=1".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
