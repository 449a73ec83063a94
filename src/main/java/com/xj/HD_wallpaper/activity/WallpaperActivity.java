/*
 * Shows one wallpaper full screen, with buttons to favourite it and save it. If the "isUrl" extra
 * is true, the "idOrsrc" extra is a material id that the material-info request turns into an image
 * address. Otherwise it is a key into Map.srcImg, which gives a drawable resource. The field url
 * is shared by the display, the favourite record and the save. Favourites (Collection) and saves
 * (History) are LitePal tables keyed by idOrSrc, and refreshSC redraws the favourite icon from the
 * Collection table.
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
import com.xj.HD_wallpaper.databinding.ActivityWallpaperBinding;
import com.xj.HD_wallpaper.sql.Collection;
import com.xj.HD_wallpaper.sql.History;
import com.xj.HD_wallpaper.tools.file.SavePicture;
import com.xj.HD_wallpaper.tools.net.entity.MateriaEntity;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import org.litepal.LitePal;

public class WallpaperActivity extends BasicActivity<ActivityWallpaperBinding> {
    private boolean isUrl;
    private String idOrSrc;
    /**
     * Empty until the info response arrives, and it stays empty for bundled images. Collection and
     * History rows for those images therefore store an empty img.
     */
    private String url = "";

    @Override
    protected ActivityWallpaperBinding getViewBinding() {
        return ActivityWallpaperBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("isUrl")) {
            isUrl = getIntent().getBooleanExtra("isUrl", false);
        }
        if (getIntent().hasExtra("idOrsrc")) {
            idOrSrc = getIntent().getStringExtra("idOrsrc");
        }
    }

    @Override
    protected void AdjustmentUI() {
        // The favourite icon is drawn from the database before the image finishes loading.
        refreshSC();
        if(isUrl) {
            OkGo.<MateriaEntity>post("http://api.app-server.example//app/resources/getAppMaterialInfo")
                    .params("materialId", idOrSrc)
                    .execute(new AbsCallback<MateriaEntity>() {

                        @Override
                        public MateriaEntity convertResponse(okhttp3.Response response) throws Throwable {
                            if (response.code() == 200 && response.body() != null) {
                                return new Gson().fromJson(response.body().string(), MateriaEntity.class);
                            } else {
                                return null;
                            }
                        }

                        @Override
                        public void onSuccess(Response<MateriaEntity> response) {
                            if(response.body() == null) {
                                ToastUtil.showToast(mContext, "网络连接失败，请稍后重试");
                            } else {
                                url = response.body().getData().getMaterialContent();
                                if(!(mContext == null || mContext.isFinishing())) {
                                    Glide.with(mContext).load(url).into(vb.img);
                                }
                            }
                        }
                    });

        } else {
            // For a bundled image, Map.srcImg maps the key to a drawable resource id.
            vb.img.setImageResource(Map.srcImg.get(idOrSrc));
        }
    }

    @Override
    protected void setClick() {
        vb.quit.setOnClickListener(v -> {
            finish();
        });

        vb.sc.setOnClickListener(v -> {
            // Tapping toggles the favourite. With no matching row it inserts one; with any rows it
            // deletes them all. Either way refreshSC then redraws the icon.
            if (LitePal.where("idOrSrc = ?", idOrSrc).find(Collection.class).size() == 0) {
                Collection collection = new Collection();
                collection.setIdOrSrc(idOrSrc);
                collection.setImg(url);
                collection.setUrl(isUrl);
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
        vb.down.setOnClickListener(v -> {
            // Before the info request answers there is no address to save from.
            if (isUrl && url.isEmpty()) {
                ToastUtil.showToast(mContext, "保存失败");
                return;
            }
            SavePicture savePicture = new SavePicture(mContext);
            if(isUrl) {
                savePicture.saveUrl(url);
            } else {
                // A bundled image is decoded from its resource and saved under its key as the
                // name.
                savePicture.saveBitmap(ImageUtils.getBitmap(Map.srcImg.get(idOrSrc)), idOrSrc);
            }

            // 保存到数据库
            try {
                History history = new History();
                // An existing row is updated rather than duplicated, so this path inserts at most
                // one History row per idOrSrc.
                if (LitePal.where("idOrSrc = ?", idOrSrc).find(History.class).size() > 0) {
                    history.updateAll("idOrSrc = ?", idOrSrc);
                } else {
                    history.setIdOrSrc(idOrSrc);
                    history.setImg(url);
                    history.setUrl(isUrl);
                    history.setHead(false);
                    history.save();
                }
            } catch (Exception e) {
                // A database failure is only logged, since the image save above has already been
                // started.
                Log.e(TAG, "preservation: ", e);
            }
        });
    }

    private void refreshSC() {
        if (LitePal.where("idOrSrc = ?", idOrSrc).find(Collection.class).size() > 0) {
            vb.sc.setImageResource(R.mipmap.icon_preview_issc);
        } else {
            vb.sc.setImageResource(R.mipmap.icon_preview_sc);
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected boolean topView() {
        return false;
    }
}
