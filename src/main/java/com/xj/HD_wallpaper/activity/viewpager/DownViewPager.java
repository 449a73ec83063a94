/*
 * Shows the download history saved in the local History table as a three-column staggered grid,
 * built like the favourites page. The adapter sits on a list that onResume fills. A tap opens the
 * preview for the item's id or source, as a head or wallpaper image, remote or bundled.
 */
package com.xj.HD_wallpaper.activity.viewpager;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.basic.Map;
import com.xj.HD_wallpaper.databinding.VpDownBinding;
import com.xj.HD_wallpaper.sql.History;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DownViewPager extends BasicFrament<VpDownBinding> {

    private Adapter adapter;

    /**
     * Owned by the adapter; onResume clears and refills it rather than replacing it.
     */
    private List<History> hlist;

    @Override
    protected VpDownBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpDownBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        hlist = new ArrayList<>();

        adapter = new Adapter(R.layout.recy_new, hlist);

        /*瀑布流布局*/
        vb.recy.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        vb.recy.setItemAnimator(new DefaultItemAnimator());
        vb.recy.setNestedScrollingEnabled(false);//滑动丝滑
        vb.recy.setAdapter(adapter);
        vb.recy.setFocusable(false);//第一次进入界面不获取焦点，防止跳动

        adapter.setOnItemClickListener((adapter, view, i) -> {
            toPreview(hlist.get(i).getIdOrSrc(), hlist.get(i).isHead() ? headType : wallpaperType, hlist.get(i).isUrl());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        List<History> data = LitePal.findAll(History.class);
        // Only the row count is compared: when the table holds as many rows as hlist, nothing is
        // reloaded. Example: 4 shown and 5 stored triggers a rebuild of all 5.
        if (data.size() == hlist.size()) return;

        hlist.clear();
        for (History h : data) {
            hlist.add(h);
        }

        adapter.notifyDataSetChanged();
    }

    private class Adapter extends BaseQuickAdapter<History, BaseViewHolder> implements UpFetchModule, LoadMoreModule {

        public Adapter(int layoutResId, @Nullable List<History> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, History data) {
            // Remote items load through Glide, sized 200x200 for heads and 110x200 for wallpapers,
            // only while the host activity exists and is not finishing; bundled items use the
            // drawable id mapped from getIdOrSrc in Map.srcImg.
            if (data.isUrl()) {
                if (mContext != null && !mContext.isFinishing()) {
                    Glide.with(mContext)
                            .load(data.getImg())
                            .placeholder(data.isHead() ? R.drawable.back_placeholder_head : R.drawable.back_placeholder_wallpaper)
                            .override(data.isHead() ? 200 : 110, 200)
                            .into((ImageView) baseViewHolder.getView(R.id.img));
                }
            } else
                baseViewHolder.setImageResource(R.id.img, Map.srcImg.get(data.getIdOrSrc()));
        }
    }
}
