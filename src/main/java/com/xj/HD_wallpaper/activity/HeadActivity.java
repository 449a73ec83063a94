/*
 * Previews one image and lets the user bookmark it or save it to the device. With isUrl true,
 * idOrSrc is a material id: AdjustmentUI fetches the material's address into url and Glide shows
 * it. Otherwise idOrSrc is a key into Map.srcImg, used as a local image resource. Bookmarks
 * (Collection) and saves (History) are LitePal rows matched on idOrSrc. AdjustmentUI and the click
 * handlers rely on initView having read the two extras first.
 */
package com.xj.HD_wallpaper.activity;

import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.Map;
import com.xj.HD_wallpaper.databinding.ActivityHeadBinding;
import com.xj.HD_wallpaper.sql.Collection;
import com.xj.HD_wallpaper.sql.History;
import com.xj.HD_wallpaper.tools.file.SavePicture;
import com.xj.HD_wallpaper.tools.net.entity.MateriaEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import org.litepal.LitePal;

public class HeadActivity extends BasicActivity<ActivityHeadBinding> {

    /**
     * Stays empty until the info request succeeds, and stays empty for local images, so rows saved
     * before that carry an empty img.
     */
    private String url = "";

    private boolean isUrl;//是否url
    private String idOrSrc;//资源id或 img src

    @Override
    protected ActivityHeadBinding getViewBinding() {
        return ActivityHeadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean topView() {
        return true;
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("isUrl")) {
            isUrl = getIntent().getBooleanExtra("isUrl", false);
        }
        if (getIntent().hasExtra("idOrsrc")) {
            idOrSrc = getIntent().getStringExtra("idOrsrc");
        }
        titleView.setText("预览");
        imgLeft.setImageResource(R.drawable.icon_arrow_left);

        imgLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void AdjustmentUI() {
        // Sets the bookmark icon from the database before the image loads, so it reflects any
        // earlier bookmark.
        refreshSC();
        if (isUrl) {
            OkGo.<MateriaEntity>post("http://api.wallpaper.example//app/resources/getAppMaterialInfo")
                    .params("materialId", idOrSrc)
                    .execute(new AbsCallback<MateriaEntity>() {
                        @Override
                        public void onSuccess(Response<MateriaEntity> response) {
                            if (response.body() == null) {
                                ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                                return;
                            }
                            // The address is kept in url because the bookmark and save handlers
                            // reuse it later.
                            url = response.body().getData().getMaterialContent();
                            if (mContext != null && !mContext.isFinishing()) {
                                Glide.with(mContext).load(url).into(vb.img);
                            }
                        }

                        @Override
                        public MateriaEntity convertResponse(okhttp3.Response response) throws Throwable {
                            if (response.code() == 200 && response.body() != null) {
                                return new Gson().fromJson(response.body().string(), MateriaEntity.class);
                            } else {
                                return null;
                            }
                        }
                    });

        } else {
            vb.img.setImageResource(Map.srcImg.get(idOrSrc));
        }
    }

    @Override
    protected void setClick() {
        vb.sc.setOnClickListener(view -> {
            // Toggles: with no row for idOrSrc a new one is saved, marked as a head image;
            // otherwise every row for idOrSrc is deleted. The icon is refreshed either way.
            if (LitePal.where("idOrSrc = ?", idOrSrc).find(Collection.class).size() == 0) {
                Collection collection = new Collection();
                collection.setIdOrSrc(idOrSrc);
                collection.setImg(url);
                collection.setUrl(isUrl);
                collection.setHead(true);
                if (collection.save()) {
                    Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                LitePal.deleteAll(Collection.class, "idOrSrc = ?", idOrSrc);
                Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
            }
            refreshSC();
        });
        vb.down.setOnClickListener(view -> {
            // Before the info request answers there is no address to save from.
            if (isUrl && url.isEmpty()) {
                ToastUtil.showToast(mContext, "保存失败");
                return;
            }
            // Remote images are saved from their address; local ones are decoded from the resource
            // found in Map.srcImg and saved under idOrSrc as the name.
            SavePicture savePicture = new SavePicture(mContext);
            if (isUrl) {
                savePicture.saveUrl(url);
            } else {
                savePicture.saveBitmap(ImageUtils.getBitmap(Map.srcImg.get(idOrSrc)), idOrSrc);
            }
            try {
                History history = new History();
                // An existing history row for idOrSrc is updated through updateAll rather than
                // inserted again, so one image keeps a single entry. Database errors are only
                // logged, so saving the picture is not undone.
                if (LitePal.where("idOrSrc = ?", idOrSrc).find(History.class).size() > 0) {
                    history.updateAll("idOrSrc = ?", idOrSrc);
                } else {
                    history.setIdOrSrc(idOrSrc);
                    history.setImg(url);
                    history.setUrl(isUrl);
                    history.setHead(true);
                    history.save();
                }
            } catch (Exception e) {
                Log.e(TAG, "preservation: ", e);
            }
        });
    }

    @Override
    protected void requestData() {

    }

    /**
     * The icon shows bookmarked whenever at least one Collection row matches idOrSrc.
     */
    private void refreshSC() {
        if (LitePal.where("idOrSrc = ?", idOrSrc).find(Collection.class).size() > 0) {
            vb.sc.setImageResource(R.mipmap.icon_preview_issc);
        } else {
            vb.sc.setImageResource(R.mipmap.icon_preview_sc);
        }
    }
}
