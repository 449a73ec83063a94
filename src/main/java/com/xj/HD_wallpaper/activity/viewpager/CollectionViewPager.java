/*
 * Shows the favourites saved in the local Collection table as a three-column staggered grid.
 * initView builds the adapter on an empty list. onResume reloads the table each time the page
 * comes back into view and refills that same list. A tap opens the preview for the item's id or
 * source, as a head or wallpaper image, remote or bundled.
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
import com.xj.HD_wallpaper.databinding.VpCollectionBinding;
import com.xj.HD_wallpaper.sql.Collection;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CollectionViewPager extends BasicFrament<VpCollectionBinding> {

    private Adapter adapter;

    /**
     * The list the adapter was built on; it is refilled in place so the adapter keeps seeing it.
     */
    private List<Collection> hlist;

    @Override
    protected VpCollectionBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpCollectionBinding.inflate(inflater);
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
        List<Collection> data = LitePal.findAll(Collection.class);
        // The list is rebuilt unless it holds the same favourites in the same order.
        boolean same = data.size() == hlist.size();
        // Example: shown [a, b] and stored [a, c] have the same size, but the loop stops at index
        // 1, so the list is rebuilt; stored [a, b] leaves it untouched and skips
        // notifyDataSetChanged.
        for (int i = 0; same && i < data.size(); i++) same = data.get(i).getIdOrSrc().equals(hlist.get(i).getIdOrSrc());
        if (same) return;

        hlist.clear();
        for (Collection c : data) {
            hlist.add(c);
        }
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends BaseQuickAdapter<Collection, BaseViewHolder> implements UpFetchModule, LoadMoreModule {

        public Adapter(int layoutResId, @Nullable List<Collection> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Collection data) {
            // Remote items load through Glide at 200x200 for a head and 110x200 for a wallpaper,
            // with a matching placeholder; bundled ones look up their drawable id in Map.srcImg by
            // getIdOrSrc.
            if (data.isUrl()) {
                // Glide is not started for an absent or finishing host activity.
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
