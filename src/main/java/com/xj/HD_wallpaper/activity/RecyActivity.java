/*
 * Shows a three-column grid of wallpapers for one category. initView maps the "title" extra to a
 * scene code, and requestData posts the app code and that scene to the material-list endpoint. The
 * full response is kept in oldEntity, and items are copied from it into the adapter: 9 at first,
 * then 3 for each load-more, until the list runs out. Tapping a cell opens the preview for that
 * item's material id.
 */
package com.xj.HD_wallpaper.activity;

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
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityRecyBinding;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyActivity extends BasicActivity<ActivityRecyBinding> {
    /**
     * scene stays null when the title matches none of the seven cases.
     */
    private String title, scene;
    /**
     * oldEntity holds the whole fetched list. entity holds only the items shown so far, and its
     * data list is the one the adapter wraps.
     */
    private MateriaListEntity oldEntity;
    private MateriaListEntity entity;
    private Adapter adapter;

    @Override
    protected ActivityRecyBinding getViewBinding() {
        return ActivityRecyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            switch (title) {
                case "视觉":
                    scene = "spbz";
                    break;
                case "星空":
                    scene = "xkbz";
                    break;
                case "科技":
                    scene = "kjbz";
                    break;
                case "经典":
                    scene = "jdbz";
                    break;
                case "动漫":
                    scene = "rwbz";
                    break;
                case "雨季":
                    scene = "yjbz";
                    break;
                case "热门":
                    scene = "rmbz";
                    break;
            }
        }
        entity = new MateriaListEntity();
        // The empty list is created before setRecy so the adapter wraps this same list. Each
        // adapter.addData then grows entity.getData(), whose size the load-more listener reads as
        // the count of items already shown.
        entity.setData(new ArrayList<>());
    }

    @Override
    protected void AdjustmentUI() {
        titleView.setText(title);
        imgLeft.setImageResource(R.drawable.icon_arrow_left);
    }

    @Override
    protected void setClick() {
        imgLeft.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void requestData() {
        setData();
    }

    private void setData() {
        OkGo.<MateriaListEntity>post("http://api.app-server.example//app/resources/getAppMaterialList")
                .params("appCode", MyApplication.getAppCode())
                .params("scenesAbbreviation", scene)
                .execute(new AbsCallback<MateriaListEntity>() {
                    @Override
                    public MateriaListEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // A non-200 status or a missing body yields null, which onSuccess treats
                        // as a network failure.
                        if (response.code() == 200 && response.body() != null) {
                            return new Gson().fromJson(response.body().string(), MateriaListEntity.class);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(Response<MateriaListEntity> response) {
                        if (response.body() == null) {
                            ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                        } else {
                            oldEntity = response.body();
                            // A new adapter is built for each successful response before the first
                            // page is added. For example, with 20 fetched items the grid starts
                            // with 9; with 5 it shows all 5.
                            setRecy();
                            // first page: up to 9 items
                            for (int i = 0; i < 9 && i < oldEntity.getData().size(); i++) {
                                adapter.addData(oldEntity.getData().get(i));
                            }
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
        adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // each load-more adds the next 3 items from the fetched list
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example with 20 fetched items: size is 9, so indices 9, 10 and 11 are added and
            // loading completes with 12 shown. With 10 fetched items, index 9 is added, then index
            // 10 is past the end, so loadMoreEnd stops further loads and the method returns
            // without loadMoreComplete.
            int size = entity.getData().size();
            for (int i = size; i < (size + 3); i++) {
                if (oldEntity.getData().size() <= i) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                } else {
                    adapter.addData(oldEntity.getData().get(i));
                }
            }
            adapter.getLoadMoreModule().loadMoreComplete();
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes entity's list, because that list is the adapter's data.
            toPreview(entity.getData().get(position).getMaterialId(), wallpaperType, true);
        });
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule() available on this adapter.
     */
    private class Adapter extends BaseQuickAdapter<MateriaListEntity.Data, BaseViewHolder>
            implements UpFetchModule, LoadMoreModule {
        public Adapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MateriaListEntity.Data data) {
            // Loading is skipped once the activity is finishing. override(110, 200) decodes each
            // image at cell size rather than full size.
            if (!(mContext == null || mContext.isFinishing())) {
                Glide.with(mContext)
                        .load(data.getMaterialContent())
                        .placeholder(R.drawable.back_placeholder_wallpaper)
                        .override(110, 200)
                        .into((ImageView) baseViewHolder.getView(R.id.img));
            }
        }
    }

    @Override
    protected boolean topView() {
        return true;
    }
}
