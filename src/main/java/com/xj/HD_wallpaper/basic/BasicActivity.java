/*
 * Base activity that fixes the startup sequence for its subclasses. onCreate makes the status bar
 * transparent with dark icons, locks portrait, sets the binding root as content, and optionally
 * looks up the shared title bar. It then calls initView, AdjustmentUI, setClick and requestData in
 * that order. onResume and onPause forward to MobclickAgent for session tracking, and toPreview
 * opens a preview screen for a given type.
 */
package com.xj.HD_wallpaper.basic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.umeng.analytics.MobclickAgent;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.HeadActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;

/**
 * describe: Activity基类
 */
public abstract class BasicActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Created in onCreate from getViewBinding; its root becomes the content view.
     */
    public T vb;
    public Activity mContext;
    public final String TAG = getClass().toString();
    public LinearLayout topview;
    public ImageView imgLeft;
    public TextView titleView;
    public ImageView imgRight;
    /**
     * Type codes that toPreview compares against to choose the preview screen.
     */
    public int wallpaperType = 0;
    public int headType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(this);
        // Dark status-bar icons need API 23; changStatusIconCollor repeats the same check
        // internally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            changStatusIconCollor(true);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        vb = getViewBinding();
        setContentView(vb.getRoot());
        mContext = this;
        // The title bar fields are assigned only when topView returns true; otherwise they stay
        // null and the layout needs no top_view.
        if (topView()) {
            topview = findViewById(R.id.top_view);
            titleView = topview.findViewById(R.id.title);
            imgLeft = topview.findViewById(R.id.img_left);
            imgRight = topview.findViewById(R.id.img_right);
        }
        // The hooks run after the content view and title bar exist, so initView can already use vb
        // and the title fields.
        initView();
        AdjustmentUI();
        setClick();
        requestData();
    }


    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    /**
     * 沉浸式
     *
     * @param activity
     */
    public static void setTranslucentStatus(Activity activity) {
        // On API 21 and later, content is laid out under a transparent status bar. API 19–20 can
        // only set the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 修改状态栏图标颜色，6.0以上生效
     *
     * @param dark
     */
    public void changStatusIconCollor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // Only the light-status-bar bit is toggled, so layout flags set earlier by
                // setTranslucentStatus stay in place.
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    protected abstract T getViewBinding();

    /**
     * Decides whether onCreate looks up top_view and its title, left and right views.
     */
    protected abstract boolean topView();//是否有标题栏

    protected abstract void initView();//UI初始化

    protected abstract void AdjustmentUI(); //调整UI

    protected abstract void setClick();//点击事件

    protected abstract void requestData();//获取数据

    /**
     * Any type other than wallpaperType or headType starts nothing. Both targets read the extras
     * "isUrl" and "idOrsrc".
     */
    public void toPreview(String target, int type, boolean isUrl) {//跳转预览
        if (type == this.wallpaperType) {
            startActivity(new Intent(mContext, WallpaperActivity.class)
                    .putExtra("isUrl", isUrl)
                    .putExtra("idOrsrc", target));
        } else if (type == this.headType) {
            startActivity(new Intent(mContext, HeadActivity.class)
                    .putExtra("isUrl", isUrl)
                    .putExtra("idOrsrc", target));
        }
    }

}
