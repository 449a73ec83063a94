/*
 * Builds the head-image variant of the linked banners: five front and five back resource ids, the
 * front banner steering the back one page by page and turning every 2000 ms while resumed. Both
 * banners here use the same holder class, so the back layout must also hold an image view with the
 * img id.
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
import com.xj.HD_wallpaper.databinding.VpRecommend2Binding;

import java.util.ArrayList;

/**
 * Same linked front and back banners as the wallpaper tab, but with head images, a 2000 ms turn
 * and the head type.
 */
public class RecommendViewPager2 extends BasicFrament<VpRecommend2Binding> {

    /**
     * Index i of each list is shown together, so both lists keep five entries in the same order.
     */
    private ArrayList beannerImg, back_beannerImg;

    @Override
    protected VpRecommend2Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpRecommend2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        beannerImg = new ArrayList<>();
        back_beannerImg = new ArrayList<>();
        beannerImg.add(R.mipmap.img_f3_head_1);
        beannerImg.add(R.mipmap.img_f3_head_2);
        beannerImg.add(R.mipmap.img_f3_head_3);
        beannerImg.add(R.mipmap.img_f3_head_4);
        beannerImg.add(R.mipmap.img_f3_head_5);
        back_beannerImg.add(R.mipmap.back_f3_head_1);
        back_beannerImg.add(R.mipmap.back_f3_head_2);
        back_beannerImg.add(R.mipmap.back_f3_head_3);
        back_beannerImg.add(R.mipmap.back_f3_head_4);
        back_beannerImg.add(R.mipmap.back_f3_head_5);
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
                // Animates the back banner to the front banner's new index; nothing moves the
                // front from the back.
                vb.bannerBack.setCurrentItem(i, true);
            }
        });
        vb.bannerBack.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // Reuses the front holder for the back pages, so back images are bound by the same
                // initView and updateUI.
                return new BannerHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.recy_banner_back;
            }
        }, back_beannerImg);
        // swallow touches on the overlay view
        vb.view.setOnTouchListener((view, motionEvent) -> true);
        // Position 0 opens "h1". The head type is passed instead of the wallpaper one.
        vb.banner.setOnItemClickListener(i -> toPreview("h" + (i + 1), headType, false));

        // The first drawable marks unselected pages and the second the current one.
        vb.bannerBack.setPageIndicator(new int[]{R.drawable.icon_banner_indicator, R.drawable.icon_banner_indicator_sel});
        vb.bannerBack.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isTurning guard avoids restarting a timer already running; onPause stops it again.
        if (!vb.banner.isTurning()) {
            vb.banner.startTurning(2000);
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
     * Shows one resource id in the img view without changing its bounds handling.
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
}
