/*
 * Fetches a material list for one fixed scene code and shows it in a three-column grid, revealing
 * already fetched items locally: nine on first load, then three per load-more step. initView seeds
 * entity with an empty list, which is handed to the adapter, and then starts the request.
 * onSuccess keeps the full result in oldEntity, builds the recycler and adapter, then copies the
 * first page in. Paging makes no further requests; load-more only copies from oldEntity until it
 * runs out.
 */
package com.xj.HD_wallpaper.activity.viewpager;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.xj.HD_wallpaper.databinding.VpSelectBinding;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class F1ViewPager3 extends BasicFrament<VpSelectBinding> {

    /**
     * oldEntity keeps the whole server response; entity's list is the one given to the adapter, so
     * the load-more step reads its size as the count of items already shown.
     */
    private MateriaListEntity oldEntity, entity;
    private Adapter adapter;

    @Override
    protected VpSelectBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return VpSelectBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        entity = new MateriaListEntity();
        entity.setData(new ArrayList<>());
        setData();
    }

    private void setData() {
        OkGo.<MateriaListEntity>post("http://api.wallpaper-host.example//app/resources/getAppMaterialList")
                .params("appCode", MyApplication.getAppCode())
                .params("scenesAbbreviation", "fjbz")
                .execute(new AbsCallback<MateriaListEntity>() {
                    @Override
                    public void onSuccess(Response<MateriaListEntity> response) {
                        // convertResponse returns null for any non-200 status or empty body, so a
                        // failed fetch ends here with a toast and no grid set up.
                        if (response.body() == null) {
                            ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                            return;
                        }

                        oldEntity = response.body();
                        // setRecy must run before the loop because it creates the adapter the loop
                        // adds to.
                        setRecy();
                        // first page: up to 9 items
                        for (int i = 0; i < 9 && i < oldEntity.getData().size(); i++) {
                            adapter.addData(oldEntity.getData().get(i));
                        }
                    }

                    @Override
                    public MateriaListEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // Parsing with Gson happens in the callback's conversion step, and its
                        // result is what onSuccess receives as response.body().
                        if (response.code() == 200 && response.body() != null) {
                            return new Gson().fromJson(response.body().string(), MateriaListEntity.class);
                        }
                        return null;
                    }
                });
    }

    private void setRecy() {
        // A new adapter is built each time a response arrives, wrapping entity's list.
        adapter = new Adapter(R.layout.recy_new, entity.getData());
        vb.recy.setLayoutManager(new GridLayoutManager(mContext, 3));
        vb.recy.setItemAnimator(new DefaultItemAnimator());
        vb.recy.setNestedScrollingEnabled(false);
        vb.recy.setAdapter(adapter);
        vb.recy.setFocusable(false);
        // each load-more step shows the next 3 already fetched items
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Start is the number of items already shown. With 10 fetched items the first page
            // shows 9, so this step adds index 9, finds no index 10, calls loadMoreEnd and returns
            // before loadMoreComplete; with 12 it adds 9 to 11 and completes, and the next step
            // ends at once.
            int start = entity.getData().size();
            for (int i = start; i < start + 3; i++) {
                if (oldEntity.getData().size() > i) {
                    adapter.addData(oldEntity.getData().get(i));
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
            }
            adapter.getLoadMoreModule().loadMoreComplete();
        });
        // Position i indexes entity's list, the same list the grid shows, and that item's material
        // id is passed on with true as the last argument.
        adapter.setOnItemClickListener((adapter, view, i) -> toPreview(entity.getData().get(i).getMaterialId(), wallpaperType, true));
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the load-more module used in setRecy.
     */
    private class Adapter extends BaseQuickAdapter<MateriaListEntity.Data, BaseViewHolder> implements UpFetchModule, LoadMoreModule {

        public Adapter(int layoutResId, List<MateriaListEntity.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MateriaListEntity.Data data) {
            // Loading is skipped when there is no context or the activity is finishing; otherwise
            // each cell loads its image at a fixed 110 by 200 size, with a placeholder until it
            // arrives.
            if (mContext != null && !mContext.isFinishing())
                Glide.with(mContext)
                        .load(data.getMaterialContent())
                        .placeholder(R.drawable.back_placeholder_wallpaper)
                        .override(110, 200)
                        .into((ImageView) baseViewHolder.getView(R.id.img));
        }
    }
}
