/*
 * Fetches a material list from the server each time the fragment starts and shows it in a
 * three-column grid, nine items at first and three more per load-more. The full reply is kept in
 * oldEntity, while entity holds only the items shown. The adapter is built on entity's list, so
 * the load-more step uses that list's size as the next index into the reply. A tap opens the
 * preview for that item's material id as a remote wallpaper.
 */
package com.xj.HD_wallpaper.activity.viewpager;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicFrament;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.VpNewBinding;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class F1ViewPager1 extends BasicFrament<VpNewBinding> {

    private Adapter adapter;

    private MateriaListEntity entity;
    /**
     * Whole server reply; replaced on each successful fetch.
     */
    private MateriaListEntity oldEntity;

    @Override
    protected VpNewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpNewBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Starts with an empty list so the adapter created in setRecy has a list to fill.
        entity = new MateriaListEntity();
        entity.setData(new ArrayList<>());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Called on every start, so each return to the page fetches again and rebuilds the grid.
        setData();
    }

    private void setData() {
        OkGo.<MateriaListEntity>post("http://api.wallpaper.example//app/resources/getAppMaterialList")
                .params("appCode", MyApplication.getAppCode())
                .params("scenesAbbreviation", "jjbz")
                .execute(new AbsCallback<MateriaListEntity>() {
                    @Override
                    public void onSuccess(Response<MateriaListEntity> response) {
                        // A null body means convertResponse did not get an HTTP 200 with a body;
                        // the grid is left as it was.
                        if (response.body() == null) {
                            ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                            return;
                        }

                        oldEntity = response.body();
                        // A return re-fetches the list: start the shown items over.
                        entity.getData().clear();

                        // A fresh adapter is built and set on each successful fetch, after the
                        // shown list is cleared.
                        setRecy();

                        // first page: up to 9 items
                        for (int i = 0; i < 9 && i < oldEntity.getData().size(); i++) {
                            adapter.addData(oldEntity.getData().get(i));
                        }
                    }

                    @Override
                    public MateriaListEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // Only an HTTP 200 with a body is parsed by Gson; anything else returns
                        // null, which onSuccess reports as a network failure.
                        if (response.code() == 200 && response.body() != null) {
                            return new Gson().fromJson(response.body().string(), MateriaListEntity.class);
                        }
                        return null;
                    }
                });
    }

    private void setRecy() {
        adapter = new Adapter(R.layout.recy_new, entity.getData());

        vb.recy.setLayoutManager(new GridLayoutManager(mContext, 3));
        vb.recy.setItemAnimator(new DefaultItemAnimator());
        vb.recy.setNestedScrollingEnabled(false);//滑动丝滑
        vb.recy.setAdapter(adapter);
        vb.recy.setFocusable(false);//第一次进入界面不获取焦点，防止跳动
        adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // start is the number shown so far. Example: 9 shown and 14 cached; one call adds 9 to
            // 11, and the next adds 12 and 13, then ends at 14.
            int start = entity.getData().size();
            for (int i = start; i < start + 3; i++) {
                // Stops at the end of the cached reply and tells the module no more items exist.
                if (oldEntity.getData().size() <= i) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                adapter.addData(oldEntity.getData().get(i));
            }
            // A full batch of three reports completion even when it took the last cached item; the
            // end is then signalled on the next call, which finds nothing left. Example: 12 cached
            // and 9 shown adds 9 to 11 here, and the next call ends at 12.
            adapter.getLoadMoreModule().loadMoreComplete();
        });

        adapter.setOnItemClickListener((adapter, view, i)
                ->
                {
                    // Items come from the server, so the type is always wallpaperType and the url
                    // flag true.
                    toPreview(entity.getData().get(i).getMaterialId(), wallpaperType, true);
                }
        );
    }

    private class Adapter extends BaseQuickAdapter<MateriaListEntity.Data, BaseViewHolder> implements UpFetchModule, LoadMoreModule {

        public Adapter(int layoutResId, @Nullable List<MateriaListEntity.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MateriaListEntity.Data data) {
            // Glide runs only while the host activity exists and is not finishing, with a fixed
            // 110x200 size.
            if (mContext != null && !mContext.isFinishing()) {
                Glide.with(mContext).load(data.getMaterialContent())
                        .placeholder(R.drawable.back_placeholder_wallpaper)
                        .override(110, 200)
                        .into((ImageView) baseViewHolder.getView(R.id.img));
            }
        }
    }
}
