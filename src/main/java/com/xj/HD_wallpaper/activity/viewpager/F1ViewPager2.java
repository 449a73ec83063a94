/*
 * Category page with a banner of three bundled images above a two-column grid of seven fixed
 * categories. initView sets up both, and the banner turns automatically only while the fragment is
 * resumed. A tap on a banner page opens BannerActivity, and a tap on a category opens
 * RecyActivity, each with a "title" extra.
 */
package com.xj.HD_wallpaper.activity.viewpager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.BannerActivity;
import com.xj.HD_wallpaper.activity.RecyActivity;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.databinding.VpListBinding;

import java.util.ArrayList;
import java.util.List;

public class F1ViewPager2 extends BasicFrament<VpListBinding> {

    /**
     * Drawable ids of the banner pages, each handed to BannerHolderView.updateUI as an Integer.
     */
    private ArrayList beannerImg;

    @Override
    protected VpListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpListBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setBanner();

        setRecy();
    }

    private void setRecy() {
        // Local list captured by the click listener, which uses the tapped position to read its
        // label.
        ArrayList<ImgText> data = new ArrayList<>();
        data.add(new ImgText("热门", R.mipmap.img_f1_vb2_item1));
        data.add(new ImgText("科技", R.mipmap.img_f1_vb2_item2));
        data.add(new ImgText("雨季", R.mipmap.img_f1_vb2_item3));
        data.add(new ImgText("星空", R.mipmap.img_f1_vb2_item4));
        data.add(new ImgText("动漫", R.mipmap.img_f1_vb2_item5));
        data.add(new ImgText("视觉", R.mipmap.img_f1_vb2_item6));
        data.add(new ImgText("经典", R.mipmap.img_f1_vb2_item7));

        Adapter adapter = new Adapter(R.layout.recy_list, data);

        // Two columns, so the seven categories fill four rows with the last one alone.
        vb.recy.setLayoutManager(new GridLayoutManager(mContext, 2));
        vb.recy.setItemAnimator(new DefaultItemAnimator());
        vb.recy.setNestedScrollingEnabled(false);//滑动丝滑
        vb.recy.setAdapter(adapter);
        vb.recy.setFocusable(false);//第一次进入界面不获取焦点，防止跳动

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The category label goes out as a String under "title".
            startActivity(new Intent(mContext, RecyActivity.class).putExtra("title", data.get(position).getText()));
        });
    }

    private void setBanner() {
        beannerImg = new ArrayList<>();
        beannerImg.add(R.mipmap.img_list_banner_1);
        beannerImg.add(R.mipmap.img_list_banner_2);
        beannerImg.add(R.mipmap.img_list_banner_3);

        // The creator makes one BannerHolderView per page from the recy_banner layout; the holder
        // finds its image in initView and sets the page's drawable in updateUI.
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

        vb.banner.setOnItemClickListener(i -> {
            // i is the tapped page index, so here "title" carries an int rather than a label.
            startActivity(new Intent(mContext, BannerActivity.class).putExtra("title", i));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the two-second turning only if it is not already running, and onPause stops it,
        // so the banner turns only while the page is resumed.
        if (!vb.banner.isTurning())
            vb.banner.startTurning(2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vb.banner.isTurning())
            vb.banner.stopTurning();
    }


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

    private class Adapter extends BaseQuickAdapter<ImgText, BaseViewHolder> implements UpFetchModule, LoadMoreModule {

        public Adapter(int layoutResId, @Nullable List<ImgText> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ImgText imgText) {
            // Puts the label in text1 and the drawable in img of the recy_list item.
            baseViewHolder.setText(R.id.text1, imgText.getText()).setImageResource(R.id.img, imgText.getImg());
        }
    }

    /**
     * Pairs a category label with its drawable id for the grid.
     */
    private class ImgText {
        private String text;
        private int img;

        ImgText(String text, int img) {
            this.text = text;
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public int getImg() {
            return img;
        }
    }
}
