// Stand-in for the OkGo HTTP library: only the members this app calls, on OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** A form POST: params become the FormBody, OkGo's common headers are added. */
public class PostRequest<T> {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    /** Adds one form field; a null value is skipped. */
    public PostRequest<T> params(String key, String value) {
        if (key != null && value != null) {
            form.add(key, value);
        }
        return this;
    }

    /**
     * Only convertResponse, onSuccess and onError are called here. The OkGo library also calls the
     * callback's onStart before the request and onFinish after it.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).post(form.build());
            for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().toMap().entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callback.onError(Response.error(e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    T body = callback.convertResponse(raw);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(Response.error(t)));
                } finally {
                    ResponseBody rawBody = raw.body();
                    if (rawBody != null) {
                        rawBody.close();
                    }
                }
            }
        });
    }
}
