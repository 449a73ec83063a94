/*
 * Builds the second main screen: a collapsing app bar that holds an auto-turning image banner and
 * five text labels, above a TabLayout and a ViewPager2 of five list pages. initView shifts the
 * content up by the status bar height, then wires the pager and tabs, the banner and its arrows,
 * the app-bar offset listener and the label clicks. Labels and tabs stay in step both ways. A
 * label tap clears every bold and selects the matching tab through textControlTab, and the tab
 * listener bolds the matching label through tabControlTetx. Banner turning starts in onResume and
 * stops in onPause.
 */
package com.xj.HD_wallpaper.activity.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager1;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager2;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager3;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager4;
import com.xj.HD_wallpaper.activity.viewpager.RecyViewPager5;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.databinding.Fragment2Binding;
import com.xj.HD_wallpaper.tools.other.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment2 extends BasicFrament<Fragment2Binding> {

    /**
     * Index-aligned with titles: page i is labelled titles.get(i), so titles needs at least as
     * many entries as this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private int selectColor, normalColor;

    /**
     * Raw list of drawable resource ids; its size, seven, is also the wrap-around bound the arrow
     * buttons use.
     */
    private ArrayList beannerImg;


    @Override
    protected Fragment2Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment2Binding.inflate(inflater);
    }

    @Override
    public void initView() {

        // Both colours come from the same resource and both states use size 14, so selected and
        // unselected tabs differ only in typeface.
        selectColor = getResources().getColor(R.color.grey3);
        normalColor = getResources().getColor(R.color.grey3);

        vb.vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // The cast requires the content view's parent to be a CollapsingToolbarLayout; the
        // negative top margin, equal to the value getStatusBarHeight returns, moves the content up
        // by that amount.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) vb.content.getLayoutParams();
        layoutParams.setMargins(0, -DensityUtil.getStatusBarHeight(mContext), 0, 0);


        setTabVP();
        setBanner();
        setAppbar();
        setTextClick();
    }


    /**
     * The listener gets the app bar's vertical offset, 0 when expanded and increasingly negative
     * as it collapses, so Math.abs gives the distance scrolled.
     */
    private void setAppbar() {
        vb.appBar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            // The threshold is the toolbarLayout height minus the status bar height minus
            // dpToPx(30); e.g. 600, 60 and 90 px give 450, so scrolling 450 px or more shows the
            // top tab and a white top view, and anything less hides both again.
            if (Math.abs(i) >= vb.toolbarLayout.getHeight() - DensityUtil.getStatusBarHeight(mContext) - DensityUtil.dpToPx(30)) {
                vb.topTab.setVisibility(View.VISIBLE);
                vb.topView.setVisibility(View.VISIBLE);
                vb.topView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                vb.topView.setVisibility(View.GONE);
                vb.topTab.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Appends to titles and mFragments on every call, so running it twice would grow both lists to
     * ten entries.
     */
    private void setTabVP() {

        titles.add("推荐");
        titles.add("二次元");
        titles.add("萌萌哒");
        titles.add("女生");
        titles.add("男生");


        mFragments.add(new RecyViewPager1());
        mFragments.add(new RecyViewPager2());
        mFragments.add(new RecyViewPager3());
        mFragments.add(new RecyViewPager4());
        mFragments.add(new RecyViewPager5());

        // Returns the prebuilt page instance rather than a new one; the page count follows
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


        vb.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tap_f4_text must contain a TextView with id android.R.id.text1, which TabLayout
                // fills with the tab text; without it findViewById returns null and the styling
                // calls throw.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(selectColor);
                textView.setTextSize(14);
                // Every tab selection, whether from a swipe, a tab tap or a label tap, passes
                // through here, so this is where the matching label gets bolded.
                tabControlTetx(tab.getPosition());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tap_f4_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(normalColor);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A label tap on the current tab cleared every bold, so bold it again.
                tabControlTetx(tab.getPosition());
            }
        });

        // Attaching creates one tab per page and labels tab i with titles.get(i); the selection
        // listener is registered first, so the mediator's initial selection also bolds label 0.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(vb.tab, vb.vp, (tab, i) ->
                tab.setText(titles.get(i))
        );
        tabLayoutMediator.attach();

    }


    private void setBanner() {
        beannerImg = new ArrayList();
        beannerImg.add(R.mipmap.img_f2_banner1);
        beannerImg.add(R.mipmap.img_f2_banner2);
        beannerImg.add(R.mipmap.img_f2_banner3);
        beannerImg.add(R.mipmap.img_f2_banner4);
        beannerImg.add(R.mipmap.img_f2_banner5);
        beannerImg.add(R.mipmap.img_f2_banner6);
        beannerImg.add(R.mipmap.img_f2_banner7);

        vb.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.recy_banner;
            }
        }, beannerImg);

        // Steps back one page and wraps from page 0 to the last page, index 6 of the seven images.
        vb.arrowLeft.setOnClickListener(view -> {
            int item = vb.banner.getCurrentItem() - 1;
            item = item < 0 ? beannerImg.size() - 1 : item;
            vb.banner.setCurrentItem(item, true);
        });

        // Steps forward and wraps: from page 6 the next index, 7, reaches the list size, so it
        // goes to 0.
        vb.arrowRight.setOnClickListener(view -> {
            int item = vb.banner.getCurrentItem() + 1;
            item = item >= beannerImg.size() ? 0 : item;
            vb.banner.setCurrentItem(item, true);
        });



        // Banner positions are zero-based, so page 0 passes "bh1" and page 6 passes "bh7" to
        // toPreview, together with headType and false.
        vb.banner.setOnItemClickListener(position -> toPreview("bh" + (position + 1), headType, false));
    }


    /**
     * Binds one banner page: initView finds the ImageView in the recy_banner layout, and updateUI
     * relies on that lookup to show the resource id from beannerImg.
     */
    private class BannerHolderView extends Holder<Integer> {

        private ImageView imageView;

        public BannerHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.img);
        }


        @Override
        public void updateUI(Integer data) {
            imageView.setImageResource(data);
        }
    }


    /**
     * Label item1 to item5 maps to tab 0 to 4.
     */
    private void setTextClick() {
        vb.item1.setOnClickListener(view -> textControlTab(0));
        vb.item2.setOnClickListener(view -> textControlTab(1));
        vb.item3.setOnClickListener(view -> textControlTab(2));
        vb.item4.setOnClickListener(view -> textControlTab(3));
        vb.item5.setOnClickListener(view -> textControlTab(4));
    }


    /**
     * Clears bold from all five labels, then bolds only the one matching position; a position
     * outside 0 to 4 leaves every label plain.
     */
    private void tabControlTetx(int position) {
        Log.i(TAG, "tabControlTetx: " + position);
        vb.item1.setTypeface(Typeface.DEFAULT);
        vb.item2.setTypeface(Typeface.DEFAULT);
        vb.item3.setTypeface(Typeface.DEFAULT);
        vb.item4.setTypeface(Typeface.DEFAULT);
        vb.item5.setTypeface(Typeface.DEFAULT);

        switch (position) {
            case 0:
                vb.item1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                vb.item2.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                vb.item3.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 3:
                vb.item4.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 4:
                vb.item5.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }


    /**
     * After the labels are cleared, the bold comes back only through the tab listener once the tab
     * is selected; a position outside 0 to 4 just leaves every label plain.
     */
    private void textControlTab(int position) {
        vb.item1.setTypeface(Typeface.DEFAULT);
        vb.item2.setTypeface(Typeface.DEFAULT);
        vb.item3.setTypeface(Typeface.DEFAULT);
        vb.item4.setTypeface(Typeface.DEFAULT);
        vb.item5.setTypeface(Typeface.DEFAULT);

        switch (position) {
            case 0:
                vb.tab.getTabAt(0).select();
                break;
            case 1:
                vb.tab.getTabAt(1).select();
                break;
            case 2:
                vb.tab.getTabAt(2).select();
                break;
            case 3:
                vb.tab.getTabAt(3).select();
                break;
            case 4:
                vb.tab.getTabAt(4).select();
                break;
        }
    }




    /**
     * Checking isTurning first keeps a resume from restarting a banner that is already turning;
     * pages advance every 4000 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        /** 开始轮播 */
        if (!vb.banner.isTurning()) {
            vb.banner.startTurning(4000);
        }
    }

    /**
     * Paired with onResume, so the banner turns only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        /** 停止轮播 */
        if (vb.banner.isTurning()) {
            vb.banner.stopTurning();
        }
    }



}
