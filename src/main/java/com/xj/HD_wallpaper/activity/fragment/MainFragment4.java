/*
 * Profile screen of the main view. On each start it shows the stored user name, or a login prompt
 * when no token is saved. Tapping the name or avatar opens login, or, when a token exists, asks
 * whether to log out; the settings icon opens MeActivity. Below, a ViewPager2 holds a downloads
 * page and a favourites page, linked to the tab strip by a TabLayoutMediator, and a tab listener
 * recolours each tab's custom text view as it is selected or left. Logging out sends the token to
 * the server and clears it locally only in the success callback.
 */
package com.xj.HD_wallpaper.activity.fragment;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.LoginActivity;
import com.xj.HD_wallpaper.activity.MeActivity;
import com.xj.HD_wallpaper.activity.viewpager.CollectionViewPager;
import com.xj.HD_wallpaper.activity.viewpager.DownViewPager;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.Fragment4Binding;
import com.xj.HD_wallpaper.tools.net.Bean;
import com.xj.HD_wallpaper.tools.net.NetworkRequestInterface;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment4 extends BasicFrament<Fragment4Binding> {

    private String TAG = "MeFragment";

    /**
     * Parallel lists: pager page i shows mFragments.get(i) and tab i gets titles.get(i), so both
     * must hold the same number of entries in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private ValueAnimator anim;
    /**
     * Tab text colours, read in initView before the tab listener can use them.
     */
    private int selectColor, normalColor;

    @Override
    protected Fragment4Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment4Binding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts again, for example on return from LoginActivity, so
        // the name shown follows the stored token.
        if (AppSharedUtil.contains(getContext(), "token"))
            vb.name.setText(MyApplication.getUserName());
        else
            vb.name.setText("登录解锁更多玩法");
    }

    @Override
    public void initView() {
        selectColor = getResources().getColor(R.color.white);
        normalColor = getResources().getColor(R.color.greyE);
        setClick();

        AdjustmentUI();//调整UI
    }

    public void setClick() {
        vb.name.setOnClickListener(view -> toLogin());

        vb.head.setOnClickListener(view -> toLogin());

        vb.set.setOnClickListener(view -> startActivity(new Intent(mContext, MeActivity.class)));
    }

    public void AdjustmentUI() {
        vb.vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        setTabVP();
    }

    private void setTabVP() {
        titles.add(" 我的下载 ");
        titles.add(" 我的收藏 ");

        mFragments.add(new DownViewPager());
        mFragments.add(new CollectionViewPager());

        // Hands out the instances already in mFragments instead of building new ones, so the page
        // count comes from that list.
        vb.vp.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });

        vb.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs made by the mediator have no custom view yet, so the tap_f4_text layout is
                // attached the first time a tab changes state; both callbacks do this, so either
                // one can run first.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(selectColor);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(normalColor);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Makes one tab per adapter item, titled from titles by position. The adapter must already
        // be set when attach runs. The listener above is added first, so it is in place when the
        // tabs are created and selected.
        new TabLayoutMediator(vb.tab, vb.vp, (tab, i) -> tab.setText(titles.get(i))).attach();
    }

    /**
     * The local token is cleared only in onSuccess. On an abnormal reply or an error a toast says
     * so, and the user stays logged in here.
     */
    private void logout() {
        NetworkRequestInterface.getInterface()
                .setUrl("/app/sso/logout", Bean.class)
                .addData("app_sso_token", AppSharedUtil.get(getContext(), "token", "").toString())
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList list) {
                        ToastUtil.showToast(getActivity(), "退出登录成功");
                        // Removing the token makes onStart and toLogin treat the user as logged
                        // out; the label shows 个人中心 until the next onStart, which then shows the
                        // login prompt instead.
                        AppSharedUtil.remove(getContext(), "token");
                        vb.name.setText("个人中心");
                        MyApplication.setMemberFlag("0");
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        ToastUtil.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast(getActivity(), "网络连接失败，请稍后重试");
                    }
                }).requestData();
    }

    private void toLogin() {
        // With no token the tap opens LoginActivity; with one it asks to confirm, and only the
        // positive button calls logout.
        if (!AppSharedUtil.contains(getContext(), "token"))
            startActivity(new Intent(getContext(), LoginActivity.class));
        else {
            Log.i(TAG, "登录没有              ");
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage("确定退出登录?")//设置内容
                    .setPositiveButton("确定", (dialogInterface, i) -> logout())
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                    }).create();// 创建对话框
            dialog.show();//显示对话框
            // getButton is called after show because the dialog's buttons are built when it is
            // shown; positive is red, negative blue.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#419DE4"));
        }
    }
}
