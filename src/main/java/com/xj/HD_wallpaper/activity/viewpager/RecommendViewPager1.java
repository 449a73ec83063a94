/*
 * Shows two stacked banners built from five local image resources each: a front banner that turns
 * by itself every 3000 ms while the fragment is resumed, and a back banner with page indicators
 * that follows it. Selecting a page on the front moves the back to the same index, so both lists
 * must keep the same order and length. Touches on an overlay view are consumed, and tapping a
 * front page opens a preview whose id is "w" followed by the page number.
 */
package com.xj.HD_wallpaper.activity.viewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.databinding.VpRecommendBinding;

import java.util.ArrayList;

public class RecommendViewPager1 extends BasicFrament<VpRecommendBinding> {


    /**
     * Raw lists of drawable resource ids; index i of beannerImg is shown together with index i of
     * back_beannerImg.
     */
    private ArrayList beannerImg, back_beannerImg;

    @Override
    protected VpRecommendBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpRecommendBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        beannerImg = new ArrayList<>();
        back_beannerImg = new ArrayList<>();
        //壁纸
        beannerImg.add(R.mipmap.img_f3_wallpaper_1);
        beannerImg.add(R.mipmap.img_f3_wallpaper_2);
        beannerImg.add(R.mipmap.img_f3_wallpaper_3);
        beannerImg.add(R.mipmap.img_f3_wallpaper_4);
        beannerImg.add(R.mipmap.img_f3_wallpaper_5);
        back_beannerImg.add(R.mipmap.back_f3_wallpaper_1);
        back_beannerImg.add(R.mipmap.back_f3_wallpaper_2);
        back_beannerImg.add(R.mipmap.back_f3_wallpaper_3);
        back_beannerImg.add(R.mipmap.back_f3_wallpaper_4);
        back_beannerImg.add(R.mipmap.back_f3_wallpaper_5);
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
        vb.banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the front banner drives the back one; the back banner has no page listener
                // of its own.
                vb.bannerBack.setCurrentItem(i, true);
            }
        });
        vb.bannerBack.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerBackHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.recy_banner_back;
            }
        }, back_beannerImg);
        // swallow touches on the overlay view
        vb.view.setOnTouchListener((view, motionEvent) -> true);
        // Position 0 maps to "w1" and position 4 to "w5", with false as the last argument.
        vb.banner.setOnItemClickListener(i -> toPreview("w" + (i + 1), wallpaperType, false));

        vb.bannerBack.setPageIndicator(new int[]{R.drawable.icon_banner_indicator, R.drawable.icon_banner_indicator_sel});
        vb.bannerBack.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isTurning check keeps a resume from starting a second turn cycle; onPause stops it
        // so the banner does not turn while hidden.
        if (!vb.banner.isTurning()) {
            vb.banner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vb.banner.isTurning()) {
            vb.banner.stopTurning();
        }
    }

    /**
     * Binds one resource id to the front banner's image, with adjustViewBounds set so the view
     * follows the image's aspect ratio.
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
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(data);
        }
    }

    /**
     * Holder for the back banner; unlike the front one it leaves adjustViewBounds unchanged.
     */
    private class BannerBackHolderView extends Holder<Integer> {

        private ImageView imageView;

        public BannerBackHolderView(View itemView) {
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
}
