/*
 * Fragment that fills its single recycler through the shared setHeadRecy helper, passing the scene
 * code "jrtjtx".
 */
package com.xj.HD_wallpaper.activity.viewpager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.databinding.VpRecyBinding;

public class RecyViewPager1 extends BasicFrament<VpRecyBinding> {

    @Override
    protected VpRecyBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpRecyBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Of the five recycler tabs, only this code string differs.
        setHeadRecy(vb.recy, "jrtjtx");
    }
}
