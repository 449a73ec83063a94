/*
 * Launch screen that shows the app version name and then hands off to Csj. Csj is initialized with
 * this activity and given the splash container plus the splashSize view to load the opening ad
 * into.
 */
package com.xj.HD_wallpaper.activity;

import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.Csj;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityOpenBinding;

/**
 * 启动页: 开屏广告结束后由 Csj 打开 MainActivity
 */
public class OpenActivity extends BasicActivity<ActivityOpenBinding> {

    @Override
    protected ActivityOpenBinding getViewBinding() {
        return ActivityOpenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean topView() {
        return false;
    }

    @Override
    protected void initView() {
        vb.edition.setText(MyApplication.getVersionName());
    }

    @Override
    protected void AdjustmentUI() {

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void requestData() {
        // init is called on every launch of this screen, right before open on a fresh Csj
        // instance; keep this order.
        Csj.init(this);
        new Csj().open(this, vb.splashLayout, vb.splashSize);
    }
}
