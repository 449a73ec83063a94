/*
 * Builds a menu screen from five fixed labels shown in a vertical list, and keeps a name line in
 * step with the stored login token. The labels go into CommonlyAdapter under the key text1, and
 * the click listener reads the same key back to pass as the title extra. The header title and back
 * arrow are set up in separate hooks.
 */
package com.xj.HD_wallpaper.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.adapter.CommonlyAdapter;
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityMeBinding;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 个人中心菜单, 每一项打开同名的 OtherActivity
 */
public class MeActivity extends BasicActivity<ActivityMeBinding> {

    @Override
    protected ActivityMeBinding getViewBinding() {
        return ActivityMeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean topView() {
        return true;
    }

    @Override
    protected void initView() {
        // The key text1 is shared with the click listener below, which reads it back from the
        // tapped item to build the title.
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        map.put("text1", new ArrayList<>(Arrays.asList("设置", "帮助反馈", "联系客服", "用户协议", "隐私条款")));
        CommonlyAdapter adapter = new CommonlyAdapter(this, map, R.layout.recy_me);
        vb.recy.setLayoutManager(new LinearLayoutManager(this));
        vb.recy.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> startActivity(new Intent(this, OtherActivity.class).putExtra("title", (String) item.get("text1"))));
    }

    /**
     * Runs on every return to this screen, not only on creation, so the name reflects the token as
     * it is now. Only the key's presence is checked, not its value.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 登录状态可能在其他页面改变
        if (AppSharedUtil.contains(this, "token"))
            vb.name.setText(MyApplication.getUserName());
        else
            vb.name.setText("登录解锁更多玩法");
    }

    @Override
    protected void AdjustmentUI() {
        titleView.setText("我的");
        imgLeft.setImageResource(R.drawable.icon_arrow_left);
    }

    @Override
    protected void setClick() {
        imgLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void requestData() {

    }
}
