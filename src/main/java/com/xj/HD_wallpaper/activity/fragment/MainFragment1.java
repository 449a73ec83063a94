/*
 * Builds the first main screen: a three-page ViewPager2 driven by a TabLayout, plus a start-up
 * version check that can open an update dialog. initView calls the Csj helper when the advertising
 * switch is "1" and the user is not VIP. It then starts getAppVersionInfo, reads the tab colours,
 * builds the pager and tabs through setTabVP, and selects the middle tab. The version request's
 * success callback compares the server version code with the local one. When the server's is
 * higher, it passes the download URL, name and description to update, which configures and starts
 * UpdateAppUtils.
 */
package com.xj.HD_wallpaper.activity.fragment;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.viewpager.F1ViewPager1;
import com.xj.HD_wallpaper.activity.viewpager.F1ViewPager2;
import com.xj.HD_wallpaper.activity.viewpager.F1ViewPager3;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.basic.Csj;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.Fragment1Binding;
import com.xj.HD_wallpaper.tools.net.Bean;
import com.xj.HD_wallpaper.tools.net.NetworkRequestInterface;

import java.util.ArrayList;
import java.util.List;

import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class MainFragment1 extends BasicFrament<Fragment1Binding> {

    /**
     * Prebuilt page instances served by the adapter; the mediator labels page i with
     * titles.get(i), so titles must hold at least as many entries as this list or that call
     * throws.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Read in initView before setTabVP runs, so the tab listener already has real colours when the
     * first tab is selected; left unset they would be 0.
     */
    private int selectColor, normalColor;



    @Override
    protected Fragment1Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment1Binding.inflate(inflater);
    }

    @Override
    public void initView() {

        // Both conditions must hold: the switch must read exactly "1" and the user must not be
        // VIP.
        if (MyApplication.getAdvertisingSwitch().equals("1") && !MyApplication.isVip()) {
            Csj csj = new Csj();
            csj.cp(getActivity());
        }


        getAppVersionInfo();


        selectColor = getResources().getColor(R.color.black);
        normalColor = getResources().getColor(R.color.grey6);

        vb.vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        setTabVP();
        // Must follow setTabVP, because tabs exist only once the mediator is attached; the
        // listener is already registered, so this styles tab 1 ("合集") as selected and restyles
        // whichever tab was selected before as unselected.
        vb.tab.getTabAt(1).select();
    }

    /**
     * Each call appends to titles and mFragments, so a second run would grow both lists to six
     * entries.
     */
    private void setTabVP() {

        titles.add("最新");
        titles.add("合集");
        titles.add("精选");


        mFragments.add(new F1ViewPager1());
        mFragments.add(new F1ViewPager2());
        mFragments.add(new F1ViewPager3());

        // createFragment hands back the prebuilt instance at that position rather than a new one,
        // and getItemCount ties the page count to mFragments.
        vb.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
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
                // The custom view is set on the first callback for a tab; tap_f4_text must contain
                // a TextView with id android.R.id.text1, which TabLayout fills with the tab text,
                // or findViewById returns null and the styling calls throw.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(selectColor);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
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

        // Attaching after the adapter is set creates one tab per page and labels tab i with
        // titles.get(i), e.g. index 2 gets "精选".
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(vb.tab, vb.vp, (tab, i) ->
                tab.setText(titles.get(i))
        );
        tabLayoutMediator.attach();

    }



    private void getAppVersionInfo() {
        NetworkRequestInterface.getInterface().setUrl("/app/resources/getAppVersionInfo", Bean.class)
                .addData("appCode", MyApplication.getAppCode())
                .addData("channelAbbreviation", MyApplication.getChannel())
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList list) {
                        // Only the first element is read; an empty result or a missing version
                        // code ends the check without any prompt.
                        if (list.size() == 0) return;
                        Bean bean = (Bean) list.get(0);
                        if (bean.getAppVersionCode() == null) return;
                        Log.i(TAG, bean.getAppVersionCode() + "<><><><><><><>" + MyApplication.getVersionCode());
                        // Both codes are compared as integers, so a server "12" against a local
                        // "10" calls update while "10" against "10" does not; a non-numeric value
                        // on either side makes parseInt throw NumberFormatException.
                        if (Integer.parseInt(bean.getAppVersionCode()) > Integer.parseInt(MyApplication.getVersionCode())) {
                            update(bean.getAppDownloadUrl(), bean.getAppVersionName(), bean.getAppDescription());
                        }
                    }

                    // onAbnormal and onError do nothing, so any failed request just leaves the
                    // screen without an update prompt.
                    @Override
                    public void onAbnormal(String stateCode, String msg) {

                    }

                    @Override
                    public void onError() {

                    }
                }).requestData();
    }




    public void update(String url, String appVersionName, String appDescription) {
        // Only an update switch reading exactly "1" passes true to setForce; any other value
        // passes false.
        boolean force = MyApplication.getUpdateSwitch().equals("1");
        // A version name "2.1" with description "Bug fixes" gives "版本号: 2.1" on the first line and
        // "Bug fixes" on the second.
        String content = "版本号: " + appVersionName + "\n" + appDescription;
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setForce(force);

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");

        // The MD5 result and download callbacks below are all empty, so nothing here reacts to
        // progress, completion or errors; update() comes last so that every option is set before
        // the flow starts.
        UpdateAppUtils
                .getInstance()
                .apkUrl(url)
                .updateTitle("检测到新版本")
                .updateContent(content)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(result -> {
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int progress) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
                .update();
    }




}
