/*
 * Builds the third main screen: a two-page ViewPager2 titled 推荐壁纸 and 推荐头像, driven by a TabLayout.
 * initView only calls setTabVP. That method fills the titles and pages, sets the adapter, and
 * registers a listener that bolds the selected tab. It then attaches the mediator that creates and
 * labels the tabs.
 */
package com.xj.HD_wallpaper.activity.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.viewpager.RecommendViewPager1;
import com.xj.HD_wallpaper.activity.viewpager.RecommendViewPager2;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.databinding.Fragment3Binding;

import java.util.ArrayList;
import java.util.List;

public class MainFragment3 extends BasicFrament<Fragment3Binding> {
    /**
     * Index-aligned with titles; the mediator reads titles.get(i) for each page, so titles needs
     * at least as many entries as this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private int selectColor, normalColor;

    @Override
    protected Fragment3Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment3Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setTabVP();
    }


    /**
     * Appends on every call, so running it twice would give four pages and four titles.
     */
    private void setTabVP() {
        titles.add("推荐壁纸");
        titles.add("推荐头像");

        mFragments.add(new RecommendViewPager1());
        mFragments.add(new RecommendViewPager2());

        // Hands out the two prebuilt instances instead of new ones; the page count follows
        // mFragments.size().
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


        // Registered before the mediator attaches, so its initial selection of the first tab is
        // already styled; tap_f4_text must hold a TextView with id android.R.id.text1, or
        // findViewById returns null and the styling throws.
        vb.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                // Selected and unselected tabs both use white text, so weight alone marks the
                // current tab.
                tabTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
                tabTitle.setTypeface(Typeface.DEFAULT);
                tabTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(vb.tab, vb.vp, (tab, i) ->
                tab.setText(titles.get(i))
        );
        tabLayoutMediator.attach();
    }
}
