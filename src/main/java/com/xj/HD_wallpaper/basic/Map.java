/*
 * Builds a static table from short string keys to mipmap image resource ids.
 * MyApplication.onCreate fills it through init, and until then srcImg is null.
 */
package com.xj.HD_wallpaper.basic;

import com.xj.HD_wallpaper.R;

import java.util.HashMap;

public class Map {

    /**
     * Keys "w1" to "w5" map to img_f3_wallpaper images, "h1" to "h5" to img_f3_head images and
     * "bh1" to "bh7" to img_f2_head images, 17 entries in all.
     */
    public static HashMap<String, Integer> srcImg;

    static void init(){
        // A new map replaces the old one, so calling init again rebuilds the same 17 entries
        // rather than adding duplicates.
        srcImg = new HashMap<String, Integer>();
        srcImg.put("w1", R.mipmap.img_f3_wallpaper_1);
        srcImg.put("w2", R.mipmap.img_f3_wallpaper_2);
        srcImg.put("w3", R.mipmap.img_f3_wallpaper_3);
        srcImg.put("w4", R.mipmap.img_f3_wallpaper_4);
        srcImg.put("w5", R.mipmap.img_f3_wallpaper_5);
        srcImg.put("h1", R.mipmap.img_f3_head_1);
        srcImg.put("h2", R.mipmap.img_f3_head_2);
        srcImg.put("h3", R.mipmap.img_f3_head_3);
        srcImg.put("h4", R.mipmap.img_f3_head_4);
        srcImg.put("h5", R.mipmap.img_f3_head_5);
        srcImg.put("bh1", R.mipmap.img_f2_head_1);
        srcImg.put("bh2", R.mipmap.img_f2_head_2);
        srcImg.put("bh3", R.mipmap.img_f2_head_3);
        srcImg.put("bh4", R.mipmap.img_f2_head_4);
        srcImg.put("bh5", R.mipmap.img_f2_head_5);
        srcImg.put("bh6", R.mipmap.img_f2_head_6);
        srcImg.put("bh7", R.mipmap.img_f2_head_7);
    }
}
