/*
 * Base fragment that inflates its view binding in onCreateView, records the host activity, calls
 * initView, and drops the binding in onDestroy. setHeadRecy posts a material-list request through
 * OkGo and parses the response with Gson. On success it fills the given RecyclerView with a
 * non-scrolling 3-column image grid whose taps open the head preview through toPreview. The inner
 * Adapter loads each cell's image with Glide only while the host activity is present and not
 * finishing.
 */
package com.xj.HD_wallpaper.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
import com.xj.HD_wallpaper.activity.HeadActivity;
import com.xj.HD_wallpaper.activity.WallpaperActivity;
import com.xj.HD_wallpaper.tools.net.entity.MateriaListEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.List;

/**
 * describe: 公用的一些方法
 */
public abstract class BasicFrament<T extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroy; subclasses should use it only in between.
     */
    protected T vb;
    protected String TAG = getClass().toString();
    public Activity mContext;
    public int wallpaperType = 0;
    public int headType = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = getViewBinding(inflater, container);
        // The host activity, captured when the view is created, serves as the context for intents,
        // Glide and toasts.
        mContext = getActivity();
        initView();
        return vb.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vb = null;
    }


    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();//UI初始化

    /**
     * Uses the same type codes and extras as BasicActivity.toPreview; any other type starts
     * nothing.
     */
    public void toPreview(String target, int type, boolean isUrl) {//跳转预览
        if (type == this.wallpaperType) {
            startActivity(new Intent(getActivity(), WallpaperActivity.class)
                    .putExtra("isUrl", isUrl)
                    .putExtra("idOrsrc", target));
        } else if (type == this.headType) {
            startActivity(new Intent(getActivity(), HeadActivity.class)
                    .putExtra("isUrl", isUrl)
                    .putExtra("idOrsrc", target));
        }
    }

    public void setHeadRecy(RecyclerView recyclerView,String scene) {//请求网络，获取数据
        // Sends appCode and the caller's scene abbreviation as request parameters.
        OkGo.<MateriaListEntity>post("http://api.wallpaper.example//app/resources/getAppMaterialList")
                .params("appCode", "head_sculpture")
                .params("scenesAbbreviation", scene)
                .execute(new AbsCallback<MateriaListEntity>() {
                    @Override
                    public MateriaListEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // Returns null for any status other than 200 or a missing body; onSuccess
                        // shows the failure toast when the parsed body is null.
                        if (response.code() == 200 && response.body() != null) {
                            return new Gson().fromJson(response.body().string(), MateriaListEntity.class);
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<MateriaListEntity> response) {
                        if (response.body() != null) {
                            // The adapter shows the parsed Data list directly, so click positions
                            // index the same list.
                            Adapter adapter = new Adapter(R.layout.recy_new, response.body().getData());
                            // Scrolling is turned off in both directions and nested scrolling is
                            // disabled, so the grid does not scroll on its own.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {

                                @Override
                                public boolean canScrollHorizontally() {
                                    return false;
                                }

                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                            };
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setFocusable(false);
                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                // The clicked entry's material id becomes the preview target, with
                                // isUrl true and the head type.
                                String url = response.body().getData().get(position).getMaterialId();
                                toPreview(url, headType, true);
                            });
                        } else {
                            ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Renders one MateriaListEntity.Data per cell with the layout passed to the constructor.
     */
    private class Adapter extends BaseQuickAdapter<MateriaListEntity.Data, BaseViewHolder> implements UpFetchModule, LoadMoreModule {


        public Adapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MateriaListEntity.Data data) {
            // Glide is started only while mContext exists and is not finishing.
            if (mContext != null && !mContext.isFinishing()) {
                // The image is decoded at 200 by 200 pixels, and the head placeholder shows until
                // it loads.
                Glide.with(mContext).load(data.getMaterialContent())
                        .placeholder(R.drawable.back_placeholder_head)
                        .override(200, 200)
                        .into((ImageView) baseViewHolder.getView(R.id.img));
            }
        }
    }
}
