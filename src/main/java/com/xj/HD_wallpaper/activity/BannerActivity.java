/*
 * Shows one wallpaper category chosen by the integer "title" extra and loads that category's
 * materials into a three-column grid. initView picks the texts, the banner image and a scene code,
 * then setData posts the app code and scene code. On a reply, the whole list is kept in oldEntity
 * and setRecy builds the adapter over entity's list. The grid is filled from oldEntity in steps:
 * nine items at first, then three more on each load-more. entity's list is what is shown;
 * oldEntity is the full result the paging reads from.
 */
package com.xj.HD_wallpaper.activity;

import android.util.Log;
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
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityBannerBinding;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends BasicActivity<ActivityBannerBinding> {

    /**
     * Full material list from the last successful reply; paging copies items from it and never
     * changes it.
     */
    private MateriaListEntity oldEntity;
    /**
     * List backing the adapter; its size is taken as the number of items already shown.
     */
    private MateriaListEntity entity;
    private Adapter adapter;

    @Override
    protected ActivityBannerBinding getViewBinding() {
        return ActivityBannerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean topView() {
        return true;
    }

    @Override
    protected void AdjustmentUI() {
        imgLeft.setImageResource(R.drawable.icon_arrow_left);
    }

    @Override
    protected void requestData() {


    }

    @Override
    protected void setClick() {
        imgLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        // Without a "title" extra, or with a value other than 0, 1 or 2, no case runs and no
        // request is sent, so the grid stays empty.
        if (getIntent().hasExtra("title")) {
            Log.i(TAG, "getIntent().getIntExtra(\"title\", 1)" + getIntent().getIntExtra("title", 1));
            switch (getIntent().getIntExtra("title", 1)) {
                case 1:
                    vb.title1.setText("可爱的手绘");
                    vb.text.setText("但愿日子清净，抬头遇见的都是柔情，但愿那些不为人知的你，都有被好好珍藏。");
                    titleView.setText("手绘");
                    setData("shkt");
                    vb.img.setImageResource(R.mipmap.img_banner_2);
                    break;
                case 2:
                    vb.title1.setText("简约壁纸");
                    vb.text.setText("用一颗美好之心，看世界风景；用一颗快乐之心，对生活琐碎。愿你今天拥有好运气，对一切充满感激。你只管努力，好运一定会如约而至的！");
                    titleView.setText("简约");
                    setData("jjbz");
                    vb.img.setImageResource(R.mipmap.img_banner_3);
                    break;
                case 0:
                    vb.title1.setText("孤独的风景");
                    vb.text.setText("美好的地方总是与寂寞相伴，人生太短暂，穿山越岭，看看风景，愿有人爱，也愿自由！");
                    titleView.setText("风景");
                    vb.img.setImageResource(R.mipmap.img_banner_1);
                    setData("fjbz");
                    break;
            }
        }

        // Created after setData only starts the request; the reply arrives later, so entity exists
        // by the time setRecy reads its list.
        entity = new MateriaListEntity();
        entity.setData(new ArrayList<>());

    }

    /**
     * The scene code selects which category list the server returns. A reply with no body, or one
     * that convertResponse turned into null, shows a network-failure toast and leaves the grid
     * unset.
     */
    private void setData(String scene) {
        OkGo.<MateriaListEntity>post("http://api.wallpaper.example//app/resources/getAppMaterialList")
                .params("appCode", MyApplication.getAppCode())
                .params("scenesAbbreviation", scene)
                .execute(new AbsCallback<MateriaListEntity>() {
                    @Override
                    public void onSuccess(Response<MateriaListEntity> response) {
                        if (response.body() == null) {
                            ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                            return;
                        }
                        oldEntity = response.body();
                        // The adapter must exist before any item is added, so it is built first
                        // and only then filled.
                        setRecy();

                        // first page: up to 9 items
                        for (int i = 0; i < 9 && i < oldEntity.getData().size(); i++) {
                            adapter.addData(oldEntity.getData().get(i));
                        }

                    }

                    @Override
                    public MateriaListEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // Parses the body only for HTTP 200 with a body. Any other status gives
                        // null, which onSuccess shows as a network failure.
                        if (response.code() == 200 && response.body() != null) {
                            return new Gson().fromJson(response.body().string(), MateriaListEntity.class);
                        } else {
                            return null;
                        }
                    }
                });
    }

    private void setRecy() {
        adapter = new Adapter(R.layout.recy_new, entity.getData());
        vb.recy.setLayoutManager(new GridLayoutManager(mContext, 3));
        vb.recy.setItemAnimator(new DefaultItemAnimator());
        vb.recy.setNestedScrollingEnabled(false);
        vb.recy.setAdapter(adapter);
        vb.recy.setFocusable(false);

        // Called while the list is still empty, before the first page is added.
        adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The next page starts at the count already shown. Worked example with 14 items: start
            // 9 adds 9, 10 and 11 and completes; start 12 adds 12 and 13, then at 14 calls
            // loadMoreEnd and returns without loadMoreComplete.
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

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The position indexes entity's list, which lines up with the adapter's rows because
            // items are only ever appended to it.
            toPreview(entity.getData().get(i).getMaterialId(), wallpaperType, true);
        });
    }

    //适配数据
    private class Adapter extends BaseQuickAdapter<MateriaListEntity.Data, BaseViewHolder> implements UpFetchModule, LoadMoreModule {

        public Adapter(int layoutResId, @Nullable List<MateriaListEntity.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MateriaListEntity.Data data) {
            // Skips the Glide load while the activity is closing, so no image request starts
            // against a finishing context. override fixes the decoded size at 110×200 for the grid
            // cell.
            if (mContext != null && !mContext.isFinishing()) {
                Glide.with(mContext).load(data.getMaterialContent()).placeholder(R.drawable.back_placeholder_wallpaper).override(110, 200).into((ImageView) holder.getView(R.id.img));
            }

        }
    }


}
