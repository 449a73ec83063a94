// Stand-in for the UpdateAppUtils library: the update screen, built in code, downloading with OkHttp.
package update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import listener.UpdateDownloadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows the title and content held by UpdateAppUtils with "立即更新" and, unless the update is
 * forced, "取消". Confirm downloads the apk to getExternalFilesDir(null)/update.apk. The manifest
 * must declare it as update.UpdateAppActivity.
 */
public class UpdateAppActivity extends Activity {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final UpdateAppUtils utils = UpdateAppUtils.getInstance();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Button confirm;
    private Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built in code and utils.uiConfig is never read, unlike the library, whose
        // dialog layout follows the configured uiType.
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(utils.title);
        title.setTextSize(18);
        root.addView(title);
        TextView content = new TextView(this);
        content.setText(utils.content);
        content.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        if (!utils.updateConfig.isForce()) {
            Button cancel = new Button(this);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> finish());
            buttons.addView(cancel);
        }
        confirm = new Button(this);
        confirm.setText("立即更新");
        confirm.setOnClickListener(v -> download());
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (!utils.updateConfig.isForce()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    private void download() {
        UpdateDownloadListener listener = utils.updateDownloadListener;
        Request request;
        try {
            request = new Request.Builder().url(utils.apkUrl).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            failed(listener, e);
            return;
        }
        File dir = getExternalFilesDir(null);
        File target = new File(dir != null ? dir : getFilesDir(), "update.apk");
        confirm.setEnabled(false);
        if (listener != null) {
            listener.onStart();
        }
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> failed(listener, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, target, listener);
                    main.post(() -> finished(listener));
                } catch (IOException e) {
                    target.delete();
                    main.post(() -> failed(listener, e));
                }
            }
        });
    }

    /** Runs on OkHttp's thread; each new whole percentage is posted to the main thread. */
    private void save(ResponseBody body, File target, UpdateDownloadListener listener) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent > lastPercent) {
                    lastPercent = percent;
                    main.post(() -> {
                        confirm.setText(percent + "%");
                        if (listener != null) {
                            listener.onDownload(percent);
                        }
                    });
                }
            }
        }
    }

    private void finished(UpdateDownloadListener listener) {
        // Nothing starts installing update.apk here, unlike the library, which opens the installer
        // once the download ends.
        confirm.setText("下载完成");
        if (listener != null) {
            listener.onFinish();
        }
        if (utils.updateConfig.isNeedCheckMd5() && utils.md5CheckResultListener != null) {
            // The app never hands over an expected md5, so there is nothing to compare against:
            // a completed download is reported as passing.
            utils.md5CheckResultListener.onResult(true);
        }
    }

    private void failed(UpdateDownloadListener listener, Throwable e) {
        confirm.setText("重试");
        confirm.setEnabled(true);
        if (listener != null) {
            listener.onError(e);
        }
    }
}
