/*
 * Shows one of several panels on a single screen, chosen by the "title" extra of the launching
 * intent: a settings panel with logout and account deletion, a feedback form, a web view for the
 * user agreement or privacy page, or a customer-service panel with a QR image. initView stores the
 * title in titleText and calls the matching init method. That method finds its own views, makes
 * its panel visible and wires its clicks; AdjustmentUI and inittk read the same titleText.
 * Requests go through NetworkRequestInterface with callbacks that show toasts. The stored "token"
 * preference decides whether logout and deletion are offered, and it is removed when either
 * request succeeds.
 */
package com.xj.HD_wallpaper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityOtherBinding;
import com.xj.HD_wallpaper.tools.file.SavePicture;
import com.xj.HD_wallpaper.tools.net.Bean;
import com.xj.HD_wallpaper.tools.net.NetworkRequestInterface;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;

public class OtherActivity extends BasicActivity<ActivityOtherBinding> {
    /**
     * The views of each group are looked up only by the init method of their own panel, so outside
     * that panel they stay null.
     */
    private LinearLayout set;
    private TextView cancellation, version;
    private Button logout;

    private LinearLayout bzLayout;
    private EditText bzEdit;
    private EditText bzEmali;
    private TextView bzBut;

    private TextView kfqq;
    private LinearLayout kfLayout;
    private ImageView kfImg;
    private Button kfBut;

    private RecyclerView recy;

    private TextView tips;

    private WebView web;

    // Common variables
    private String TAG = "OtherActivity";
    /**
     * Default title, replaced by the intent's "title" extra. It matches none of the switch cases,
     * so if it were kept no panel would be made visible.
     */
    private String titleText = "标题";
    /**
     * The user agreement address is built once, when the activity object is constructed, from the
     * app code and channel. inittk loads it when the title is "用户协议"; ystk below is the privacy
     * address, built the same way.
     */
    private String yhxy = "http://api.app-server.example" + "/app/protocol/user" + "?appCode=" + MyApplication.getAppCode() + "&channelAbbreviation=" + MyApplication.getChannel();
    private String ystk = "http://api.app-server.example" + "/app/protocol/privacy" + "?appCode=" + MyApplication.getAppCode() + "&channelAbbreviation=" + MyApplication.getChannel();

    @Override
    protected ActivityOtherBinding getViewBinding() {
        return ActivityOtherBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if(intent != null) {
            // A title outside the five cases below runs no init method, so no panel is made
            // visible.
            titleText = intent.getExtras().getString("title");
        }
        switch (titleText) {
            case "设置":
                initsz();
                break;
            case "帮助反馈":
                initbz();
                break;
            case "用户协议":
            case "隐私条款":
                // The web view is found here rather than in inittk, because inittk works on the
                // field directly. Both web titles share inittk, which picks the address by title.
                web = findViewById(R.id.web);
                web.setVisibility(View.VISIBLE);
                inittk();
                break;
            case "联系客服":
                initkf();
                break;
        }
    }

    @Override
    public void AdjustmentUI() {
        titleView.setText(titleText);
        imgLeft.setImageResource(R.drawable.icon_arrow_left);
    }

    @Override
    public void setClick() {
        imgLeft.setOnClickListener(v -> finish());
    }

    private void initbz() {
        bzLayout = findViewById(R.id.bz_layout);
        bzEdit = findViewById(R.id.bz_edit);
        bzEmali = findViewById(R.id.bz_email);
        bzBut = findViewById(R.id.bz_but);
        bzLayout.setVisibility(View.VISIBLE);

        // Both fields must be non-empty, and only length is checked, so spaces count as filled. On
        // success the screen shows thanks and closes. On a server error it shows the server's
        // message, and on a network error it does nothing.
        bzBut.setOnClickListener(v -> {
            String edit = bzEdit.getText().toString();
            String email = bzEmali.getText().toString();
            if(edit.length() != 0 && email.length() != 0) {
                NetworkRequestInterface.getInterface().setUrl("/app/feedback/add", Bean.class)
                        .addData("appCode", MyApplication.getAppCode())
                        .addData("contactEmail", email)
                        .addData("problemDescription", edit)
                        .getState(new NetworkRequestInterface.State() {
                            @Override
                            public void onSuccess(ArrayList arrayList) {
                                ToastUtil.showToast(OtherActivity.this, "感谢您的反馈,我们会在第一时间回复您。");
                                OtherActivity.this.finish();
                            }

                            @Override
                            public void onAbnormal(String code, String msg) {
                                ToastUtil.showToast(OtherActivity.this, msg);
                            }

                            @Override
                            public void onError() {
                            }
                        }).requestData();
            } else {
                Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initkf() {
        kfBut = findViewById(R.id.kf_but);
        kfLayout = findViewById(R.id.kf_layout);
        kfImg = findViewById(R.id.kf_img);
        kfLayout.setVisibility(View.VISIBLE);
        // The request fires as soon as the panel opens. The button gets its listener only inside
        // onSuccess, so taps before the response arrives do nothing. The first list element
        // carries the QR address, which is used both for the image and for the button's save
        // action.
        NetworkRequestInterface.getInterface().setUrl("/app/resources/getSysCustomerService", Bean.class)
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList arrayList) {
                        Bean bean = (Bean) arrayList.get(0);
                        String wxCode = bean.getWxQr();
                        kfBut.setOnClickListener(v -> new SavePicture(mContext).runWx(wxCode));
                        // Glide is skipped once the activity is finishing, so a late response does
                        // not load into a closing screen.
                        if (mContext != null && !mContext.isFinishing()) {
                            Glide.with(mContext).load(wxCode).into(kfImg);
                        }
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        ToastUtil.showToast(OtherActivity.this, msg);
                    }

                    @Override
                    public void onError() {

                    }
                }).requestData();
    }

    private void initsz() {
        set = findViewById(R.id.set);
        cancellation = findViewById(R.id.cancellation);
        logout = findViewById(R.id.logout);
        version = findViewById(R.id.version);
        // Without a stored token, logout and deletion are hidden. The click handlers below check
        // the token again, so if it is gone by then the user sees a toast instead of a request
        // being sent.
        if (!AppSharedUtil.contains(MyApplication.getContext(), "token")) {
            logout.setVisibility(View.GONE);
            cancellation.setVisibility(View.GONE);
        }

        set.setVisibility(View.VISIBLE);
        version.setText(MyApplication.getVersionName());
        logout.setOnClickListener(v -> {
            if (!AppSharedUtil.contains(MyApplication.getContext(), "token")) {
                ToastUtil.showToast(this, "您尚未登录 !");
            } else {
                // The button colours are set after show(), because the dialog builds its buttons
                // when it is first shown.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("确定退出登录?")
                        .setPositiveButton("确定", (dialog, which) -> {
                            logout();
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                        })
                        .create();
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#419DE4"));
            }
        });
        cancellation.setOnClickListener(v -> {
            if (!AppSharedUtil.contains(MyApplication.getContext(), "token")) {
                ToastUtil.showToast(this, "您尚未登录 !");
            } else {
                // Deleting the account takes two confirmations. Only the positive button of the
                // second dialog calls cancellation().
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("是否注销账号")
                        .setPositiveButton("确定", (dialog, which) -> {
                            AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                                    .setMessage("一旦注销无法还原,是否确定继续注销?")
                                    .setPositiveButton("确定", (dialog1, which1) -> {
                                        cancellation();
                                    })
                                    .setNegativeButton("取消", (dialog1, which1) -> {
                                    })
                                    .create();
                            alertDialog1.show();
                            alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                            alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#419DE4"));
                        })
                        .setNegativeButton("取消", (dialog, which) -> {

                        })
                        .create();
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#419DE4"));
            }

        });
    }

    private void inittk() {
        // JavaScript and DOM storage are switched on so that scripted protocol pages can render,
        // and wide-viewport with overview mode fits the page to the screen width.
        WebSettings settings = web.getSettings();
        settings.setDomStorageEnabled(true);//打开本地缓存
        settings.setJavaScriptEnabled(true);//应用可以有运行自己容器中的JavaScript脚本
        settings.setBlockNetworkImage(false);//解决图片不显示
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setAppCacheEnabled(true);//继续使用缓存
        settings.setDomStorageEnabled(true);//开启DOM存储
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        web.setWebChromeClient(new WebChromeClient());
        // Every link clicked inside the page loads in this same web view. Returning true tells
        // WebView that the load has already been handled.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if(titleText.equals("用户协议")) {
            web.loadUrl(yhxy);
            Log.i(TAG, "inittk: "+yhxy);
        } else if(titleText.equals("隐私条款")) {
            web.loadUrl(ystk);
            Log.i(TAG, "inittk: "+ystk);
        }
    }

    /**
     * Sends the stored token, or an empty string if none is stored. On success it shows a toast,
     * removes the token and closes the screen, so the settings panel is rebuilt the next time it
     * opens. A network error shows a retry toast.
     */
    private void logout() {
        NetworkRequestInterface.getInterface().setUrl("/app/sso/logout", Bean.class)
                .addData("app_sso_token", AppSharedUtil.get(MyApplication.getContext(), "token", "").toString())
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList arrayList) {
                        ToastUtil.showToast(OtherActivity.this, "退出登录成功");
                        AppSharedUtil.remove(MyApplication.getContext(), "token");
                        finish();
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        ToastUtil.showToast(OtherActivity.this, msg);
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast(OtherActivity.this, "网络连接失败，请稍后重试");
                    }
                }).requestData();
    }

    /**
     * Sends the app code, the phone number and the stored token. On success it removes the token,
     * but unlike logout it does not call finish. A network error shows nothing.
     */
    public void cancellation() {
        NetworkRequestInterface.getInterface().setUrl("/app/member/destroy", Bean.class)
                .addData("appCode", MyApplication.getAppCode())
                .addData("phonenumber", MyApplication.getPhonenumber())
                .addData("app_sso_token", AppSharedUtil.get(MyApplication.getContext(), "token", "").toString())
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList arrayList) {
                        ToastUtil.showToast(OtherActivity.this, "注销账号成功");
                        AppSharedUtil.remove(MyApplication.getContext(), "token");
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        ToastUtil.showToast(OtherActivity.this, msg);
                    }

                    @Override
                    public void onError() {

                    }
                }).requestData();
    }

    /**
     * Left empty: each panel's init method starts its own request.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page session to the analytics SDK, paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean topView() {
        return true;
    }

}
